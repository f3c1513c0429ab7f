/*
 * Function object that CategoryFragment uses as its category click handler: it either opens
 * LevelLockedDialog or navigates to the stage list with the category's id.
 */
package listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Category;
import dev.ayoub.quizgame.ui.category.CategoryFragment;

import dialogs.LevelLockedDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tapped category (kind 1, the only one): an open one opens its stages, a locked one shows the
 * stars it needs.
 */
public final class AdapterLambda implements Function1<Object, Unit> {
    public final CategoryFragment fragment;
    public final int kind;

    public AdapterLambda(CategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object item) {
        // Every item passed in must be a Category; anything else throws ClassCastException here.
        Category category = (Category) item;
        if (category.isLocked()) {
            // A locked category returns right after the dialog, so it never navigates.
            LevelLockedDialog.show(fragment.requireContext(), category.getStar());
            return Unit.INSTANCE;
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Once navigation has left the category screen the action is missing, so a repeated tap
        // does nothing instead of making navigate throw.
        if (destination != null && destination.getAction(R.id.action_modeFragment_to_stageFragment) != null) {
            Bundle args = new Bundle();
            // Stored as "categoryId", the key CategoryArgs.fromBundle requires on the stage
            // screen.
            args.putInt("categoryId", category.getId());
            navController.navigate(R.id.action_modeFragment_to_stageFragment, args);
        }
        return Unit.INSTANCE;
    }
}
