/*
 * An abstract ViewDataBinding base whose one constructor passes the binding component, root view
 * and local-field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that DivisionListFragment is written against; the mapper builds
 * FragmentLgDivisionBinding for
 * fragment_lg_division.
 */
public abstract class DivisionBinding extends ViewDataBinding {
    public DivisionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
