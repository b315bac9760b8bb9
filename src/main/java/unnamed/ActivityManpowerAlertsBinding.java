/*
 * Binds activity_manpower_alerts, whose root holds an included content_man_power_alerts layout
 * bound as a ReminderTabBinding. The outer binding owns that include: it forwards the presenter to
 * it, runs its bindings inside its own pass, and reports the include's pending work as its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for activity_manpower_alerts. ManpowerAlertsActivity is written against
 * ManpowerAlertsBinding.
 */
public class ActivityManpowerAlertsBinding extends ManpowerAlertsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    /** The included content_man_power_alerts: the Open/Closed tab buttons and the container. */
    public final ReminderTabBinding tabs;

    static {
        // Sized 2 to match the bindings array; slot 0 is the root that holds the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits inside index 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"content_man_power_alerts"}, new int[]{1}, new int[]{R.layout.content_man_power_alerts});
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityManpowerAlertsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityManpowerAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings creates the included layout's binding and puts it at index 1; here it is
        // only stored.
        this.tabs = (ReminderTabBinding) bindings[1];
        // Makes this binding the container, so the tabs' own rebind requests go through this
        // binding's pass.
        setContainedBinding(this.tabs);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 102 is the screen's presenter, handed on to the tabs, whose buttons call it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (102 == variableId) {
            // The cast throws ClassCastException if the value is not an MpAlertsPresenter.
            tabs.setViewModel((MpAlertsPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs outside the lock, so the tabs' bindings execute without holding this object's
        // monitor.
        executeBindingsOn(tabs);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || tabs.hasPendingBindings();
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
