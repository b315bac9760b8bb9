/*
 * Abstract data binding that holds an AppBarLayout and a CenteredToolbar as final fields, plus a
 * mutable PendingPresenter slot named mRequest. mRequest is not assigned in this class and starts
 * null. The views are fixed once the constructor has stored them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

/**
 * Base binding for the retail-cancellation requests screen: app bar and toolbar.
 * The generated subclass passes the views in; they are fixed at construction; mRequest is set by
 * the subclass.
 */
public abstract class BaseCreateRequestBinding extends ViewDataBinding {
    public PendingPresenter mRequest;

    public final AppBarLayout appBar;
    public final CenteredToolbar toolbarCreateRequest;

    /**
     * The two views have different types, so passing them in the wrong order fails to compile
     * rather than binding silently.
     */
    public BaseCreateRequestBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar,
            CenteredToolbar toolbarCreateRequest) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarCreateRequest = toolbarCreateRequest;

    }
}
