/*
 * Links two tab buttons to a PendingRequestsPresenter. setVariable or setViewModel stores the
 * presenter, executeBindings attaches a ClickHandler to each button after invalidateAll, and
 * onClick routes each click by its source id. The presenter is read at click time, so it may be
 * set before or after the listeners are attached.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for content_vd_requests: the Pending and Submitted tab buttons forward their clicks to
 * the PendingRequestsPresenter.
 */
public class ContentVdRequestsBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final Button tabPending;
    public final Button tabSubmitted;
    public PendingRequestsPresenter viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ContentVdRequestsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two buttons at 1 and 2, cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ContentVdRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabPending = (Button) bindings[1];
        this.tabPending.setTag(null);
        this.tabSubmitted = (Button) bindings[2];
        this.tabSubmitted.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 66 is the presenter's id in this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value that is not a PendingRequestsPresenter throws
        // ClassCastException at the cast.
        if (66 == variableId) {
            setViewModel((PendingRequestsPresenter) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the presenter without locking or marking the binding dirty; onClick picks up the new
     * value on the next click.
     */
    public void setViewModel(PendingRequestsPresenter viewModel) {
        this.viewModel = viewModel;
    }

    /** Clicks made while viewModel is null are ignored. */
    @Override
    public void onClick(int sourceId, View view) {
        if (viewModel == null) {
            return;
        }
        // The source ids come from the ClickHandler constructors in executeBindings, 1 for
        // tabPending and 2 for tabSubmitted; any id other than 1 counts as Submitted.
        if (sourceId == 1) {
            viewModel.onPendingClick();
        } else {
            viewModel.onSubmittedClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, then acted on outside it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so the listeners are attached on the first pass and
        // again after each invalidateAll.
        if ((dirtyFlags & 1L) != 0) {
            this.tabPending.setOnClickListener(new ClickHandler(this, 1));
            this.tabSubmitted.setOnClickListener(new ClickHandler(this, 2));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
