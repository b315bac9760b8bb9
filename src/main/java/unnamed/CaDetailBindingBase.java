/*
 * Holds a typed reference to every view of the CA detail card, so code can reach the views without
 * findViewById. A generated subclass inflates the layout, finds each view and passes all of them
 * to the constructor in one call, which stores them in final fields. ViewDataBinding keeps the
 * root and the binding component. innerCardView and noMappedUser are bindings of included layouts
 * rather than plain views, so their own views are one level further down.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;

/**
 * Base binding for the CA detail card of fragment_retail_tl.
 * The generated subclass passes the views in; they are fixed at construction; detail is set by the
 * subclass.
 */
public abstract class CaDetailBindingBase extends ViewDataBinding {
    /**
     * This is the only field that is neither final nor assigned here. It stays null until the
     * subclass stores a DetailData in it, and nothing in this class reads it.
     */
    public DetailData detail;

    public final TextView caHeadingTxt;
    public final TextView caNameView;
    public final ImageView callClick;
    public final CardView cardTLDetails;
    public final TextView crmIdView;
    public final TextView dealerView;
    public final View divider;
    public final TextView divisionTxt;
    public final TextView divisionView;
    public final ImageView emailClick;
    public final Guideline guideline2;
    public final Guideline guidelineNudge;
    /**
     * This is the binding of the included inner card, not a View. Reach its views through its own
     * fields.
     */
    public final InnerCardViewBinding innerCardView;
    public final ConstraintLayout mainLayout;
    public final TextView mobileNoView;
    public final TextView mobileTxt;
    public final TextView nameTxt;
    /**
     * This is the binding of the included no-user layout, and its views are reached the same way.
     */
    public final NoUserMappedViewBinding noMappedUser;
    public final RecyclerView rvCa;
    public final ImageView smsClick;
    public final ImageView telegramClick;
    public final TextView tlHeadingTxt;
    public final TextView tvCrmIdTitle;
    public final TextView tvDealerNameTitle;
    public final TextView tvPositionNameTitle;
    public final TextView tvPositionNameValue;
    public final TextView txtNoData;
    /**
     * view, view1, view2 and viewTelegm are plain Views, so no TextView or ImageView methods are
     * available on them without a cast.
     */
    public final View view;
    public final View view1;
    public final View view2;
    public final View viewTelegm;
    public final ImageView whatsappClick;

    /**
     * The parameters must come in exactly the order the generated subclass passes them. Every one
     * of them has a view type, so a swap of two same-typed arguments would compile but bind the
     * wrong view. localFieldCount sizes ViewDataBinding's table of observed fields.
     */
    public CaDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView caHeadingTxt,
            TextView caNameView,
            ImageView callClick,
            CardView cardTLDetails,
            TextView crmIdView,
            TextView dealerView,
            View divider,
            TextView divisionTxt,
            TextView divisionView,
            ImageView emailClick,
            Guideline guideline2,
            Guideline guidelineNudge,
            InnerCardViewBinding innerCardView,
            ConstraintLayout mainLayout,
            TextView mobileNoView,
            TextView mobileTxt,
            TextView nameTxt,
            NoUserMappedViewBinding noMappedUser,
            RecyclerView rvCa,
            ImageView smsClick,
            ImageView telegramClick,
            TextView tlHeadingTxt,
            TextView tvCrmIdTitle,
            TextView tvDealerNameTitle,
            TextView tvPositionNameTitle,
            TextView tvPositionNameValue,
            TextView txtNoData,
            View view,
            View view1,
            View view2,
            View viewTelegm,
            ImageView whatsappClick) {
        // Java requires this call first. The views are assigned only after ViewDataBinding has
        // stored the root and the component.
        super(bindingComponent, root, localFieldCount);
        this.caHeadingTxt = caHeadingTxt;
        this.caNameView = caNameView;
        this.callClick = callClick;
        this.cardTLDetails = cardTLDetails;
        this.crmIdView = crmIdView;
        this.dealerView = dealerView;
        this.divider = divider;
        this.divisionTxt = divisionTxt;
        this.divisionView = divisionView;
        this.emailClick = emailClick;
        this.guideline2 = guideline2;
        this.guidelineNudge = guidelineNudge;
        this.innerCardView = innerCardView;
        this.mainLayout = mainLayout;
        this.mobileNoView = mobileNoView;
        this.mobileTxt = mobileTxt;
        this.nameTxt = nameTxt;
        this.noMappedUser = noMappedUser;
        this.rvCa = rvCa;
        this.smsClick = smsClick;
        this.telegramClick = telegramClick;
        this.tlHeadingTxt = tlHeadingTxt;
        this.tvCrmIdTitle = tvCrmIdTitle;
        this.tvDealerNameTitle = tvDealerNameTitle;
        this.tvPositionNameTitle = tvPositionNameTitle;
        this.tvPositionNameValue = tvPositionNameValue;
        this.txtNoData = txtNoData;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.viewTelegm = viewTelegm;
        this.whatsappClick = whatsappClick;

    }
}
