/*
 * Abstract binding with no fields or methods of its own. Its constructor forwards the component,
 * the root view and the observed-field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that AllOptyListActivity is written against; the mapper builds
 * ActivityAllOptyListBinding for
 * activity_all_opty_list.
 */
public abstract class OptyListBinding extends ViewDataBinding {
    public OptyListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
