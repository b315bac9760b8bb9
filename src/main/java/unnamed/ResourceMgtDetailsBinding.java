/*
 * An abstract ViewDataBinding base that forwards the binding component, root view and local field
 * count to ViewDataBinding's constructor and adds nothing of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that ResourceMgtDetailsActivity is written against; the mapper builds
 * ActivityResourceMgtDetailsBinding for
 * activity_resource_mgt_details.
 */
public abstract class ResourceMgtDetailsBinding extends ViewDataBinding {
    public ResourceMgtDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
