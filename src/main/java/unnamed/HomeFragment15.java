/*
 * Abstract, so only a subclass can be built; the constructor passes the binding component, the
 * root and the observable field count straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that HierarchyDetailFragment is written against; the mapper builds SmFragmentBinding
 * for
 * sm_fragment.
 */
public abstract class HomeFragment15 extends ViewDataBinding {
    public HomeFragment15(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
