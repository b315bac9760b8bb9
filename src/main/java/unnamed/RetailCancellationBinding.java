/*
 * An abstract ViewDataBinding base that passes the binding component, root view and local field
 * count straight to ViewDataBinding's constructor and adds nothing of its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that RetailCancellationDetailActivity is written against; the mapper builds
 * ActivityDetailsRetailCancellationBinding for
 * activity_details_retail_cancellation.
 */
public abstract class RetailCancellationBinding extends ViewDataBinding {
    public RetailCancellationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
