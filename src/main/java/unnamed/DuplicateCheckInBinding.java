/*
 * An abstract ViewDataBinding subtype whose one constructor hands the binding component, root view
 * and local-field count to ViewDataBinding unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that ManPowerDuplicateCheckInDetailsActivity is written against; the mapper builds
 * ActivityMpAlertDuplicateChekInBinding for
 * activity_mp_alert_duplicate_chek_in.
 */
public abstract class DuplicateCheckInBinding extends ViewDataBinding {
    public DuplicateCheckInBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
