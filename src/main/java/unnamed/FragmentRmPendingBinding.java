/*
 * Abstract ViewDataBinding base whose constructor only forwards the component, root view and local
 * field count; FragmentRmPendingRqBinding extends it with a count of 0.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that PendingRmFragment is written against; the mapper builds
 * FragmentRmPendingRqBinding for
 * fragment_rm_pending_rq.
 */
public abstract class FragmentRmPendingBinding extends ViewDataBinding {
    public FragmentRmPendingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
