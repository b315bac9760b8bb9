/*
 * Data-binding class for a team-lead and CA list layout. Static tables map the layout's view ids
 * and one included layout to slots in a 36-entry bindings array. The constructor casts those slots
 * into the typed fields of ManPowerListItemBinding. mDirtyFlags tracks pending work. invalidateAll
 * sets it and requests a rebind. executeBindings clears it and runs the included no-user-mapped
 * binding. hasPendingBindings reports pending work from either this binding or that child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;

public class TeamLeadCaListBinding extends ManPowerListItemBinding{

    /**
     * Slot 1, the root constraint layout, holds the include of no_user_mapped_view, whose binding
     * lands in slot 4; 36 matches the bindings array size.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0, 1, 2 and 4 are not listed
     * here; 4 comes from the include table.
     */
    public static final SparseIntArray sViewsWithIds;
    public final NestedScrollView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings resets it.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, new String[]{"no_user_mapped_view"},
                new int[]{4},
                new int[]{R.layout.no_user_mapped_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_card_view, 3);
        sViewsWithIds.put(R.id.smHeadingTxt, 5);
        sViewsWithIds.put(R.id.cardTLDetails, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.nameTxt, 8);
        sViewsWithIds.put(R.id.mobileTxt, 9);
        sViewsWithIds.put(R.id.caNameView, 10);
        sViewsWithIds.put(R.id.mobileNoView, 11);
        sViewsWithIds.put(R.id.tvCrmIdTitle, 12);
        sViewsWithIds.put(R.id.crmIdView, 13);
        sViewsWithIds.put(R.id.tvDealerNameTitle, 14);
        sViewsWithIds.put(R.id.dealerView, 15);
        sViewsWithIds.put(R.id.tvPositionNameTitle, 16);
        sViewsWithIds.put(R.id.tvPositionNameValue, 17);
        sViewsWithIds.put(R.id.divisionTxt, 18);
        sViewsWithIds.put(R.id.divisionView, 19);
        sViewsWithIds.put(R.id.divider, 20);
        sViewsWithIds.put(R.id.view, 21);
        sViewsWithIds.put(R.id.view1, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.smsClick, 24);
        sViewsWithIds.put(R.id.whatsappClick, 25);
        sViewsWithIds.put(R.id.callClick, 26);
        sViewsWithIds.put(R.id.emailClick, 27);
        sViewsWithIds.put(R.id.telegramClick, 28);
        sViewsWithIds.put(R.id.view_telegm, 29);
        sViewsWithIds.put(R.id.guideline_nudge, 30);
        sViewsWithIds.put(R.id.tlHeadingTxt, 31);
        sViewsWithIds.put(R.id.rvTLListView, 32);
        sViewsWithIds.put(R.id.caHeadingTxt, 33);
        sViewsWithIds.put(R.id.caTLListView, 34);
        sViewsWithIds.put(R.id.txtNoData, 35);
    }

    public TeamLeadCaListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 36-slot array using the include
        // and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public TeamLeadCaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 3 is a plain view
        // wrapped with InnerCardViewBinding.bind, and a missing view stays null.
        super(bindingComponent, root, 1
                , (TextView) bindings[33]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[34]
                , (ImageView) bindings[26]
                , (ConstraintLayout) bindings[2]
                , (CardView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (View) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[27]
                , (Guideline) bindings[7]
                , (Guideline) bindings[30]
                , bindings[3] != null ? InnerCardViewBinding.bind((View) bindings[3]) : null
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (NoUserMappedViewBinding) bindings[4]
                , (RecyclerView) bindings[32]
                , (TextView) bindings[5]
                , (ImageView) bindings[24]
                , (ImageView) bindings[28]
                , (TextView) bindings[31]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[35]
                , (View) bindings[21]
                , (View) bindings[22]
                , (View) bindings[23]
                , (View) bindings[29]
                , (ImageView) bindings[25]
        );
        // Clears the tags on slots 1, 2 and 0 once the bindings array has been built from them.
        this.constraintLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.noUserMappedView);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 82 is the id for the details model; any other id returns false to tell the caller the
        // variable was not taken.
        if (82 == variableId) {
            setDetailsModel((DetailsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailsModel(DetailsModel detailsModel) {
        // Only stores the model; it sets no dirty flag and requests no rebind.
        this.detailsModel =  detailsModel;
    }

    @Override
    public void executeBindings() {
        // Synchronized so the reset cannot interleave with invalidateAll or hasPendingBindings on
        // another thread.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.noUserMappedView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding clean, unexecuted work in the included child still counts as
        // pending.
        if (this.noUserMappedView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending. Example: after this call, hasPendingBindings
            // returns true until executeBindings sets the flag back to 0.
            this.mDirtyFlags = 4;
        }
        // The child is invalidated too, and requestRebind schedules executeBindings for both.
        this.noUserMappedView.invalidateAll();
        requestRebind();
    }
}
