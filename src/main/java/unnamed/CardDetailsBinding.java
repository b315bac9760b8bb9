/*
 * Binds a card layout through the data-binding framework, with a constraint layout root, a card
 * view, an inner constraint layout and a text view. The static id table tells mapBindings which
 * slot of a four-slot array each view goes into, and the constructor passes those slots to the
 * base class. The dirty-flag methods tell the framework whether a rebind is still due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class CardDetailsBinding extends BaseDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts nonzero, so a new binding reports pending work until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noUserCardViewDetails, 1);
        sViewsWithIds.put(R.id.cardConstraintLayout, 2);
        sViewsWithIds.put(R.id.noUserMapped, 3);
    }

    public CardDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root view, and slots 1 to 3 hold the views at the indices put in
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 82 is handled; any other id returns false, so the framework knows the
        // variable was not set here.
        if (82 == variableId) {
            setData((CardModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable CardModel Data) {
        this.mData = Data;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
