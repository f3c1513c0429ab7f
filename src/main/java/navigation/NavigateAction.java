/*
 * Function0 the splash screen runs when it is done; it moves to Home through the fragment's
 * NavController.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import dev.ayoub.quizgame.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The splash screen's exit to Home (kind 3, the only one). It navigates only while the current
 * destination still has the action.
 */
public final class NavigateAction implements Function0<Unit> {
    public final Fragment fragment;
    public final int kind;

    public NavigateAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // The fragment must sit inside a navigation host; otherwise
        // NavHostFragment.findNavController throws IllegalStateException.
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = navController.getCurrentDestination();
        // If the splash has already been left, for example when this runs a second time, the
        // action is missing and nothing happens.
        if (destination != null && destination.getAction(R.id.action_splashFragment_to_homeFragment) != null) {
            navController.navigate(R.id.action_splashFragment_to_homeFragment);
        }
        return Unit.INSTANCE;
    }
}
