/*
 * Binds activity_vd: a root LinearLayout, one included layout whose binding is kept in tabs, and
 * one variable, viewModel. setVariable and invalidateAll set dirty bits and request a rebind.
 * executeBindings forwards viewModel to tabs when either bit is set and then lets tabs run its own
 * pending bindings. tabs is assigned before invalidateAll because invalidation reaches into it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for activity_vd. VehicleDeallocationActivity is written against ViewDataBinding. The
 * included tab layout (content_vd_requests) gets the screen's presenter, so its buttons reach it.
 */
public class ActivityVdBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final ContentVdRequestsBinding tabs;
    public PendingRequestsPresenter viewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Slot 0 is the root that contains the include, and slot 1 receives the
        // content_vd_requests binding, hence the size 2 passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"content_vd_requests"}, new int[]{1},
                new int[]{R.layout.content_vd_requests});
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityVdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityVdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs = (ContentVdRequestsBinding) bindings[1];
        // Registers tabs as a binding contained in this one.
        setContainedBinding(this.tabs);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 99 is the screen's presenter, the id VehicleDeallocationActivity names.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (99 == variableId) {
            this.viewModel = (PendingRequestsPresenter) variable;
            synchronized (this) {
                // Bit 1 records a new viewModel; invalidateAll uses bit 2 for a full refresh.
                this.mDirtyFlags |= 1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 accepts either bit. The first pass after construction sees 2 and forwards a null
        // viewModel; after setVariable it sees at least 1 and forwards the new presenter.
        if ((dirtyFlags & 3L) != 0) {
            this.tabs.setViewModel(this.viewModel);
        }
        // Lets the included binding apply what it was just given, in the same pass.
        executeBindingsOn(this.tabs);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding's flags or the included binding's flags are non-zero.
            return this.mDirtyFlags != 0L || this.tabs.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending 1, yet 2 still passes the mask, so the presenter is
            // still forwarded.
            this.mDirtyFlags = 2L;
        }
        this.tabs.invalidateAll();
        requestRebind();
    }
}
