/*
 * Wires up the views of one inflated layout. The constructor collects 49 view slots from the root
 * with mapBindings and casts each slot by the index VIEW_IDS gives it. It hands those views to the
 * superclass and keeps slot 0 as the root ScrollView. A FuelViewModel arrives through setVariable
 * or setViewModel and is only stored. dirtyFlags, read and written under the instance lock, tracks
 * pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public class CngCalculatorBinding extends DataBindingBase2 {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view's resource id to its slot in the array mapBindings returns. The second
     * constructor reads obj[n] by these same numbers, so renumbering an entry here must be matched
     * in the cast list there.
     */
    public static final SparseIntArray VIEW_IDS;

    static  {
        // Numbering starts at 1 because slot 0 is read by the constructor as the root ScrollView,
        // which needs no entry here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolCng, 1);
        VIEW_IDS.put(R.id.toolbar_cng, 2);
        VIEW_IDS.put(R.id.customerTypeHeading, 3);
        VIEW_IDS.put(R.id.customerTypMandatetv, 4);
        VIEW_IDS.put(R.id.spCustType, 5);
        VIEW_IDS.put(R.id.viewLineCustType, 6);
        VIEW_IDS.put(R.id.stateTypeHeading, 7);
        VIEW_IDS.put(R.id.spState, 8);
        VIEW_IDS.put(R.id.viewLineState, 9);
        VIEW_IDS.put(R.id.prefCity, 10);
        VIEW_IDS.put(R.id.txtrefCity, 11);
        VIEW_IDS.put(R.id.viewLineRefCity, 12);
        VIEW_IDS.put(R.id.fuelTypeHeading, 13);
        VIEW_IDS.put(R.id.radioGroupFuelType, 14);
        VIEW_IDS.put(R.id.radioPetrol, 15);
        VIEW_IDS.put(R.id.radioDiesel, 16);
        VIEW_IDS.put(R.id.priceTxt, 17);
        VIEW_IDS.put(R.id.petrolDieselPrice, 18);
        VIEW_IDS.put(R.id.textDieselPrice, 19);
        VIEW_IDS.put(R.id.dividerCity, 20);
        VIEW_IDS.put(R.id.textCngPrice, 21);
        VIEW_IDS.put(R.id.dividerCngPrice, 22);
        VIEW_IDS.put(R.id.monthlyRunningInKm, 23);
        VIEW_IDS.put(R.id.linMonthlyKm, 24);
        VIEW_IDS.put(R.id.textMonthlyRunning, 25);
        VIEW_IDS.put(R.id.dividerMonthlyRunning, 26);
        VIEW_IDS.put(R.id.linMileagePetrolDiesel, 27);
        VIEW_IDS.put(R.id.textMileagePetrolDieselCar, 28);
        VIEW_IDS.put(R.id.dividerMileage, 29);
        VIEW_IDS.put(R.id.cngCalculatorBtn, 30);
        VIEW_IDS.put(R.id.linMileageVal, 31);
        VIEW_IDS.put(R.id.milegeVal, 32);
        VIEW_IDS.put(R.id.txtMilageVal, 33);
        VIEW_IDS.put(R.id.viewLineMilage, 34);
        VIEW_IDS.put(R.id.reLDailyMonthlyData, 35);
        VIEW_IDS.put(R.id.dailyVal, 36);
        VIEW_IDS.put(R.id.txtDaily, 37);
        VIEW_IDS.put(R.id.txtDispayNameDaily, 38);
        VIEW_IDS.put(R.id.txtRsDaily, 39);
        VIEW_IDS.put(R.id.txtMonthly, 40);
        VIEW_IDS.put(R.id.txtDispayName, 41);
        VIEW_IDS.put(R.id.txtRs, 42);
        VIEW_IDS.put(R.id.txtYearly, 43);
        VIEW_IDS.put(R.id.txtDispayNameMonthly, 44);
        VIEW_IDS.put(R.id.txtRsMonthly, 45);
        VIEW_IDS.put(R.id.linBottomText, 46);
        VIEW_IDS.put(R.id.fuelPriceUpdatedOn, 47);
        VIEW_IDS.put(R.id.fuelPriceReferenceCity, 48);
    }

    /**
     * Starts as -1 (all bits set) and is overwritten with 2 by the invalidateAll call at the end
     * of construction.
     */
    public long dirtyFlags = -1L;
    public final ScrollView scrollView;

    public CngCalculatorBinding(final DataBindingComponent component, final View root) {
        // 49 is the slot count: index 0 for the root plus indexes 1 to 48 from VIEW_IDS, so adding
        // a view needs both a new entry and a larger count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 49, INCLUDES, VIEW_IDS));
    }

    public CngCalculatorBinding(final DataBindingComponent component, final View root, final Object[] obj) {
        // Arguments are positional and several share a type, so a swapped index compiles and wires
        // the wrong view. A slot holding a different view class fails here with
        // ClassCastException.
        super(component, root, 0, (Button)obj[30], (TextView)obj[4], (TextView)obj[3], (LinearLayout)obj[36], (View)obj[20], (View)obj[22], (View)obj[29], (View)obj[26], (TextView)obj[48], (TextView)obj[47], (TextView)obj[13], (LinearLayout)obj[46], (LinearLayout)obj[27], (LinearLayout)obj[31], (LinearLayout)obj[24], (TextView)obj[32], (ConstraintLayout)obj[23], (TextView)obj[18], (TextView)obj[10], (ConstraintLayout)obj[17], (AppCompatRadioButton)obj[16], (RadioGroup)obj[14], (AppCompatRadioButton)obj[15], (RelativeLayout)obj[35], (AppCompatSpinner)obj[5], (AppCompatSpinner)obj[8], (TextView)obj[7], (EditText)obj[21], (EditText)obj[19], (EditText)obj[28], (EditText)obj[25], (AppBarLayout)obj[1], (CenteredToolbar)obj[2], (TextView)obj[37], (TextView)obj[41], (TextView)obj[38], (TextView)obj[44], (TextView)obj[33], (TextView)obj[40], (TextView)obj[42], (TextView)obj[39], (TextView)obj[45], (TextView)obj[43], (TextView)obj[11], (View)obj[6], (View)obj[34], (View)obj[12], (View)obj[9]);
        this.scrollView = (ScrollView)obj[0];
        // Clears the root view's tag once its slot has been read.
        this.scrollView.setTag(null);
        // Registers this binding on the root so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Stays true only when the id is the view model's; any other id returns false so the
        // caller knows the variable was not taken.
        boolean setter = true;
        // 101 is the binding variable id of the view model
        if (101 == variableId) {
            // The value is cast without a check, so an object that is not a FuelViewModel throws
            // ClassCastException.
            this.setViewModel((FuelViewModel)value);
        }
        else {
            setter = false;
        }
        return setter;
    }

    public void setViewModel(final FuelViewModel viewModel) {
        // Only stores the reference: it neither changes dirtyFlags nor calls requestRebind.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending flag without writing to any view, so hasPendingBindings returns
            // false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Takes the same lock as the writers, so the answer never reflects a half-finished
            // update.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 under the lock. For example, after this call hasPendingBindings returns
            // true until executeBindings resets the value to 0.
            this.dirtyFlags = 2L;
        }
        // Runs outside the lock and schedules the rebind that ends in executeBindings.
        this.requestRebind();
    }
}
