/*
 * Abstract data-binding base that passes its three constructor arguments unchanged to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that ManpowerAlertsActivity is written against; the mapper builds
 * ActivityManpowerAlertsBinding for
 * activity_manpower_alerts.
 */
public abstract class ManpowerAlertsBinding extends ViewDataBinding {
    public ManpowerAlertsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
