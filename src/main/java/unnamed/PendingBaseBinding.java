/*
 * Holds the views of a pending-request list layout and three presenter slots that the layout's
 * bindings read. The views are an action button, its bottom button bar, the request list and the
 * no-records text. They are final and set once by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for pending-request lists with an action button.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class PendingBaseBinding extends ViewDataBinding {
    /**
     * These are three separate PendingPresenter slots, each filled on its own, so setting one
     * leaves the other two as they were.
     */
    public PendingPresenter viewModel;
    public PendingPresenter presenter;
    public PendingPresenter mItem;

    public final Button actionButton;
    public final LinearLayout mLlayoutBottomButtons;
    public final RecyclerView rvPendingRequests;
    public final TextView vdNorecords;

    public PendingBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton,
            LinearLayout mLlayoutBottomButtons,
            RecyclerView rvPendingRequests,
            TextView vdNorecords) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.mLlayoutBottomButtons = mLlayoutBottomButtons;
        this.rvPendingRequests = rvPendingRequests;
        this.vdNorecords = vdNorecords;

    }
}
