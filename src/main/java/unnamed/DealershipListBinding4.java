/*
 * Data-binding class for a layout holding a root ConstraintLayout, a title text, a RecyclerView
 * and a no-data text. The first constructor maps the view tree into a four-slot array, and the
 * second casts each slot into the base class fields. setVariable stores an item under id 26 in
 * mItem. executeBindings writes nothing to the views and only clears dirtyFlags, so
 * hasPendingBindings turns false after the first rebind pass that invalidateAll requests.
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

public class DealershipListBinding4 extends BaseListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is not listed and is read as the
        // root ConstraintLayout in the second constructor.
        sViewsWithIds.put(R.id.txtDealershipListTitle, 1);
        sViewsWithIds.put(R.id.rvDealership, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
    }

    public DealershipListBinding4(final DataBindingComponent bindingComponent, final View root) {
        // 4 is the slot count, covering indices 0 to 3 read by the second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DealershipListBinding4(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);

        // Cleared before setRootTag so that, if rootLayout is the root view itself, the tag set
        // next is kept.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 26 is the only id handled; any other id returns false so the caller knows nothing was
        // applied.
        if (26 == variableId) {
            setItem((DealershipModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setItem(final DealershipModel item) {
        // Marks no dirty bit and requests no rebind, so setting the item alone does not trigger
        // executeBindings.
        mItem = item;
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
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
