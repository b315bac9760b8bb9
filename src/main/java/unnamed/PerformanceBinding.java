/*
 * Abstract binding for the performance screen that declares no views or variables; its constructor
 * only forwards its arguments to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that PerformanceActivity is written against; the mapper builds
 * ActivityPerformanceBinding for
 * activity_performance.
 */
public abstract class PerformanceBinding extends ViewDataBinding {
    public PerformanceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
