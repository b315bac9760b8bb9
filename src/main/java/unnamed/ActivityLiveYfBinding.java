/*
 * Holds view references and a view model slot that screens can read without knowing the concrete
 * binding class. Nothing here maps views or runs bindings; the subclass supplies both.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

/**
 * Base binding for the live yellow-form and booking screens: toolbar, fragment container and empty
 * text.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class ActivityLiveYfBinding extends ViewDataBinding {
    /**
     * Not final and never assigned in this class, so it is null until something outside sets it.
     */
    public BookingGfViewModel viewModel;

    public final CenteredToolbar appBarBookingGf;
    public final FrameLayout container;
    public final TextView txtNoData;

    public ActivityLiveYfBinding(Object bindingComponent, View root, int localFieldCount,
            CenteredToolbar appBarBookingGf,
            FrameLayout container,
            TextView txtNoData) {
        super(bindingComponent, root, localFieldCount);
        this.appBarBookingGf = appBarBookingGf;
        this.container = container;
        this.txtNoData = txtNoData;

    }
}
