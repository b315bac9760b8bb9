/*
 * Data-binding class for a pending-requests layout with a list, an empty-records text, a bottom
 * button row and one action button. The constructor maps five views, builds a ClickHandler that
 * forwards clicks to onClick, and invalidates so that the first executeBindings attaches that
 * handler to the button. Clicks then reach the presenter's onActionClicked. The presenter is read
 * at click time, so setting it after binding still takes effect.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;

public class PendingRequestsBinding3 extends PendingBaseBinding  implements ClickHandler.ClickListener {

    /**
     * No layouts are included.
     */
    public static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

    /**
     * Slots for views located by id; slots 0 and 1 are not listed and are the two views whose
     * binding tags the constructor clears.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rvPending_requests, 2);
        viewIds.put(R.id.vd_norecords, 3);
        viewIds.put(R.id.mLlayoutBottomButtons, 4);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    public long dirtyFlags = -1;

    public PendingRequestsBinding3(DataBindingComponent rootComponent, View rootView) {
        this(rootComponent, rootView, ViewDataBinding.mapBindings(rootComponent, rootView, 5, EMPTY_INCLUDES, viewIds));
    }

    public PendingRequestsBinding3(DataBindingComponent rootComponent, View root, Object[] mappedViews) {
        super(rootComponent, root, 0
                , (Button) mappedViews[1]
                , (LinearLayout) mappedViews[4]
                , (RecyclerView) mappedViews[2]
                , (TextView) mappedViews[3]
        );
        actionButton.setTag(null);
        rootLayout = (ConstraintLayout) mappedViews[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick as viewId; onClick does not look at it because
        // only the action button uses this handler.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable (int variableId, Object value) {
        // Only variable id 67 is accepted, routed to setPresenter; any other id returns false.
        switch (variableId) {
            case 67 :
                setPresenter((PendingPresenter) value);
                return true;
        }
        return false;
    }

    /**
     * Sets the given value as the presenter variable.
     */
    public void setPresenter(PendingPresenter value) {
        this.presenter = value;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed; executeBindings does not test it, so a
            // presenter change alone does not re-attach the click handler.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override public final void onClick(int viewId, View view) {
        PendingPresenter presenter = this.presenter;
        // A click with no presenter set is ignored.
        boolean presenterNotNull = presenter != null;
        if (presenterNotNull) {
            presenter.onActionClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, then used outside it, so bits set
            // during the rebind remain for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2, which invalidateAll sets, attaches the click handler.
        if ((dirtyFlags & 0x2L) != 0)  {
            {
                this.actionButton.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
