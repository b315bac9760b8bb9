/*
 * Base data-binding class for a layout with a list and a title. Subclass constructors pass in both
 * views, which stay final, while the presenter in viewModel can be reassigned at any time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDealershipBinding2 extends ViewDataBinding {

    public MpAlertsPresenter viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public BaseDealershipBinding2(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
