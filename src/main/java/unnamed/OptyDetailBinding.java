/*
 * Abstract binding that holds an OptyDetailViewModel in mViewModel. The concrete subclass
 * implements setViewModel. The constructor only forwards the component, the root and the count of
 * observed fields to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that OptyDetailFragment is written against; the mapper builds
 * FragmentOptyDetailBinding for
 * fragment_opty_detail.
 */
public abstract class OptyDetailBinding extends ViewDataBinding {
    protected OptyDetailViewModel mViewModel;

    public OptyDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(OptyDetailViewModel viewModel);
}
