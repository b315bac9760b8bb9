/*
 * Binds the dealership list layout. The two-argument constructor maps the inflated view tree into
 * a four-slot array, and the three-argument one casts those slots into the base class's view
 * fields. A dirty-flag field tracks whether a rebind is due: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 * setVariable accepts a single variable id and stores a presenter.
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

public class DealershipListBinding extends DealershipBindingBase {

    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();


    static {

        // Slot 0 of the mapped array is the root layout, so these ids take slots 1 to 3.
        sViewsWithIds.put(R.id.txtDealershipListTitle, 1);
        sViewsWithIds.put(R.id.rvDealership, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);


    }

    public DealershipListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    public DealershipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 becomes recyclerView and slot 1 becomes
        // title, matching the id table above.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // The root's tag is cleared once mapping is done. setRootTag then links the root view to
        // this binding, and the final invalidateAll marks it dirty so a first pass is scheduled.
        this.layout.setTag(null);
        // Root
        setRootTag(root);

        // Invalidating Current Binding
        invalidateAll();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Any id other than 8 returns false and leaves viewModel as it was.
        if (8 == variableId) {
            setViewModel((BookingGfPresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BookingGfPresenter2 ViewModel) {

        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // No values are pushed into the views here; only the flags are reset under the lock, so
        // hasPendingBindings turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the starting value of -1 during construction; any non-zero value
            // counts as pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
