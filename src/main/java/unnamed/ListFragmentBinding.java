/*
 * Data binding for a list screen. Slot 0 is the root ConstraintLayout and slots 1–3 are a heading
 * text, a RecyclerView and a no-data text, passed to the base class. It accepts a single variable,
 * the view model, but executeBindings writes nothing to the views and only clears the dirty flag.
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

public class ListFragmentBinding extends BaseListHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array and is filled in the static block below.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 81 is accepted, and its value must be a ScreenModel or the cast throws.
        // Any other id returns false and leaves the binding unchanged.
        if (81 == variableId) {
            this.setViewModel((ScreenModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind.
     */
    public void setViewModel(ScreenModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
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
            // Any non-zero value marks the binding as pending. It is set under the same lock that
            // executeBindings and hasPendingBindings use, before the rebind is requested.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        SparseIntArray viewsWithIds = sViewsWithIds;
        viewsWithIds.put(R.id.headingTxt, 1);
        viewsWithIds.put(R.id.rvSmListView, 2);
        viewsWithIds.put(R.id.txtNoData, 3);
    }
}
