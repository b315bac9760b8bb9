/*
 * Binds a layout of three cards to a DashboardPresenter held as its view model. Construction maps
 * the root's id-tagged children into a 19-slot array and hands them to the base class in that
 * class's parameter order. It then marks everything dirty and asks for a rebind. The dirty-flag
 * field is read and written only inside synchronized blocks, and executeBindings just clears it,
 * so hasPendingBindings is true from construction until the first executeBindings run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class CaBreakupBinding extends BaseCaBreakupBinding {
    /**
     * Null means there are no included layouts, so mapBindings resolves views only through
     * sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and so has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public CaBreakupBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the array length: slot 0 for the root plus slots 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public CaBreakupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown.
        // The order follows the base constructor, not slot order; for example, the second CardView
        // passed is slot 13, card_view_without_check_in_ca_count.
        super(bindingComponent, root, 0, (CardView)bindings[1], (CardView)bindings[13], (CardView)bindings[7], (Guideline)bindings[2], (Guideline)bindings[3], (Guideline)bindings[8], (Guideline)bindings[9], (Guideline)bindings[14], (Guideline)bindings[15], (ImageView)bindings[16], (ImageView)bindings[10], (ImageView)bindings[4], (TextView)bindings[18], (TextView)bindings[17], (TextView)bindings[12], (TextView)bindings[11], (TextView)bindings[6], (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The flags go from -1 to 2 here, so a new binding reports pending work until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; for any other id nothing is stored and false tells the
        // caller it was not handled.
        if (50 == variableId) {
            this.setViewModel((DashboardPresenter)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DashboardPresenter ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_total_ca_count, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.imageView_total_ca_s, 4);
        sViewsWithIds.put(R.id.textView_total_ca_s_label, 5);
        sViewsWithIds.put(R.id.textView_total_ca_s, 6);
        sViewsWithIds.put(R.id.card_view_without_reg_ca_count, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
        sViewsWithIds.put(R.id.imageView_ca_s_without_registration, 10);
        sViewsWithIds.put(R.id.textView_ca_s_without_registration_label, 11);
        sViewsWithIds.put(R.id.textView_ca_s_without_registration, 12);
        sViewsWithIds.put(R.id.card_view_without_check_in_ca_count, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
        sViewsWithIds.put(R.id.guideline6, 15);
        sViewsWithIds.put(R.id.imageView_ca_s_without_check_in, 16);
        sViewsWithIds.put(R.id.textView_ca_s_without_check_in_label, 17);
        sViewsWithIds.put(R.id.textView_ca_s_without_check_in, 18);
    }
}
