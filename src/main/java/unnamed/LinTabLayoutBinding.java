/*
 * Data-binding class for a three-button tab bar above a frame container, driving a
 * ManpowerAccessPresenter. The constructor maps the views, creates one ClickHandler per button
 * with ids 1 to 3, and calls invalidateAll. The first executeBindings pass sees bit 2 and attaches
 * those handlers to the buttons. Each click reaches onClick with its handler's id, which selects
 * one presenter method. setViewModel stores the presenter that onClick reads at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class LinTabLayoutBinding extends LinTabBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the tab row and the container are looked up here. The buttons at positions 1 to 3
        // and the root at 0 are not in this map, and the constructor clears their tags. Six slots
        // are mapped in total.
        sparseIntArray.put(R.id.linTab, 4);
        sparseIntArray.put(R.id.container, 5);
    }

    public LinTabLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared together under the lock so that an invalidate
            // arriving at the same time is not lost. The views are updated after the lock is
            // released.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidate (bit 2). setViewModel sets bit 1 alone,
        // so it never reattaches them.
        if ((j & 2) != 0) {
            this.secondTabButton.setOnClickListener(this.mCallback5);
            this.firstTabButton.setOnClickListener(this.mCallback4);
            this.thirdTabButton.setOnClickListener(this.mCallback6);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 72 is the binding variable id for the presenter; other ids return false.
        if (72 == i) {
            setViewModel((ManpowerAccessPresenter) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ManpowerAccessPresenter manpowerAccessPresenter) {
        this.viewModel = manpowerAccessPresenter;
        synchronized (this) {
            // Bit 1 marks the view-model change. notifyPropertyChanged(72) informs observers of
            // that variable before the rebind is requested.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public LinTabLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The buttons are passed in slot order 2, 1, 3 to fit the superclass parameters. Slot 4 is
        // the tab row and slot 5 is the container.
        super(dataBindingComponent, view, 0, (Button) objArr[2], (Button) objArr[1], (Button) objArr[3], (FrameLayout) objArr[5], (LinearLayout) objArr[4]);
        this.mDirtyFlags = -1L;
        this.secondTabButton.setTag(null);
        this.firstTabButton.setTag(null);
        this.thirdTabButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // The callbacks must exist before invalidateAll, which schedules the first pass that
        // attaches them. Ids 1 to 3 select the action in onClick.
        this.mCallback6 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        ManpowerAccessPresenter manpowerAccessPresenter;
        // Id 1 calls notifyDataRefreshed, 2 calls notifyLoadingStopped and 3 calls
        // notifyStateReset. For example, a tap on the second tab arrives as id 2. Each call is
        // skipped while no presenter is set, and any other id does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && (manpowerAccessPresenter = this.viewModel) != null) {
                    manpowerAccessPresenter.notifyStateReset();
                    return;
                }
                return;
            }
            ManpowerAccessPresenter manpowerAccessPresenter2 = this.viewModel;
            if (manpowerAccessPresenter2 != null) {
                manpowerAccessPresenter2.notifyLoadingStopped();
                return;
            }
            return;
        }
        ManpowerAccessPresenter manpowerAccessPresenter3 = this.viewModel;
        if (manpowerAccessPresenter3 != null) {
            manpowerAccessPresenter3.notifyDataRefreshed();
        }
    }
}
