/*
 * Fills a ContentStDetailsBinding with the layout's views. The static block gives each view id a
 * slot number, mapBindings fills a 54-slot array by those numbers, and the three-argument
 * constructor casts slots 1 to 53, in order, into the parent constructor. Slot 0 is the root
 * LinearLayout, which is kept here. There are no variables and executeBindings binds nothing.
 * setDetails only stores the view model in the parent's field, and mDirtyFlags records whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for content_st_details, the stock-transfer details included in
 * activity_details_stock_transfer: the views of ContentStDetailsBinding in its constructor's order.
 */
public class ContentStDetailsBinding2 extends ContentStDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        // Each put pairs a view id with its slot in the bindings array; the numbers run 1 to 53
        // with no gaps, and slot 0 is left for the root. A slot number here must match the index
        // cast in the constructor. For example, R.id.btnSubmit goes to slot 3, which is cast to
        // Button and passed as the third view argument; changing either side alone hands the wrong
        // view to ContentStDetailsBinding or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvSummaryStatus, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
        sViewsWithIds.put(R.id.cardDetails, 4);
        sViewsWithIds.put(R.id.guidelineAction, 5);
        sViewsWithIds.put(R.id.llStatusCard, 6);
        sViewsWithIds.put(R.id.llApproveReject, 7);
        sViewsWithIds.put(R.id.llApprove, 8);
        sViewsWithIds.put(R.id.llReject, 9);
        sViewsWithIds.put(R.id.clActionRequired, 10);
        sViewsWithIds.put(R.id.cardAction, 11);
        sViewsWithIds.put(R.id.ivApprove, 12);
        sViewsWithIds.put(R.id.tvApprove, 13);
        sViewsWithIds.put(R.id.ivReject, 14);
        sViewsWithIds.put(R.id.tvReject, 15);
        sViewsWithIds.put(R.id.tvSummaryDate, 16);
        sViewsWithIds.put(R.id.tvSummarySubmittedBy, 17);
        sViewsWithIds.put(R.id.tvActionBy, 18);
        sViewsWithIds.put(R.id.tvSummaryStatusLabel, 19);
        sViewsWithIds.put(R.id.tvSummaryDateLabel, 20);
        sViewsWithIds.put(R.id.tvSummarySubmittedByLabel, 21);
        sViewsWithIds.put(R.id.tvActionByLabel, 22);
        sViewsWithIds.put(R.id.tvActionDateLabel, 23);
        sViewsWithIds.put(R.id.tvActionDate, 24);
        sViewsWithIds.put(R.id.tvActionRequiredTitle, 25);
        sViewsWithIds.put(R.id.tvOrderNumberTitle, 26);
        sViewsWithIds.put(R.id.tvOrderNumber, 27);
        sViewsWithIds.put(R.id.tvOrderDateTitle, 28);
        sViewsWithIds.put(R.id.tvOrderDate, 29);
        sViewsWithIds.put(R.id.tvOfftakeDateTitle, 30);
        sViewsWithIds.put(R.id.tvOfftakeDate, 31);
        sViewsWithIds.put(R.id.tvPplTitle, 32);
        sViewsWithIds.put(R.id.tvPpl, 33);
        sViewsWithIds.put(R.id.tvPlTitle, 34);
        sViewsWithIds.put(R.id.tvPl, 35);
        sViewsWithIds.put(R.id.tvVcTitle, 36);
        sViewsWithIds.put(R.id.tvVc, 37);
        sViewsWithIds.put(R.id.tvChassisNumberTitle, 38);
        sViewsWithIds.put(R.id.tvChassisNumber, 39);
        sViewsWithIds.put(R.id.tvManufacturingYearTitle, 40);
        sViewsWithIds.put(R.id.tvManufacturingYear, 41);
        sViewsWithIds.put(R.id.tvRequestingDealerTitle, 42);
        sViewsWithIds.put(R.id.tvRequestingDealerName, 43);
        sViewsWithIds.put(R.id.tvRequestingDealerRegion, 44);
        sViewsWithIds.put(R.id.tvSupplyingDealerTitle, 45);
        sViewsWithIds.put(R.id.tvSupplyingDealerName, 46);
        sViewsWithIds.put(R.id.tvSupplyingDealerRegion, 47);
        sViewsWithIds.put(R.id.tvReasonForTransferTitle, 48);
        sViewsWithIds.put(R.id.tvReasonForTransfer, 49);
        sViewsWithIds.put(R.id.tvTotalCountTitle, 50);
        sViewsWithIds.put(R.id.tvTotalCount, 51);
        sViewsWithIds.put(R.id.tvTotalOrderValueTitle, 52);
        sViewsWithIds.put(R.id.tvTotalOrderValue, 53);
    }

    public ContentStDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 54 is one more than the highest slot, so the array has room for the root plus slots 1 to
        // 53.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    public ContentStDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the slot numbers 1 through 53 in order, and each cast type must
        // match the view the layout gives that id, or construction fails at the cast.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (TextView) bindings[2], (Button) bindings[3], (CardView)
                bindings[4], (Guideline) bindings[5], (LinearLayout) bindings[6], (LinearLayout)
                bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (ConstraintLayout) bindings[10], (CardView) bindings[11], (ImageView) bindings[12],
                (TextView) bindings[13], (ImageView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21],
                (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24],
                (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27],
                (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30],
                (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33],
                (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36],
                (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39],
                (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42],
                (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[45],
                (TextView) bindings[46], (TextView) bindings[47], (TextView) bindings[48],
                (TextView) bindings[49], (TextView) bindings[50], (TextView) bindings[51],
                (TextView) bindings[52], (TextView) bindings[53]);
        // Set only after the parent has received all views; invalidateAll then lowers it to 1 and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the value; ActivityStDetailsBinding passes the details view model down.
     */
    @Override
    public void setDetails(DetailsViewModel details) {
        // details is declared in ContentStDetailsBinding; the assignment neither locks nor marks
        // the binding dirty, so no rebind follows.
        this.details = details;
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout reads a variable, so the pass only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock as the reads above; requestRebind runs outside it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
