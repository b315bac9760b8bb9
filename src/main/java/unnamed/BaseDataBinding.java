/*
 * Abstract data binding that exposes two ConstraintLayouts, a CardView and a TextView as final
 * fields, plus a CardModel slot named mData. The constructor builds ViewDataBinding first and then
 * stores each view once, while mData stays null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the "no user mapped" white card.
 * The generated subclass passes the views in; they are fixed at construction; mData is set by the
 * subclass.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public CardModel mData;

    public final ConstraintLayout cardConstraintLayout;
    public final ConstraintLayout rootLayout;
    public final CardView noUserCardViewDetails;
    public final TextView noUserMapped;

    /**
     * cardConstraintLayout and rootLayout are both ConstraintLayout and sit next to each other, so
     * swapping them in the subclass call compiles but binds each name to the other layout.
     */
    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout cardConstraintLayout,
            ConstraintLayout rootLayout,
            CardView noUserCardViewDetails,
            TextView noUserMapped) {
        super(bindingComponent, root, localFieldCount);
        this.cardConstraintLayout = cardConstraintLayout;
        this.rootLayout = rootLayout;
        this.noUserCardViewDetails = noUserCardViewDetails;
        this.noUserMapped = noUserMapped;

    }
}
