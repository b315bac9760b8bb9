package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that OptyDetailFragment is written against; the mapper builds
 * FragmentOptyDetailBinding for
 * fragment_opty_detail.
 */
public abstract class OptyDetailBinding extends ViewDataBinding {
    public OptyDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
