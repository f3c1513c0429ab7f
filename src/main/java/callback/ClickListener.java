/*
 * Holds a handler and a fixed id per view; a click forwards only that id, so the clicked View
 * itself never reaches the handler.
 */
package callback;

import android.view.View;

/**
 * A view's click listener that hands its source id to the binding that made it.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId);
    }
}
