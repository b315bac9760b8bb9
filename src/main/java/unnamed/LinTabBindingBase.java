/*
 * The three tab buttons, the FrameLayout container and the tab row linTab are public final fields,
 * so the hosting screen reads them directly. The abstract setViewModel leaves storing the
 * presenter to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the three-tab manpower access layout.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class LinTabBindingBase extends ViewDataBinding {
    /**
     * Public and not final: setViewModel writes it, and the base constructor leaves it null.
     */
    public ManpowerAccessPresenter viewModel;

    public final Button secondTabButton;
    public final Button firstTabButton;
    public final Button thirdTabButton;
    public final FrameLayout container;
    public final LinearLayout linTab;

    /**
     * The buttons arrive in the order second, first, third, so a subclass that passes them in tab
     * order would swap the first two.
     */
    public LinTabBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button secondTabButton,
            Button firstTabButton,
            Button thirdTabButton,
            FrameLayout container,
            LinearLayout linTab) {
        super(bindingComponent, root, localFieldCount);
        this.secondTabButton = secondTabButton;
        this.firstTabButton = firstTabButton;
        this.thirdTabButton = thirdTabButton;
        this.container = container;
        this.linTab = linTab;

    }

    public abstract void setViewModel(ManpowerAccessPresenter viewModel);
}
