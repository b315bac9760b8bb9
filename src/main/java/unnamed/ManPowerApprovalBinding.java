/*
 * Abstract data-binding base that passes the binding component, root view and local field count
 * unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that ManPowerApprovalDetailsActivity is written against; the mapper builds
 * ActivityDetailsManPowerApprovalBinding for
 * activity_details_man_power_approval.
 */
public abstract class ManPowerApprovalBinding extends ViewDataBinding {
    public ManPowerApprovalBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
