/*
 * Abstract data binding for three count cards, each a CardView holding an ImageView, a value
 * TextView and a label TextView, laid out against six guidelines. The subclass passes all eighteen
 * views to the constructor, which stores them in final fields after ViewDataBinding is built. The
 * viewModel field is the only mutable state, and it starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the manpower dashboard CA breakup cards.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class BaseCaBreakupBinding extends ViewDataBinding {
    /**
     * Holds a DashboardPresenter once the subclass stores one; it is public and not final, so any
     * caller can replace it.
     */
    public DashboardPresenter viewModel;

    /**
     * The three cards are cardViewTotalCaCount, cardViewWithoutCheckInCaCount and
     * cardViewWithoutRegCaCount, and each has an image and text pair below with a matching name.
     */
    public final CardView cardViewTotalCaCount;
    public final CardView cardViewWithoutCheckInCaCount;
    public final CardView cardViewWithoutRegCaCount;
    /**
     * Guideline views only position other views in a ConstraintLayout and draw nothing, so
     * guideline1 to guideline6 carry no content.
     */
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    /**
     * One ImageView for each card, named after the card's count: without check-in, without
     * registration, and total.
     */
    public final ImageView imageViewCaSWithoutCheckIn;
    public final ImageView imageViewCaSWithoutRegistration;
    public final ImageView imageViewTotalCaS;
    /**
     * The text views come in pairs, a value view and its Label view, for example textViewTotalCaS
     * with textViewTotalCaSLabel, so a card's number and caption are set separately.
     */
    public final TextView textViewCaSWithoutCheckIn;
    public final TextView textViewCaSWithoutCheckInLabel;
    public final TextView textViewCaSWithoutRegistration;
    public final TextView textViewCaSWithoutRegistrationLabel;
    public final TextView textViewTotalCaS;
    public final TextView textViewTotalCaSLabel;

    /**
     * The parameters contain runs of one type: three CardViews, six Guidelines, three ImageViews
     * and six TextViews. A reordered argument compiles but puts one card's number or label into
     * another card's field.
     */
    public BaseCaBreakupBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardViewTotalCaCount,
            CardView cardViewWithoutCheckInCaCount,
            CardView cardViewWithoutRegCaCount,
            Guideline guideline1,
            Guideline guideline2,
            Guideline guideline3,
            Guideline guideline4,
            Guideline guideline5,
            Guideline guideline6,
            ImageView imageViewCaSWithoutCheckIn,
            ImageView imageViewCaSWithoutRegistration,
            ImageView imageViewTotalCaS,
            TextView textViewCaSWithoutCheckIn,
            TextView textViewCaSWithoutCheckInLabel,
            TextView textViewCaSWithoutRegistration,
            TextView textViewCaSWithoutRegistrationLabel,
            TextView textViewTotalCaS,
            TextView textViewTotalCaSLabel) {
        // ViewDataBinding is built first; only then are the views stored, each exactly once.
        super(bindingComponent, root, localFieldCount);
        this.cardViewTotalCaCount = cardViewTotalCaCount;
        this.cardViewWithoutCheckInCaCount = cardViewWithoutCheckInCaCount;
        this.cardViewWithoutRegCaCount = cardViewWithoutRegCaCount;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.imageViewCaSWithoutCheckIn = imageViewCaSWithoutCheckIn;
        this.imageViewCaSWithoutRegistration = imageViewCaSWithoutRegistration;
        this.imageViewTotalCaS = imageViewTotalCaS;
        this.textViewCaSWithoutCheckIn = textViewCaSWithoutCheckIn;
        this.textViewCaSWithoutCheckInLabel = textViewCaSWithoutCheckInLabel;
        this.textViewCaSWithoutRegistration = textViewCaSWithoutRegistration;
        this.textViewCaSWithoutRegistrationLabel = textViewCaSWithoutRegistrationLabel;
        this.textViewTotalCaS = textViewTotalCaS;
        this.textViewTotalCaSLabel = textViewTotalCaSLabel;

    }
}
