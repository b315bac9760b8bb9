/*
 * Abstract binding with no views of its own; it only forwards the component, root and local field
 * count to ViewDataBinding, so code typed against it reaches only the root and the base binding
 * methods.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that OptyListFragment is written against; the mapper builds
 * FragmentAllOptyListBinding for
 * fragment_all_opty_list.
 */
public abstract class BaseBinding2 extends ViewDataBinding {
    public BaseBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
