package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the title, list and empty-state views the subclass passes in. All are final and set once;
 * only the view model is reassignable.
 */
public abstract class BaseListHeaderBinding extends ViewDataBinding {

    public ScreenModel viewModel;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public BaseListHeaderBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
