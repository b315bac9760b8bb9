/*
 * Keeps a layout that declares no variables and has four captured views. mapBindings puts the root
 * in slot 0 and the three views named in sViewsWithIds in slots 1 to 3, and the constructor casts
 * all four and hands them to BaseBinding3 in slot order. The only state kept here is a dirty flag,
 * set by invalidateAll and cleared by executeBindings.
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

/**
 * Binding for fragment_live_yf_dealership. LiveYfDealershipFragment is written against
 * BaseBinding3.
 */
public class FragmentLiveYfDealershipBinding extends BaseBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is owed; reads and writes in the overrides below are synchronized on
     * this.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number stored with each id is its slot in the bindings array; for example,
        // R.id.txtNoData goes to slot 3 and reaches the superclass as its last argument, cast to
        // TextView.
        sViewsWithIds.put(R.id.rvDealership, 1);
        sViewsWithIds.put(R.id.txtDealershipListTitle, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
    }

    public FragmentLiveYfDealershipBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentLiveYfDealershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the slot order, and each cast must match the view's type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
