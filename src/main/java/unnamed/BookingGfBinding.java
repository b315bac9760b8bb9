/*
 * Data-binding class for a layout whose root is a CoordinatorLayout holding a toolbar, a frame
 * container and a no-data text view. The constructor maps the views by id through viewIdMap and
 * hands the three child views to the superclass. It then calls invalidateAll, which sets a dirty
 * flag and schedules a rebind. executeBindings only clears the flags, because no view in this
 * layout reads the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public class BookingGfBinding extends ActivityLiveYfBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    public final CoordinatorLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These are positions 1 to 3 in the mapped array, and position 0 is the root, which makes
        // the total of 4 passed to mapBindings.
        sparseIntArray.put(R.id.app_bar_booking_gf, 1);
        sparseIntArray.put(R.id.container, 2);
        sparseIntArray.put(R.id.txtNoData, 3);
    }

    public BookingGfBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIdMap));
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a pending full refresh, and hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 42 is the binding variable id for the view model; any other id is rejected by returning
        // false.
        if (42 == i) {
            setViewModel((BookingGfViewModel) obj);
            return true;
        }
        return false;
    }

    public BookingGfBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CenteredToolbar) objArr[1], (FrameLayout) objArr[2], (TextView) objArr[3]);
        // All bits start set until invalidateAll narrows the flags to 2.
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(BookingGfViewModel bookingGfViewModel) {
        // Stores the model only, without setting a dirty flag or requesting a rebind.
        this.viewModel = bookingGfViewModel;
    }
}
