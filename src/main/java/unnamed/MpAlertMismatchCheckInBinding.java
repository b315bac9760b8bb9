/*
 * Abstract data-binding type whose constructor only forwards the binding component, the root view
 * and the count of observed local fields to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that ManPowerMismatchCheckInDetailsActivity is written against; the mapper builds
 * ActivityMpAlertMismatchChekInBinding for
 * activity_mp_alert_mismatch_chek_in.
 */
public abstract class MpAlertMismatchCheckInBinding extends ViewDataBinding {
    public MpAlertMismatchCheckInBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
