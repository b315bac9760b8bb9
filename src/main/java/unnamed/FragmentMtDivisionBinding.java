/*
 * Keeps a layout that declares no variables and has a LinearLayout root in slot 0 and eleven views
 * found by id in slots 1 to 11. The constructor casts those eleven and passes them to
 * SearchBinding in slot order, and keeps the root in mboundView0. No values flow into any view;
 * the only state is a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for fragment_mt_division. DivisionFragment2 is written against SearchBinding.
 */
public class FragmentMtDivisionBinding extends SearchBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a binding pass is owed; the methods below read and write it only under
     * synchronized (this).
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number stored with each id is its slot in the bindings array; R.id.cardView goes to
        // slot 1 and becomes the superclass's first view argument, and R.id.footerText goes to
        // slot 11 and becomes its last.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.resultList, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.valueText, 7);
        sViewsWithIds.put(R.id.labelText, 8);
        sViewsWithIds.put(R.id.statusText, 9);
        sViewsWithIds.put(R.id.extraText, 10);
        sViewsWithIds.put(R.id.footerText, 11);
    }

    public FragmentMtDivisionBinding(DataBindingComponent bindingComponent, View root) {
        // Size 12 is slot 0 for the root plus eleven slots for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentMtDivisionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException, and changing a slot number in sViewsWithIds changes which view each
        // parameter receives.
        super(bindingComponent, root, 0, (CardView) bindings[1], (Guideline) bindings[2], (ConstraintLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's data-binding tag now that the view is held in mboundView0.
        this.mboundView0.setTag(null);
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
        // Runs after the lock is released, so the scheduled pass finds the flag already set to 1.
        requestRebind();
    }
}
