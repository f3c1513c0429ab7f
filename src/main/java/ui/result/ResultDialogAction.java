/*
 * Performs the navigation that runs after the result screen's ad, or at once when none is shown:
 * mode 0 goes from the result screen to home, and any other mode opens the game with the view
 * model's current stage. Each branch returns Unit so the object can serve as a Kotlin Function0.
 */
package ui.result;

import app.quiz.stage.HomeViewModel;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.ui.result.ResultFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ResultDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final ResultFragment fragment;

    public ResultDialogAction(ResultFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ActionOnlyNavDirections homeAction = new ActionOnlyNavDirections(R.id.action_resultFragment_to_homeFragment);
                ResultFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "<this>");
                NavController navController = NavHostFragment.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // navigate throws IllegalArgumentException when the current destination lacks the
                // action, for example after a second tap has already left the result screen, so
                // the call is skipped then.
                if (destination != null && destination.getAction(homeAction.getActionId()) != null) {
                    navController.navigate(homeAction);
                }
                return Unit.INSTANCE;
            default:
                ResultFragment resultFragment = this.fragment;
                // The stage is read when the action runs, not when the listener was built, so it
                // reflects any change the view model made in between.
                ToGameDirections action = new ToGameDirections(((HomeViewModel) resultFragment.viewModel.getValue()).getStage().getValue());
                NavController gameNavController = NavHostFragment.findNavController(resultFragment);
                NavDestination gameDestination = gameNavController.getCurrentDestination();
                if (gameDestination != null && gameDestination.getAction(action.getActionId()) != null) {
                    gameNavController.navigate(action);
                }
                return Unit.INSTANCE;
        }
    }
}
