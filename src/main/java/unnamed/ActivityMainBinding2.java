/*
 * Concrete binding for activity_main, whose root view is a DrawerLayout; the constructor maps that
 * root and passes it up as drawerLayout. There are no variables, so the rebind cycle only sets and
 * clears one dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for activity_main. NavigationActivity is written against ActivityMainBinding.
 */
public class ActivityMainBinding2 extends ActivityMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // No ids are mapped, so only the root is captured.
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityMainBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivityMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root; the cast throws ClassCastException if the layout's root is not
        // a DrawerLayout.
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        setRootTag(root);
        // Sets the bit and schedules a rebind that only clears it.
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
        requestRebind();
    }
}
