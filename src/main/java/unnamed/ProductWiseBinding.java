package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that ProductWiseActivity is written against; the mapper builds
 * ActivityProductwiseBinding for
 * activity_productwise.
 */
public abstract class ProductWiseBinding extends ViewDataBinding {
    public ProductWiseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
