package ui.result;

import app.quiz.stage.HomeViewModel;

import b5.j_2;

import util.DbUtil;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Stage;
import dev.ayoub.quizgame.ui.result.ResultFragment;

import n5.h_2;
import n5.i;

import q0.C_2;
import q0.a_2;
import q0.x_2;

/**
 * Deferred navigation run after an interstitial or directly. Mode 0 goes home and any other mode
 * opens the game. Both branches return the same value.
 */
public final class ResultDialogAction extends i implements m5.a_2 {
    public final int mode;
    public final ResultFragment fragment;

    public ResultDialogAction(ResultFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // m5.a_2
    public final Object b() {
        switch (this.mode) {
            case 0:
                a_2 homeAction = new a_2(R.id.action_resultFragment_to_homeFragment);
                ResultFragment fragment = this.fragment;
                h_2.e(fragment, "<this>");
                C_2 navController = DbUtil.getNavController(fragment);
                x_2 destination = navController.g();
                // Navigates only when the current destination resolves the action id. A repeated
                // call after the screen has been left finds no match and is ignored rather than
                // throwing.
                if (destination != null && destination.m(homeAction.b()) != null) {
                    navController.m(homeAction);
                }
                return j_2.a;
            default:
                ResultFragment resultFragment = this.fragment;
                // The selected stage is read when the action runs, not when it was created, so a
                // change made while an ad was showing is used.
                ToGameArgs action = new ToGameArgs((Stage) ((HomeViewModel) resultFragment.viewModel.getValue()).stageRepository.selectedStage.getValue());
                C_2 gameNavController = DbUtil.getNavController(resultFragment);
                x_2 action2 = gameNavController.g();
                if (action2 != null && action2.m(action.b()) != null) {
                    gameNavController.m(action);
                }
                return j_2.a;
        }
    }
}
