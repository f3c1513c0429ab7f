/*
 * Gathers the game screen's callbacks into one Function1 whose behaviour is chosen by kind, and
 * several kinds create further instances of this class for the next step. Kind 0 navigates to the
 * result screen when a GameResult arrives. Kinds 2 and 5 show the exit and time-end dialogs, whose
 * buttons feed kinds 1 and 4. Kind 4 and the default branch show a rewarded ad, and its reward
 * runs kind 3 or kind 6. Every kind returns Unit and acts through the fragment, its navigation
 * controller or its QuizViewModel.
 */
package app.quiz.game;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import androidx.navigation.fragment.NavHostFragment;

import ads.FullScreenCallback;
import ads.RewardCallback;
import ads.RewardedAds;

import app.databinding.ImageHeaderBinding;
import app.databinding.TripleTextBinding;

import dialogs.DialogButtonListener;
import dialogs.PlayerCompletionListener;

import com.google.android.gms.ads.rewarded.RewardedAd;

import dev.ayoub.quizgame.data.local.model.GameResult;
import dev.ayoub.quizgame.ui.game.GameFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import dev.ayoub.quizgame.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class GameFragmentLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 6 have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    public final GameFragment fragment;

    public GameFragmentLambda(GameFragment gameFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = gameFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GameFragment gameFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                GameResult gameResult = (GameResult) obj;
                // A null result is ignored, so passing null never navigates.
                if (gameResult != null) {
                    ToResultDirections actionGameFragmentToResultFragment = new ToResultDirections(gameResult);
                    NavController navController = NavHostFragment.findNavController(gameFragment);
                    NavDestination destination = navController.getCurrentDestination();
                    // Navigating only when the current destination owns this action avoids the
                    // exception navigate throws for an action unknown there. For example, a second
                    // result may arrive after the screen has already moved on.
                    if (destination != null && destination.getAction(R.id.action_quizGameFragment_to_resultFragment) != null) {
                        navController.navigate(actionGameFragmentToResultFragment);
                    }
                }
                return unit;
            }
            case 1:
                // Quit-dialog choice: true calls popBackStack() on the navigation controller, false resumes
                // the timer.
                if (((Boolean) obj).booleanValue()) {
                    NavHostFragment.findNavController(gameFragment).popBackStack();
                } else {
                    gameFragment.getGameViewModel().setTimerPaused(false);
                }
                return unit;
            case 2: {
                Boolean show = (Boolean) obj;
                // checkNotNull throws NullPointerException for a null value instead of treating it
                // as false.
                Intrinsics.checkNotNull(show);
                if (show.booleanValue()) {
                    // Unlike kind 5, the context comes from requireContext() and the sound plays without a null
                    // check.
                    Context context = gameFragment.requireContext();
                    // The dialog's buttons report the player's choice through this kind-1
                    // instance.
                    GameFragmentLambda onChoice = new GameFragmentLambda(gameFragment, 1);
                    MediaPlayer player = MediaPlayer.create(context, R.raw.dialog_alert);
                    // create gives null where the sound cannot play; the dialog still opens.
                    if (player != null) {
                        player.start();
                        player.setOnCompletionListener(new PlayerCompletionListener(player));
                    }
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The layout is inflated with no parent because the AlertDialog supplies its
                    // own container through setView.
                    TripleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit_game, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(binding.getRoot());
                    // Not cancelable, so back presses and outside taps leave it open and one of
                    // its buttons must be used.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.dialog_window);
                    }
                    dialog.show();
                    // Both buttons share onChoice and the dialog and differ only by code: 0 on
                    // confirm and 1 on cancel.
                    DialogButtonListener confirmListener = new DialogButtonListener(onChoice, dialog, 0);
                    binding.dialogConfirm.setOnClickListener(confirmListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(onChoice, dialog, 1);
                    binding.dialogCancel.setOnClickListener(cancelListener);
                }
                return unit;
            }
            case 3: {
                // Runs after the rewarded ad shown by kind 4, or directly when no ad is loaded. It
                // ignores its argument and calls startTimer with 10.
                gameFragment.getGameViewModel().startTimer(10);
                return unit;
            }
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    // RewardedAds.rewardedAd is read when the choice is made, so the ad loaded at
                    // that moment is the one shown.
                    GameFragmentLambda onRewarded = new GameFragmentLambda(gameFragment, 3);
                    FragmentActivity activity = gameFragment.requireActivity();
                    RewardedAd rewardedAd = RewardedAds.rewardedAd;
                    if (rewardedAd != null) {
                        // The full-screen callback is attached before show so it is in place for
                        // the ad's full-screen events.
                        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(activity, 1));
                        rewardedAd.show(activity, new RewardCallback(onRewarded));
                    } else {
                        onRewarded.invoke(null);
                        Timber.d("No rewarded ad");
                    }
                } else {
                    QuizViewModel gameViewModel = gameFragment.getGameViewModel();
                    // Declining launches RewardDeclinedTask in the view model's scope on Dispatchers.IO.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RewardDeclinedTask(gameViewModel, null));
                }
                return unit;
            case 5: {
                Boolean show = (Boolean) obj;
                Intrinsics.checkNotNull(show);
                if (show.booleanValue()) {
                    Context context = gameFragment.getContext();
                    GameFragmentLambda onChoice = new GameFragmentLambda(gameFragment, 4);
                    // The sound plays only when getContext() returned a context.
                    if (context != null) {
                        MediaPlayer player = MediaPlayer.create(context, R.raw.dialog_alert);
                        if (player != null) {
                            player.start();
                            player.setOnCompletionListener(new PlayerCompletionListener(player));
                        }
                    }
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ImageHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_end, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(binding.getRoot());
                    // Unlike the exit dialog, this one keeps the builder's default cancelable
                    // state.
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.dialog_window);
                    }
                    dialog.show();
                    // Codes 2 and 3 set these buttons apart from the exit dialog's 0 and 1, and
                    // the second button is dialogClose rather than dialogCancel.
                    DialogButtonListener confirmListener = new DialogButtonListener(onChoice, dialog, 2);
                    binding.dialogConfirm.setOnClickListener(confirmListener);
                    DialogButtonListener cancelListener = new DialogButtonListener(onChoice, dialog, 3);
                    binding.dialogClose.setOnClickListener(cancelListener);
                }
                return unit;
            }
            case 6: {
                QuizViewModel gameViewModel = gameFragment.getGameViewModel();
                // EmptyCoroutineContext adds nothing, so CorrectAnswerHandler runs on the view
                // model scope's own dispatcher, unlike the Dispatchers.IO launch in kind 4.
                BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CorrectAnswerHandler(gameViewModel, null));
                return unit;
            }
            // Offers a rewarded ad as kind 4 does, but the reward runs kind 6, and a false value
            // does nothing.
            default: {
                Boolean show = (Boolean) obj;
                Intrinsics.checkNotNull(show);
                if (show.booleanValue()) {
                    GameFragmentLambda onRewarded = new GameFragmentLambda(gameFragment, 6);
                    FragmentActivity activity = gameFragment.requireActivity();
                    RewardedAd rewardedAd = RewardedAds.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(activity, 1));
                        rewardedAd.show(activity, new RewardCallback(onRewarded));
                    } else {
                        onRewarded.invoke(null);
                        Timber.d("No rewarded ad");
                    }
                }
                return unit;
            }
        }
    }
}
