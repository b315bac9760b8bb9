/*
 * Binds a dealership list layout whose root, title, list and no-data views are found through a
 * fixed id-to-slot table and handed to the base binding. Its dirty flags are guarded by the
 * instance lock: construction and invalidateAll set them and request a rebind, executeBindings
 * only clears them, and hasPendingBindings reports whether any are set. The only variable accepted
 * is id 15, which is stored as the region details.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;

public class DealershipListBinding2 extends BaseBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0, the root layout, is not listed
     * here and is filled by mapBindings itself.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtDealershipListTitle, 1);
        sViewsWithIds.put(R.id.rvDealership, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending until invalidateAll replaces
     * this with 2.
     */
    public long mDirtyFlags = -1L;

    public DealershipListBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root in slot 0 plus the three mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DealershipListBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);

        rootLayout.setTag(null);
        // Order matters: the root is tagged with this binding before invalidateAll requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean hasVariable = false;
        // Any other id leaves the value unused and returns false, so the caller can tell the
        // variable was not handled here.
        if (15 == variableId) {
            setRegionDetails((RegionState) variable);
            hasVariable = true;
        }
        return hasVariable;
    }

    public void setRegionDetails(RegionState regionDetails) {
        mRegionDetails = regionDetails;
    }
}
