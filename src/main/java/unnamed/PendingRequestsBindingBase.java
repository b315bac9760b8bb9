/*
 * Holds the views of the manpower-approval pending list and the PendingModel slot the layout binds
 * to. The views are the request list and the no-records text, set once by the constructor. Unlike
 * PendingBaseBinding, it has no action button or bottom bar.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the manpower-approval pending list.
 * The generated subclass passes the views in; they are fixed at construction; pendingModel is set
 * by the subclass.
 */
public abstract class PendingRequestsBindingBase extends ViewDataBinding {
    public PendingModel pendingModel;

    public final RecyclerView rvPendingRequests;
    public final TextView vdNorecords;

    public PendingRequestsBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvPendingRequests,
            TextView vdNorecords) {
        super(bindingComponent, root, localFieldCount);
        this.rvPendingRequests = rvPendingRequests;
        this.vdNorecords = vdNorecords;

    }
}
