/*
 * Binds an activity screen made of a coordinator root, a constraint layout, an included content
 * layout and an app bar with toolbar, and forwards one details object into the included content
 * binding. A 64-bit dirty mask records what changed: bit 0x1 means setDetails was called, and bit
 * 0x2 means invalidateAll ran. executeBindings takes and clears the mask under the object lock,
 * pushes the details down if either bit is set, then runs the child's pending bindings. The child
 * also counts toward hasPendingBindings and is invalidated together with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public class ActivityStDetailsBinding extends DataBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The view array has five slots: 0 is the coordinator root and 1 is the constraint layout,
        // which hosts the include bound at slot 2. Slots 3 and 4 hold the app bar and toolbar,
        // which are looked up by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"content_st_details"}, new int[]{2}, new int[]{R.layout.content_st_details});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 3);
        VIEW_IDS.put(R.id.toolbar, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    public final ContentStDetailsBinding contentDetails;

    public ActivityStDetailsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, INCLUDES, VIEW_IDS));
    }

    public ActivityStDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (AppBarLayout) bindings[3], (CenteredToolbar) bindings[4]);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);

        this.contentDetails = (ContentStDetailsBinding) bindings[2];
        // Registering the included binding ties its lifecycle and rebinds to this one.
        setContainedBinding(this.contentDetails);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 86 is the same id setDetails notifies; any other id is reported as not handled.
        if (86 == variableId) {
            setDetails((DetailsViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setDetails(DetailsViewModel details) {
        this.viewModel = details;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsViewModel details = this.viewModel;

        // Mask 0x3 covers both triggers, so the content binding receives details after a
        // setDetails call and after a full invalidation, even when details is null.
        if ((flags & 0x3L) != 0) {
            this.contentDetails.setDetails(details);
        }

        ViewDataBinding.executeBindingsOn(this.contentDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.contentDetails.invalidateAll();
        requestRebind();
    }
}
