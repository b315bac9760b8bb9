/*
 * An abstract binding base that adds no views or state and only forwards its constructor arguments
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that LiveDivisionFragment is written against; the mapper builds
 * FragmentLiveYfDivisionBinding for
 * fragment_live_yf_division.
 */
public abstract class FragmentDivisionBinding extends ViewDataBinding {
    /**
     * Subclasses must supply the root view and their observed-field count.
     */
    public FragmentDivisionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
