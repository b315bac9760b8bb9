/*
 * Data-binding class for the pending-requests layout. mapBindings fills three slots: the root at
 * slot 0, kept here as rootLayout, and the list and no-records views at slots 1 and 2, which go to
 * the base class. executeBindings evaluates no expressions and only clears dirtyFlags. setVariable
 * accepts only id 51, which stores a PendingModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class PendingRequestsBinding5 extends PendingRequestsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. These two views plus the root are why
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.rvPending_requests, 1);
        sViewsWithIds.put(R.id.vd_norecords, 2);
    }

    /**
     * Starts with every bit set, then invalidateAll sets it to 0x2. hasPendingBindings stays true
     * until executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PendingRequestsBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public PendingRequestsBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root and tags the view as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean value = false;
        // Id 51 stores the model and returns true. Any other id returns false. Nothing is marked
        // dirty, because executeBindings reads no variables.
        if (51 == variableId) {
            setPendingModel((PendingModel) variable);
            value = true;
        }
        return value;
    }

    public void setPendingModel(PendingModel pendingModel) {
        this.pendingModel = pendingModel;
    }
}
