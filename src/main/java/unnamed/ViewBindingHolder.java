/*
 * Abstract data-binding base that only forwards the binding component, root and local field count
 * to ViewDataBinding and adds no fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that PendingRequestsFragment is written against; the mapper builds
 * FragmentPendingRequestsBinding for
 * fragment_pending_requests.
 */
public abstract class ViewBindingHolder extends ViewDataBinding {
    public ViewBindingHolder(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
