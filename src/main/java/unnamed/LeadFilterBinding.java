/*
 * Connects a lead filter form layout through the androidx data binding library and routes its four
 * button clicks to a LeadCategoryPresenter. The constructor takes its views from the bindings
 * array, creates one ClickHandler per button numbered 1 to 4, then invalidates everything so the
 * first executeBindings attaches those handlers. setViewModel later stores the presenter and
 * requests a rebind. onClick reads the current presenter when the tap happens, so taps before a
 * presenter is set do nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

public class LeadFilterBinding extends BaseBinding4 implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 4 are not listed here, which leaves these ids slots 5 to 38. Together with those
     * five slots this gives the 39 entries passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    /**
     * Bit 2 means the click listeners need attaching, and bit 1 is set when a presenter is
     * assigned. The constructor sets -1, but invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.cardetails, 6);
        sViewsWithIds.put(R.id.customer_by_name, 7);
        sViewsWithIds.put(R.id.constraintLayouts, 8);
        sViewsWithIds.put(R.id.ll_zone_resign, 9);
        sViewsWithIds.put(R.id.ll_zone, 10);
        sViewsWithIds.put(R.id.zoneLable, 11);
        sViewsWithIds.put(R.id.sp_zone1, 12);
        sViewsWithIds.put(R.id.ll_region, 13);
        sViewsWithIds.put(R.id.sp_region1, 14);
        sViewsWithIds.put(R.id.dl_dn, 15);
        sViewsWithIds.put(R.id.sp_dn, 16);
        sViewsWithIds.put(R.id.search_name, 17);
        sViewsWithIds.put(R.id.exchangeVehiclalNameLinearLayout, 18);
        sViewsWithIds.put(R.id.last_name_filter, 19);
        sViewsWithIds.put(R.id.mobile, 20);
        sViewsWithIds.put(R.id.mobile_number_filter, 21);
        sViewsWithIds.put(R.id.oppty_id, 22);
        sViewsWithIds.put(R.id.searchByDateHeading, 23);
        sViewsWithIds.put(R.id.constraintLayout, 24);
        sViewsWithIds.put(R.id.fromHeading, 25);
        sViewsWithIds.put(R.id.toHeading, 26);
        sViewsWithIds.put(R.id.from_filter, 27);
        sViewsWithIds.put(R.id.toFilter, 28);
        sViewsWithIds.put(R.id.dateDesclaimer, 29);
        sViewsWithIds.put(R.id.sales_stage_title, 30);
        sViewsWithIds.put(R.id.constarintLayout2, 31);
        sViewsWithIds.put(R.id.ll1, 32);
        sViewsWithIds.put(R.id.ll2, 33);
        sViewsWithIds.put(R.id.ll3, 34);
        sViewsWithIds.put(R.id.leadClassificationEdt, 35);
        sViewsWithIds.put(R.id.ll4, 36);
        sViewsWithIds.put(R.id.leadCategoryEdt, 37);
        sViewsWithIds.put(R.id.linBottom, 38);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a flag set while binding runs is kept
            // for the next pass rather than lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 rebinds listeners. For example, flags of 1 after setViewModel alone give 1 &
        // 2 = 0, so the listeners stay as they are. They need no rebind for a new presenter
        // because onClick looks the presenter up at click time.
        if ((j & 2) != 0) {
            this.clearButton.setOnClickListener(this.mCallback3);
            this.refreshDropdown.setOnClickListener(this.mCallback2);
            this.submitDropdown.setOnClickListener(this.mCallback1);
            this.dismissButton.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2, the bit executeBindings acts on, then asks for a rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public LeadFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 39 slots: the root, four views not listed in the id map, and the 34 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public LeadFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[0], (Button) bindings[3], (RelativeLayout) bindings[31], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[29], (LinearLayout) bindings[15], (LinearLayout) bindings[18], (EditText) bindings[27], (TextView) bindings[25], (EditText) bindings[19], (AutoCompleteTextView) bindings[37], (AutoCompleteTextView) bindings[35], (LinearLayout) bindings[38], (LinearLayout) bindings[32], (LinearLayout) bindings[33], (LinearLayout) bindings[34], (LinearLayout) bindings[36], (LinearLayout) bindings[13], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (AutoCompleteTextView) bindings[2], (TextView) bindings[20], (EditText) bindings[21], (EditText) bindings[22], (AutoCompleteTextView) bindings[1], (TextView) bindings[30], (ScrollView) bindings[5], (Button) bindings[4], (TextView) bindings[23], (TextView) bindings[17], (AutoCompleteTextView) bindings[16], (AutoCompleteTextView) bindings[14], (AutoCompleteTextView) bindings[12], (EditText) bindings[28], (TextView) bindings[26], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.refreshDropdown.setTag(null);
        this.submitDropdown.setTag(null);
        this.dismissButton.setTag(null);
        setRootTag(root);
        // The int given to each ClickHandler is the source id that onClick switches on: 1 submit,
        // 2 refresh, 3 clear, 4 dismiss. These match the listeners set in executeBindings.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        // Called last, so all four handlers exist before any bind attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 27, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false.
        if (27 == variableId) {
            setViewModel((LeadCategoryPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(LeadCategoryPresenter viewModel) {
        this.mViewModel = viewModel;
        // Sets bit 1 under the same lock executeBindings uses, then notifies observers and
        // requests a rebind. Because executeBindings acts only on bit 2, that rebind leaves the
        // listeners as they are.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        return;
                    }
                    LeadCategoryPresenter leadCategoryPresenter = this.mViewModel;
                    if (leadCategoryPresenter != null) {
                        leadCategoryPresenter.onDismiss();
                        return;
                    }
                    return;
                }
                LeadCategoryPresenter leadCategoryPresenter2 = this.mViewModel;
                if (leadCategoryPresenter2 != null) {
                    leadCategoryPresenter2.onClear();
                    return;
                }
                return;
            }
            LeadCategoryPresenter leadCategoryPresenter3 = this.mViewModel;
            if (leadCategoryPresenter3 != null) {
                leadCategoryPresenter3.onRefresh();
                return;
            }
            return;
        }
        LeadCategoryPresenter leadCategoryPresenter4 = this.mViewModel;
        if (leadCategoryPresenter4 != null) {
            leadCategoryPresenter4.onSubmit();
        }
    }
}
