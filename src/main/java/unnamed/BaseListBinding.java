/*
 * Abstract data binding for a list screen, holding its root, RecyclerView, title and empty-state
 * TextView as final fields. It also has two mutable slots, a DealershipViewModel2 and a
 * DealershipModel item. Neither slot is set here, so both start null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for division and dealership lists: root, list, title and empty text.
 * The generated subclass passes the views in; they are fixed at construction; mViewModel is set by
 * the subclass.
 */
public abstract class BaseListBinding extends ViewDataBinding {
    public DealershipViewModel2 mViewModel;
    public DealershipModel mItem;

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvDealership;
    public final TextView txtDealershipListTitle;
    public final TextView txtNoData;

    /**
     * The title and empty-text views are both TextView, so their order in the subclass call must
     * match the parameter order or the two fields swap.
     */
    public BaseListBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            RecyclerView rvDealership,
            TextView txtDealershipListTitle,
            TextView txtNoData) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rvDealership = rvDealership;
        this.txtDealershipListTitle = txtDealershipListTitle;
        this.txtNoData = txtNoData;

    }
}
