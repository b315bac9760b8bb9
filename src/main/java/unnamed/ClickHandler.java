/*
 * Each clickable view gets its own instance holding the listener and a source id. One binding can
 * then route the clicks of all its views to a single onClick and tell them apart by that id.
 */
package unnamed;

import android.view.View;

/**
 * The click callback that bindings attach to their views: passes the click on to the binding's
 * onClick(int, View) with the id that tells which action the view stands for.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onClick(this.mSourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
