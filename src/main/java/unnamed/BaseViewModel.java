/*
 * Abstract binding with no fields or views of its own; despite its name it extends ViewDataBinding
 * and only passes the component, root and field count up to it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that RetailDetailFragment is written against; the mapper builds
 * FragmentRetailCaFragmentBinding for
 * fragment_retail_ca_fragment.
 */
public abstract class BaseViewModel extends ViewDataBinding {
    public BaseViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
