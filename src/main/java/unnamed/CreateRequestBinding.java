/*
 * Data-binding class for a create-request screen: a CoordinatorLayout root holding an app bar, a
 * centered toolbar and an included content_rc_requests layout. The PendingPresenter request
 * variable is forwarded to that included binding. setRequest stores the presenter and marks it
 * dirty. executeBindings later pushes it into the included binding and then runs that binding's
 * own pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public class CreateRequestBinding extends BaseCreateRequestBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdBindings;
    public final ContentRcRequestsBinding includedBinding;
    /**
     * Bit 1 marks a changed request variable and bit 2 a full invalidation; executeBindings masks
     * with 3, so either bit re-sends the presenter.
     */
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;

    static {
        // mapBindings fills a four-slot view array: slot 0 is the root, slot 1 the included
        // binding, and slots 2 and 3 the app bar and toolbar found by id. The constructor's casts
        // rely on this layout.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includeBindings = layouts;
        layouts.setIncludes(0, new String[]{"content_rc_requests"}, new int[]{1}, new int[]{R.layout.content_rc_requests});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdBindings = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        sparseIntArray.put(R.id.toolbar_create_request, 3);
    }

    @Override
    public void executeBindings() {
        long j;
        // Flags are read and cleared under the lock, so a setRequest that arrives during binding
        // sets them again and is handled on the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PendingPresenter presenter = this.mRequest;
        long j2 = j & 3;
        if (j2 != 0) {
            this.includedBinding.setRequest(presenter);
        }
        // Runs even when no flag was set, so changes pending inside the included binding still
        // execute.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object object) {
        // Only variable id 71 is accepted, the same id setRequest reports through
        // notifyPropertyChanged; any other id returns false.
        if (71 != index) {
            return false;
        }
        setRequest((PendingPresenter) object);
        return true;
    }

    public void setRequest(PendingPresenter pendingPresenter) {
        this.mRequest = pendingPresenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public CreateRequestBinding(DataBindingComponent b, View root) {
        this(b, root, ViewDataBinding.mapBindings(b, root, 4, includeBindings, viewIdBindings));
    }

    public CreateRequestBinding(DataBindingComponent b, View rootMap, Object[] viewIdBindings) {
        super(b, rootMap, 0, (AppBarLayout) viewIdBindings[2], (CenteredToolbar) viewIdBindings[3]);
        // invalidateAll at the end of this constructor replaces the -1 with 2, forcing the first
        // full bind.
        this.dirtyFlags = -1L;
        ContentRcRequestsBinding binding = (ContentRcRequestsBinding) viewIdBindings[1];
        this.includedBinding = binding;
        setContainedBinding(binding);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewIdBindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(rootMap);
        invalidateAll();
    }
}
