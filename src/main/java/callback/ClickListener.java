package callback;

import android.view.View;

/**
 * Click listener that a data binding hands to its views: each click is passed back to the binding
 * with the id of the expression it belongs to.
 */
public final class ClickListener implements View.OnClickListener {

    final ClickHandler handler;

    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
