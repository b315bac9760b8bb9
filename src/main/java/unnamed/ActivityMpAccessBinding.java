/*
 * Binds the manpower-access activity layout: the root CoordinatorLayout, an app bar and a toolbar
 * handed to the base class, and an included tab-layout binding. Setting the content presenter sets
 * a dirty bit and requests a rebind. executeBindings then clears the flags under the lock, pushes
 * the presenter into the included binding, and runs that binding's own pending work. The flags are
 * only read or written inside synchronized blocks, because setters and rebinding can run on
 * different threads.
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

public class ActivityMpAccessBinding extends ActivityBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1;
    public final LinTabLayoutBinding mContentMpAccess;
    public final CoordinatorLayout mRoot;

    static {
        // Four binding slots: slot 0 is the root, slot 1 the included content layout, and slots 2
        // and 3 the views looked up by id below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"content_mp_access"}, new int[]{1}, new int[]{R.layout.content_mp_access});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        sparseIntArray.put(R.id.toolbar_create_request, 3);
    }

    public ActivityMpAccessBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 4-slot array from the view tree using the include and id tables, and
        // the other constructor casts each slot by its index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    public ActivityMpAccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout) bindings[2], (CenteredToolbar) bindings[3]);
        LinTabLayoutBinding contentMpAccess = (LinTabLayoutBinding) bindings[1];
        this.mContentMpAccess = contentMpAccess;
        setContainedBinding(contentMpAccess);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.mRoot = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 2, so the first executeBindings forwards the presenter, even while it
        // is still null, to the included layout.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 71 is accepted; any other id returns false so the caller knows it was
        // not handled here.
        if (71 == variableId) {
            setContentModel((ManpowerAccessPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setContentModel(ManpowerAccessPresenter manpowerAccessPresenter) {
        this.mContentModel = manpowerAccessPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManpowerAccessPresenter manpowerAccessPresenter = this.mContentModel;
        // Mask 3 covers bit 1 (presenter set) and bit 2 (invalidateAll), so either change re-sends
        // the presenter; for example, flags 2 after construction give 2 & 3 = 2, which is
        // non-zero.
        if ((dirtyFlags & 3) != 0) {
            this.mContentMpAccess.setViewModel(manpowerAccessPresenter);
        }
        ViewDataBinding.executeBindingsOn(this.mContentMpAccess);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mContentMpAccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.mContentMpAccess.invalidateAll();
        requestRebind();
    }
}
