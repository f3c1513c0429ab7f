package app.quiz.game;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.lifecycle.g0_2;

import a.a_2;

import ads.FullScreenCallback;
import ads.RewardCallback;
import ads.RewardedAds;

import databinding.QuitDialogBinding;
import databinding.RewardDialogBinding;

import dialogs.DialogButtonListener;
import dialogs.PlayerCompletionListener;

import com.google.android.gms.internal.ads.hd;

import dev.ayoub.quizgame.data.local.model.GameResult;
import dev.ayoub.quizgame.ui.game.GameFragment;

import h.g_2;

import q0.C_2;
import q0.x_2;

import w5.F_2;

/**
 * One-argument callback whose behaviour is picked by kind: 0 to 6, and the default for any other
 * value. Several kinds create other kinds of this class as dialog or reward callbacks.
 */
public final class GameFragmentLambda extends n5.i implements m5.l_2 {
    public final int kind;
    public final GameFragment fragment;

    public GameFragmentLambda(GameFragment gameFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = gameFragment;
    }

    @Override
    public final Object j(Object obj) {
        // Every branch returns unit; callers get no other value.
        b5.j_2 unit = b5.j_2.a;
        GameFragment gameFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                GameResult gameResult = (GameResult) obj;
                if (gameResult != null) {
                    ToResultDirections actionGameFragmentToResultFragment = new ToResultDirections(gameResult);
                    C_2 navController = a_2.w(gameFragment);
                    x_2 destination = navController.g();
                    // Navigates only for a non-null result, and only while the current destination
                    // knows this action id. Otherwise the call is skipped, for example after the
                    // screen was already left.
                    if (destination != null && destination.m(2131296871) != null) {
                        navController.m(actionGameFragmentToResultFragment);
                    }
                }
                return unit;
            }
            case 1:
                // Quit-dialog choice: true calls n() on the navigation controller, false resumes
                // the timer.
                if (((Boolean) obj).booleanValue()) {
                    a_2.w(gameFragment).n();
                } else {
                    QuizViewModel gameViewModel = gameFragment.getGameViewModel();
                    gameViewModel.setTimerPaused(false);
                }
                return unit;
            case 2: {
                Boolean show = (Boolean) obj;
                n5.h_2.b(show);
                if (show.booleanValue()) {
                    // Unlike kind 5, the context comes from Q() and the sound plays without a null
                    // check.
                    Context context = gameFragment.Q();
                    GameFragmentLambda onChoice = new GameFragmentLambda(gameFragment, 1);
                    MediaPlayer player = MediaPlayer.create(context, 2131820546);
                    player.start();
                    player.setOnCompletionListener(new PlayerCompletionListener(player));
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Reading the static field initialises the binding class.
                    int initMarker = QuitDialogBinding.INIT_MARKER;
                    QuitDialogBinding binding = (QuitDialogBinding) Y.c_2.a(2131492912, inflater, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(binding.j);
                    // Back presses and outside taps do not close this dialog; only its two buttons
                    // do.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(2131034933);
                    }
                    dialog.show();
                    // Both buttons wrap kind 1. Mode 0 is confirm, mode 1 is cancel.
                    DialogButtonListener confirmListener = new DialogButtonListener(onChoice, dialog, 0);
                    binding.confirmButton.setOnClickListener(confirmListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(onChoice, dialog, 1);
                    binding.cancelButton.setOnClickListener(cancelListener);
                }
                return unit;
            }
            case 3: {
                O1.b_2 it = (O1.b_2) obj;
                QuizViewModel gameViewModel2 = gameFragment.getGameViewModel();
                // Runs after a reward and restarts the timer with 10, ignoring its argument.
                gameViewModel2.startTimer(10);
                return unit;
            }
            case 4:
                // Reward offer: true shows a loaded rewarded ad with kind 3 as the reward. If no
                // ad is loaded, the reward is granted at once.
                if (((Boolean) obj).booleanValue()) {
                    GameFragmentLambda onRewarded = new GameFragmentLambda(gameFragment, 3);
                    g_2 activity = gameFragment.P();
                    hd rewardedAd = RewardedAds.rewardedAd;
                    if (rewardedAd != null) {
                        FullScreenCallback fullScreenCallback = new FullScreenCallback(activity, 1);
                        // The full-screen callback is attached before the ad is shown.
                        rewardedAd.c.s = fullScreenCallback;
                        rewardedAd.b(activity, new RewardCallback(onRewarded));
                    } else {
                        onRewarded.j(null);
                        I1.e_2.f(new Object[0]);
                    }
                } else {
                    QuizViewModel gameViewModel = gameFragment.getGameViewModel();
                    // Declining launches RewardDeclinedTask in the view model's scope on F_2.b.
                    w5.x_2.m(g0_2.i(gameViewModel), F_2.b, 0, new RewardDeclinedTask(gameViewModel, null), 2);
                }
                return unit;
            case 5: {
                Boolean show = (Boolean) obj;
                n5.h_2.b(show);
                if (show.booleanValue()) {
                    Context context = gameFragment.o();
                    GameFragmentLambda onChoice = new GameFragmentLambda(gameFragment, 4);
                    // The sound plays only when o() returned a context.
                    if (context != null) {
                        MediaPlayer player = MediaPlayer.create(context, 2131820546);
                        player.start();
                        player.setOnCompletionListener(new PlayerCompletionListener(player));
                    }
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Reading the static field initialises the binding class.
                    int initMarker = RewardDialogBinding.INIT_MARKER;
                    RewardDialogBinding binding = (RewardDialogBinding) Y.c_2.a(2131492916, inflater, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Unlike the quit dialog, this one stays cancelable. Its buttons use modes 2
                    // and 3 on kind 4.
                    builder.setView(binding.j);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(2131034933);
                    }
                    dialog.show();
                    DialogButtonListener confirmListener = new DialogButtonListener(onChoice, dialog, 2);
                    binding.confirmButton.setOnClickListener(confirmListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(onChoice, dialog, 3);
                    binding.cancelButton.setOnClickListener(cancelListener);
                }
                return unit;
            }
            case 6: {
                O1.b_2 it2 = (O1.b_2) obj;
                QuizViewModel gameViewModel3 = gameFragment.getGameViewModel();
                // The reward for the default kind launches CorrectAnswerHandler in the view
                // model's scope.
                w5.x_2.m(g0_2.i(gameViewModel3), null, 0, new CorrectAnswerHandler(gameViewModel3, null), 3);
                return unit;
            }
            default: {
                Boolean show = (Boolean) obj;
                n5.h_2.b(show);
                // Same flow as kind 4 with kind 6 as the reward, including the instant grant when
                // no ad is loaded. false does nothing.
                if (show.booleanValue()) {
                    GameFragmentLambda onRewarded = new GameFragmentLambda(gameFragment, 6);
                    g_2 activity = gameFragment.P();
                    hd rewardedAd = RewardedAds.rewardedAd;
                    if (rewardedAd != null) {
                        FullScreenCallback fullScreenCallback = new FullScreenCallback(activity, 1);
                        rewardedAd.c.s = fullScreenCallback;
                        rewardedAd.b(activity, new RewardCallback(onRewarded));
                    } else {
                        onRewarded.j(null);
                        I1.e_2.f(new Object[0]);
                    }
                }
                return unit;
            }
        }
    }
}
