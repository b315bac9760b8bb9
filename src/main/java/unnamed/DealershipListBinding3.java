/*
 * Connects a list layout, with a title, a RecyclerView and a no-data text, to the androidx data
 * binding library, and holds a DealershipViewModel2. The dirty-flag field drives
 * hasPendingBindings: the constructor's invalidateAll marks a bind as pending, and executeBindings
 * clears it without touching any view.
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

public class DealershipListBinding3 extends BaseListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array built by mapBindings. Slot 0 is the
     * root, so these ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.txtDealershipListTitle, 1);
        sViewsWithIds.put(R.id.rvDealership, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public DealershipListBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DealershipListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the base class expects: root, list, title, then the
        // no-data text.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this one variable id is accepted. Any other id returns false so the caller knows it
        // was not handled.
        if (26 == variableId) {
            setViewModel((DealershipViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(DealershipViewModel2 viewModel) {
        this.mViewModel = viewModel;
    }
}
