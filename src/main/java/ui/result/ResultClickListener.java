/*
 * Handles the three buttons of the result screen, chosen by mode. Mode 0 and the default wrap a
 * navigation step in a ResultDialogAction and hand it to the loaded interstitial through
 * ShowListener, or run it at once when no ad is loaded. Mode 1 opens the leaderboard screen from a
 * shared intent or shows a toast. The default mode also starts a view model coroutine before any
 * ad appears.
 */
package ui.result;

import app.ads.flow.AdManager;
import app.ads.flow.ShowListener;

import app.quiz.stage.ConditionalSyncCollector;
import app.quiz.stage.HomeViewModel;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.ui.result.ResultFragment;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.ScreenUtil;

import kotlin.Unit;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultFragment fragment;

    public ResultClickListener(ResultFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Unit unit;
        // Mode 0 leads home through ResultDialogAction mode 0; any value other than 0 or 1 falls
        // to the default branch, which leads into the game.
        switch (this.mode) {
            case 0:
                ResultFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ResultDialogAction goHome = new ResultDialogAction(fragment, 0);
                FragmentActivity activity = fragment.requireActivity();
                // Show the interstitial if one is loaded, else run the action directly.
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    // The callback is set before show, so the ad's full-screen events reach
                    // ShowListener, which is given the activity and the home action.
                    interstitialAd.setFullScreenContentCallback(new ShowListener(activity, goHome));
                    InterstitialAd currentAd = AdManager.interstitialAd;
                    if (currentAd != null) {
                        currentAd.show(activity);
                    }
                } else {
                    goHome.invoke();
                }
                return;
            case 1:
                Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The launch intent is a static field that may be unset; unit then stays null and
                // drives the toast fallback below.
                Intent intent = ScreenUtil.launchIntent;
                if (intent != null) {
                    // The outcome comes back to this fragment's onActivityResult with request code
                    // 145.
                    host.startActivityForResult(intent, 145);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    Toast.makeText(host.requireContext(), R.string.leaderboard_unavailable, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                ResultFragment resultFragment = this.fragment;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                HomeViewModel homeViewModel = (HomeViewModel) resultFragment.viewModel.getValue();
                // The coroutine is launched in the view model's scope before the ad check, so it
                // starts whether or not an ad is shown and is not bound to this fragment's
                // lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalSyncCollector(homeViewModel, true, null));
                ResultDialogAction openGame = new ResultDialogAction(resultFragment, 1);
                FragmentActivity hostActivity = resultFragment.requireActivity();
                InterstitialAd pendingAd = AdManager.interstitialAd;
                if (pendingAd != null) {
                    pendingAd.setFullScreenContentCallback(new ShowListener(hostActivity, openGame));
                    InterstitialAd shownAd = AdManager.interstitialAd;
                    if (shownAd != null) {
                        shownAd.show(hostActivity);
                    }
                } else {
                    openGame.invoke();
                }
                return;
        }
    }
}
