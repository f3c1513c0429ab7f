/*
 * Only forwards the stage-click handler to ItemViewModel and adds no behaviour of its own.
 */
package flow;

import kotlin.jvm.functions.Function1;

import viewmodel.ItemViewModel;

/**
 * The stage list's click target: a tapped stage goes to the screen's handler, which runs the ad
 * step before the game.
 */
public final class AdFlowLoader extends ItemViewModel {
    public AdFlowLoader(Function1 onStageClick) {
        super(onStageClick);
    }
}
