/*
 * Binds the layout through DashboardBinding and accepts one variable, a DashboardViewModel, whose
 * three actions are wired to click listeners on three tiles. Construction maps the root
 * LinearLayout into one slot and invalidates. Rebinding itself only clears the dirty flag: the
 * real work happens in setVariable, which finds the tiles under the root and attaches listeners.
 * Those listeners call the view model when tapped.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for fragment_dashboard. DashboardFragment is written against DashboardBinding.
 */
public class FragmentDashboardBinding extends DashboardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The flag is 1 after invalidateAll and 0 after executeBindings, guarded by the instance lock.
     * setVariable never touches it.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Only the root is mapped. The three tiles are found later by id in setVariable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag ends at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    /**
     * 24 is the view model: the Live GF, missed and Live YF tiles call its three actions. Other ids are refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For any id other than 24 nothing is cast or wired, and false tells the caller the
        // variable was not used.
        if (24 != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here, before any listener is attached.
        DashboardViewModel viewModel = (DashboardViewModel) variable;
        // Each call looks the tiles up again and replaces their single click listener. Setting a
        // new view model therefore sends all three taps to it, and the lambdas hold a reference to
        // it.
        getRoot().findViewById(R.id.liveGfLayout).setOnClickListener(view -> viewModel.onFirstActionRequested());
        getRoot().findViewById(R.id.missedLayout).setOnClickListener(view -> viewModel.onSecondActionRequested());
        getRoot().findViewById(R.id.liveYfLayout).setOnClickListener(view -> viewModel.onThirdActionRequested());
        return true;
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
