/*
 * Binds a layout whose root is a FrameLayout and which declares no variables; it extends
 * ViewBindingHolder and passes 0 as the last constructor argument. Construction maps and untags
 * the root, attaches the binding and calls invalidateAll, which sets mDirtyFlags to 1 and requests
 * a rebind. executeBindings only resets the flag, which hasPendingBindings compares with 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for fragment_pending_requests. PendingRequestsFragment is written against
 * ViewBindingHolder.
 */
public class FragmentPendingRequestsBinding extends ViewBindingHolder {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentPendingRequestsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentPendingRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // 1 is the single flag this class uses, and executeBindings sets it back to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
