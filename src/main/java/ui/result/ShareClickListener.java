/*
 * Turns a click into an outgoing intent or a close-and-continue step. The share branch builds a
 * plain-text send intent from the score on screen; the store branch closes the rate flow, opens
 * this app's store page and dismisses the alert; the last branch closes a bottom sheet before
 * running its action.
 */
package ui.result;

import app.databinding.ResultLayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dialogs.RateDialog;

import dev.ayoub.quizgame.ui.result.ResultFragment;

import androidx.appcompat.app.AppCompatDialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Mode picks the button. 0 shares the score, 1 opens the store listing and closes the alert, and
 * any other value dismisses a dialog then runs an action. target and extra are cast per mode, so
 * callers must pass the matching types or the click throws ClassCastException.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target, extra;

    public ShareClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Fragment resultFragment = (ResultFragment) this.target;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                ResultLayoutBinding resultBinding = (ResultLayoutBinding) this.extra;
                Intrinsics.checkNotNullParameter(resultBinding, "$this_initialize");
                Context context = resultFragment.requireContext();
                // The score is taken from the text currently shown in the layout binding, so the
                // message carries exactly what the player sees.
                String score = resultBinding.scoreText.getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The subject line embeds the score; the body ends with a store link built from
                // this app's package name.
                intent.putExtra(Intent.EXTRA_SUBJECT, "لقد حققت رصيد " + score + " هل يمكنك تغلب عليا ؟  ");
                intent.putExtra(Intent.EXTRA_TEXT, "العب ألعاب العقل الممتعة جدًا وألغاز الدماغ التي ستجبرك على التفكير خارج الصندوق. تحتوي اللعبة على أكثر من 250 مستوى من ألعاب التفكير والألغاز الصعبة واختبار الصور لقياس معدل ذكائك.https://play.google.com/store/apps/details?id=" + context.getPackageName());
                // resolveActivity returns null when no installed app can handle the intent; the
                // click then does nothing instead of letting startActivity throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1:
                Function0 dismiss = (Function0) this.target;
                RateDialog rateDialog = (RateDialog) this.extra;
                Intrinsics.checkNotNullParameter(dismiss, "$dismiss");
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                // dismiss runs first, so it has already happened even when no store app is
                // present.
                dismiss.invoke();
                Context storeContext = rateDialog.context;
                String storeUrl = "https://play.google.com/store/apps/details?id=" + storeContext.getPackageName();
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
                if (storeIntent.resolveActivity(storeContext.getPackageManager()) != null) {
                    storeContext.startActivity(storeIntent);
                }
                AlertDialog alertDialog = rateDialog.alert;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                } else {
                    // alert is a lateinit property; reaching here means it was never assigned, and
                    // the helper throws UninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("alert");
                    throw null;
                }
            default:
                AppCompatDialog sheetDialog = (BottomSheetDialog) this.target;
                Function0 action = (Function0) this.extra;
                Intrinsics.checkNotNullParameter(sheetDialog, "$alertDialog");
                Intrinsics.checkNotNullParameter(action, "$action");
                // The sheet is closed before the action is invoked, so the action runs with the
                // sheet already gone.
                sheetDialog.dismiss();
                action.invoke();
                return;
        }
    }
}
