/*
 * Abstract data binding for a two-button strip over a FrameLayout container, shaped like the
 * follow-up tab binding but typed to MpAlertsPresenter. The views are final fields set once in the
 * constructor. viewModel starts null, and subclasses must implement setViewModel to supply it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the two-tab manpower alerts layout.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class BaseReminderTabBinding extends ViewDataBinding {
    public MpAlertsPresenter viewModel;

    public final Button primaryBtn;
    public final Button secondaryBtn;
    public final FrameLayout container;
    public final LinearLayout linTab;

    /**
     * primaryBtn and secondaryBtn are both Button, so the subclass must pass them in this order.
     */
    public BaseReminderTabBinding(Object bindingComponent, View root, int localFieldCount,
            Button primaryBtn,
            Button secondaryBtn,
            FrameLayout container,
            LinearLayout linTab) {
        super(bindingComponent, root, localFieldCount);
        this.primaryBtn = primaryBtn;
        this.secondaryBtn = secondaryBtn;
        this.container = container;
        this.linTab = linTab;

    }

    /**
     * Each concrete binding supplies this typed entry point for handing the presenter to the
     * layout.
     */
    public abstract void setViewModel(MpAlertsPresenter viewModel);
}
