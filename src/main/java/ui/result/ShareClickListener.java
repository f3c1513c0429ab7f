package ui.result;

import app.databinding.ResultLayoutBinding;

import L2.j_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.Tj;

import dev.ayoub.quizgame.ui.result.ResultFragment;

import h.z_2;

import j0.t_2;

import n5.h_2;

/**
 * Mode picks the button. 0 shares the score, 1 opens the store listing and closes the alert, and
 * any other value dismisses a dialog then runs an action. fragment and extra are cast per mode, so
 * callers must pass the matching types or the click throws ClassCastException.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment, extra;

    public ShareClickListener(Object fragment, int mode, Object extra) {
        this.mode = mode;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                t_2 resultFragment = (ResultFragment) this.fragment;
                h_2.e(resultFragment, "this$0");
                ResultLayoutBinding this_initialize = (ResultLayoutBinding) this.extra;
                h_2.e(this_initialize, "$this_initialize");
                Context context = resultFragment.Q();
                // The score comes from the displayed text, so it is shared exactly as shown on
                // screen.
                String score = this_initialize.scoreText.getText().toString();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "لقد حققت رصيد " + score + " هل يمكنك تغلب عليا ؟  ");
                intent.putExtra("android.intent.extra.TEXT", "العب ألعاب العقل الممتعة جدًا وألغاز الدماغ التي ستجبرك على التفكير خارج الصندوق. تحتوي اللعبة على أكثر من 250 مستوى من ألعاب التفكير والألغاز الصعبة واختبار الصور لقياس معدل ذكائك.https://play.google.com/store/apps/details?id=" + context.getPackageName());
                // Starts only when some app can handle the intent. Otherwise the click does
                // nothing, avoiding ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1:
                m5.a_2 dismiss = (m5.a_2) this.fragment;
                Tj this$0 = (Tj) this.extra;
                h_2.e(dismiss, "$dismiss");
                h_2.e(this$0, "this$0");
                // The dismiss callback runs before the store is opened.
                dismiss.b();
                Context storeContext = (Context) this$0.s_3;
                String storeUrl = "https://play.google.com/store/apps/details?id=" + storeContext.getPackageName();
                Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl));
                if (storeIntent.resolveActivity(storeContext.getPackageManager()) != null) {
                    storeContext.startActivity(storeIntent);
                }
                // If the alert was never assigned, this branch always throws, after the store may
                // already have opened.
                AlertDialog alertDialog = (AlertDialog) this$0.w;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                } else {
                    h_2.h("alert");
                    throw null;
                }
            default:
                z_2 $alertDialog = (j_2) this.fragment;
                m5.a_2 $action = (m5.a_2) this.extra;
                h_2.e($alertDialog, "$alertDialog");
                h_2.e($action, "$action");
                // The dialog is dismissed before the action runs, so the action never sees it
                // still open.
                $alertDialog.dismiss();
                $action.b();
                return;
        }
    }
}
