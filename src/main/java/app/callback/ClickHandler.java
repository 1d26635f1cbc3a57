/*
 * Adapts Android's one-method click listener to ClickCallback: each instance fixes a callback and
 * an id at construction, and on every click it passes that id and the clicked view straight on.
 */
package app.callback;

import android.view.View;

/**
 * Click listener of a binding: hands the click to the binding's callback with the id it was made with,
 * so one callback can serve several views.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(sourceId, v);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View v);
    }
}
