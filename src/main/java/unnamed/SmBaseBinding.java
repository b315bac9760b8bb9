/*
 * Holds three view references and a public viewModel field for subclasses. The constructor passes
 * its first three arguments up to ViewDataBinding and adds no binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the sales-manager list: heading, list and empty text.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class SmBaseBinding extends ViewDataBinding {
    /**
     * A plain public field, not an observable one, so assigning it does not cause a rebind by
     * itself.
     */
    public HierarchyPresenter viewModel;

    public final TextView headingTxt;
    public final RecyclerView rvSmListView;
    public final TextView txtNoData;

    public SmBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView headingTxt,
            RecyclerView rvSmListView,
            TextView txtNoData) {
        super(bindingComponent, root, localFieldCount);
        this.headingTxt = headingTxt;
        this.rvSmListView = rvSmListView;
        this.txtNoData = txtNoData;

    }
}
