/*
 * Abstract ViewDataBinding base that keeps the app bar and toolbar views a subclass passes in,
 * plus a public, non-final viewModel slot; component, root and flags go straight to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public abstract class BaseActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CenteredToolbar toolbar;

    public DashboardPresenter viewModel;

    public BaseActivityBinding(Object component, View root, int flags, AppBarLayout appBar, CenteredToolbar toolbar) {
        super(component, root, flags);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
