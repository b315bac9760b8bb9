/*
 * Keeps the two toolbar views of a details screen reachable as final fields on the binding, next
 * to a mutable DetailsViewModel reference that starts as null. The superclass gets the binding
 * component, root and local field count before the views are stored.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

/**
 * Base binding for the stock-transfer details screen: app bar and toolbar.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public DetailsViewModel viewModel;

    public final AppBarLayout appBar;
    public final CenteredToolbar toolbar;

    public DataBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar,
            CenteredToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;

    }
}
