/*
 * An abstract data-binding base with no views or variables of its own; the constructor only passes
 * its three arguments up to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that RetailNOfftakeActivity is written against; the mapper builds
 * ActivityRetailofftakeBinding for
 * activity_retailofftake.
 */
public abstract class RetailOfftakeBinding extends ViewDataBinding {
    public RetailOfftakeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
