package ui.result;

import app.ads.flow.AdManager;
import app.ads.flow.InterstitialCallback;

import app.quiz.stage.ConditionalSyncCollector;
import app.quiz.stage.HomeViewModel;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.g0_2;

import dev.ayoub.quizgame.ui.result.ResultFragment;

import h.g_2;

import j0.t_2;

import n5.h_2;

import w5.x_2;

import util.DbUtil;

import b5.j_2;

/**
 * One listener serves three result-screen buttons, chosen by mode. 0 goes home, 1 starts the
 * stored launch intent, and any other value refreshes data then opens the game for the selected
 * stage.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultFragment fragment;

    public ResultClickListener(ResultFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        j_2 unit;
        switch (this.mode) {
            case 0:
                ResultFragment fragment = this.fragment;
                h_2.e(fragment, "this$0");
                ResultDialogAction goHome = new ResultDialogAction(fragment, 0);
                g_2 activity = fragment.P();
                // Show the interstitial if one is loaded, else run the action directly.
                G1.a_2 interstitialAd = AdManager.interstitialAd;
                // Navigation runs through the ad callback when an ad is loaded. The shared static
                // is read again and null-checked before showing, rather than reusing the first
                // read.
                if (interstitialAd != null) {
                    interstitialAd.b(new InterstitialCallback(activity, goHome));
                    G1.a_2 currentAd = AdManager.interstitialAd;
                    if (currentAd != null) {
                        currentAd.c(activity);
                    }
                } else {
                    // With no ad loaded, the navigation runs at once.
                    goHome.b();
                }
                return;
            case 1:
                t_2 host = this.fragment;
                h_2.e(host, "this$0");
                Intent intent = DbUtil.launchIntent;
                if (intent != null) {
                    host.d(145, intent);
                    unit = j_2.a;
                } else {
                    unit = null;
                }
                // With no stored launch intent there is nothing to start, so a long toast is shown
                // instead.
                if (unit == null) {
                    Toast.makeText(host.Q(), 2131886174, 1).show();
                    return;
                }
                return;
            default:
                ResultFragment resultFragment = this.fragment;
                h_2.e(resultFragment, "this$0");
                HomeViewModel homeViewModel = (HomeViewModel) resultFragment.viewModel.getValue();
                // The sync collector is launched before the ad or navigation step, so it starts
                // whether or not an ad is shown.
                x_2.m(g0_2.i(homeViewModel), null, 0, new ConditionalSyncCollector(homeViewModel, true, null), 3);
                ResultDialogAction openGame = new ResultDialogAction(resultFragment, 1);
                g_2 hostActivity = resultFragment.P();
                G1.a_2 pendingAd = AdManager.interstitialAd;
                if (pendingAd != null) {
                    pendingAd.b(new InterstitialCallback(hostActivity, openGame));
                    G1.a_2 shownAd = AdManager.interstitialAd;
                    if (shownAd != null) {
                        shownAd.c(hostActivity);
                    }
                } else {
                    openGame.b();
                }
                return;
        }
    }
}
