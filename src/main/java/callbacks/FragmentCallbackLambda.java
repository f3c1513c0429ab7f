/*
 * Implements Function1 so it can be passed wherever a callback taking the tapped item is expected.
 * The navigation step is wrapped in openGame so the same code runs either right away or later from
 * ShowListener, once the interstitial's full-screen content is done.
 */
package callbacks;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.flow.AdManager;
import app.ads.flow.ShowListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Stage;
import dev.ayoub.quizgame.ui.stage.StageFragment;

import dialogs.LevelLockedDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A tapped stage (kind 3, the only one): a locked one says so; an open one starts the game with
 * it, after the interstitial when one is loaded.
 */
public final class FragmentCallbackLambda implements Function1<Object, Unit> {
    public final StageFragment fragment;
    public final int kind;

    public FragmentCallbackLambda(StageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object item) {
        // The cast fails if the item is not a Stage; null passes the cast and is then treated like
        // a locked stage.
        Stage stage = (Stage) item;
        if (stage == null || stage.isStageLocked()) {
            LevelLockedDialog.show(fragment.requireContext(), null);
            return Unit.INSTANCE;
        }
        Function0<Unit> openGame = () -> {
            NavController navController = NavHostFragment.findNavController(fragment);
            NavDestination destination = navController.getCurrentDestination();
            // Navigating only when the current destination has this action means a second tap,
            // after the first already left the stage screen, does nothing instead of navigate
            // throwing IllegalArgumentException.
            if (destination != null && destination.getAction(R.id.action_stageFragment_to_quizGameFragment) != null) {
                Bundle args = new Bundle();
                // The key "stage" must match the argument name the destination declares.
                args.putParcelable("stage", stage);
                navController.navigate(R.id.action_stageFragment_to_quizGameFragment, args);
            }
            return Unit.INSTANCE;
        };
        Activity activity = fragment.requireActivity();
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            // Set before show so the callback is in place for every event the shown ad reports.
            interstitialAd.setFullScreenContentCallback(new ShowListener(activity, openGame));
            interstitialAd.show(activity);
        } else {
            openGame.invoke();
        }
        return Unit.INSTANCE;
    }
}
