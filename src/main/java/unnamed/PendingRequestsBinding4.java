/*
 * Data-binding class for a pending-requests layout made of a root ConstraintLayout, an action
 * button, a RecyclerView, a no-records text and a bottom-button container. setItem stores a
 * PendingPresenter, sets dirty bit 1, notifies property 67 and requests a rebind. invalidateAll
 * sets bit 2, and executeBindings attaches clickListener to the action button only when bit 2 is
 * set. onClick, the ClickHandler.ClickListener callback, forwards to the current item's
 * onActionClicked.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PendingRequestsBinding4 extends PendingBaseBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids; slot 0 (root) and slot 1 (action button) are not
        // listed and are read in the second constructor.
        sViewsWithIds.put(com.peldera.myleadsanalytics.R.id.rvPending_requests, 2);
        sViewsWithIds.put(com.peldera.myleadsanalytics.R.id.vd_norecords, 3);
        sViewsWithIds.put(com.peldera.myleadsanalytics.R.id.mLlayoutBottomButtons, 4);
    }

    public PendingRequestsBinding4(final DataBindingComponent bindingComponent, final View root) {
        // 5 is the slot count, covering indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PendingRequestsBinding4(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[1],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]);

        this.actionButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener is non-null when the first executeBindings
        // attaches it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 67 is the only id handled; any other id returns false.
        if (67 == variableId) {
            setItem((PendingPresenter) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setItem(final PendingPresenter item) {
        mItem = item;
        synchronized (this) {
            // Bit 1 marks the item as changed, but executeBindings tests only bit 2, so this bit
            // alone updates no view.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no item set, the click is ignored.
        PendingPresenter item = mItem;
        boolean itemNotNull = item != null;
        if (itemNotNull) {
            item.onActionClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during this pass stay
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 2 comes only from invalidateAll or the initial -1, so the listener is attached on
        // the first pass or after a full invalidation.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
