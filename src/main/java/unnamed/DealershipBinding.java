/*
 * Abstract ViewDataBinding with no view fields, only a three-argument constructor passed straight
 * to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that DealershipFragment is written against; the mapper builds
 * FragmentDealershipBinding for
 * fragment_dealership.
 */
public abstract class DealershipBinding extends ViewDataBinding {
    public DealershipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
