/*
 * Gives AlertActivity an abstract ViewDataBinding type; the constructor only hands the binding
 * component, root view and local field count to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that AlertActivity is written against; the mapper builds
 * ActivityAlertactivityDelayedBinding for
 * activity_alertactivity_delayed.
 */
public abstract class AlertActivityBinding extends ViewDataBinding {
    public AlertActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
