/*
 * Abstract base for the stock transfer screen's binding; it adds nothing to ViewDataBinding beyond
 * forwarding its constructor arguments.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that StockTransferActivity is written against; the mapper builds
 * ActivityStckTransferBinding for
 * activity_stck_transfer.
 */
public abstract class StockTransferBinding extends ViewDataBinding {
    public StockTransferBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
