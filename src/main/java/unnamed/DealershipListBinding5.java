/*
 * Data-binding class for the dealership list layout. mapBindings fills a four-slot array, with the
 * root at slot 0 and the title, list and empty-text views at the slots that sViewsWithIds gives
 * their ids. The constructor passes those views to the base class. executeBindings evaluates no
 * expressions and only clears dirtyFlags, and setVariable takes only one variable id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class DealershipListBinding5 extends DealershipListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. These three views plus the root are why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.txtDealershipListTitle, 1);
        sViewsWithIds.put(R.id.rvDealership, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
    }

    /**
     * Starts with every bit set, and the constructor narrows it to 0x2 through invalidateAll.
     * hasPendingBindings stays true until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public DealershipListBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public DealershipListBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Clears any tag on the root and tags the view as belonging to this binding.
        rootLayout.setTag(null);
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
        // Id 31 stores the BookingModel and returns true. Any other id returns false and stores
        // nothing. Nothing is marked dirty, because executeBindings reads no variables.
        if (31 == variableId) {
            setBookingModel((BookingModel) variable);
            value = true;
        }
        return value;
    }

    public void setBookingModel(BookingModel bookingModel) {
        this.bookingModel = bookingModel;
    }
}
