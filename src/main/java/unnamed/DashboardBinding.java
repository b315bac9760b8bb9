/*
 * Abstract base that adds nothing to ViewDataBinding: its constructor forwards the component, root
 * and local field count unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that DashboardFragment is written against; the mapper builds
 * FragmentDashboardBinding for
 * fragment_dashboard.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    public DashboardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
