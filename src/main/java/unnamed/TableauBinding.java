/*
 * Abstract base for the dashboard screen's binding, forwarding the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that TableauActivity is written against; the mapper builds ActivityTableauBinding
 * for
 * activity_tableau.
 */
public abstract class TableauBinding extends ViewDataBinding {
    public TableauBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
