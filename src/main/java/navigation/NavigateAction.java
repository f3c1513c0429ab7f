package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import dev.ayoub.quizgame.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The splash screen's exit to Home (kind 3, the only one). The ad flow may run it more than once;
 * after the first time the current destination no longer has the action, so it does nothing.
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
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getAction(R.id.action_splashFragment_to_homeFragment) != null) {
            navController.navigate(R.id.action_splashFragment_to_homeFragment);
        }
        return Unit.INSTANCE;
    }
}
