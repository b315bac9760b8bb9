/*
 * Exposes each view of a fuel-cost calculator layout as a public final field, so code holding the
 * binding reads views directly instead of looking them up by id. A generated subclass builds the
 * views and passes them all to the one constructor. That constructor hands the root to
 * ViewDataBinding first, then stores each view under the field of the same name. The only mutable
 * state is the FuelViewModel reference, which starts as null and is independent of the view
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

/**
 * Base binding for the CNG calculator screen.
 * The generated subclass passes the views in; they are fixed at construction; viewModel is set by
 * the subclass.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it reads null until assigned after
     * construction.
     */
    public FuelViewModel viewModel;

    /**
     * Fields are declared in name order, which is also the constructor's parameter order; keeping
     * both orders identical is what lets the positional call line up.
     */
    public final Button cngCalculatorBtn;
    public final TextView customerTypMandatetv;
    public final TextView customerTypeHeading;
    public final LinearLayout dailyVal;
    public final View dividerCity;
    public final View dividerCngPrice;
    public final View dividerMileage;
    public final View dividerMonthlyRunning;
    public final TextView fuelPriceReferenceCity;
    public final TextView fuelPriceUpdatedOn;
    public final TextView fuelTypeHeading;
    public final LinearLayout linBottomText;
    public final LinearLayout linMileagePetrolDiesel;
    public final LinearLayout linMileageVal;
    public final LinearLayout linMonthlyKm;
    /**
     * milegeVal and txtMilageVal keep their spellings; both are TextViews, separate from the
     * linMileageVal and linMileagePetrolDiesel layouts.
     */
    public final TextView milegeVal;
    public final ConstraintLayout monthlyRunningInKm;
    public final TextView petrolDieselPrice;
    public final TextView prefCity;
    public final ConstraintLayout priceTxt;
    public final AppCompatRadioButton radioDiesel;
    public final RadioGroup radioGroupFuelType;
    public final AppCompatRadioButton radioPetrol;
    public final RelativeLayout reLDailyMonthlyData;
    /**
     * spCustType and spState are the layout's two spinners; neither gets an adapter or a listener
     * from this class.
     */
    public final AppCompatSpinner spCustType;
    public final AppCompatSpinner spState;
    public final TextView stateTypeHeading;
    /**
     * textCngPrice, textDieselPrice, textMileagePetrolDieselCar and textMonthlyRunning are the
     * only EditText fields, so any value a user types into this layout is read from these four as
     * raw text.
     */
    public final EditText textCngPrice;
    public final EditText textDieselPrice;
    public final EditText textMileagePetrolDieselCar;
    public final EditText textMonthlyRunning;
    /**
     * toolCng holds the AppBarLayout and toolbarCng the CenteredToolbar, the same pair of types
     * DataBindingBase keeps as appBar and toolbar.
     */
    public final AppBarLayout toolCng;
    public final CenteredToolbar toolbarCng;
    public final TextView txtDaily;
    public final TextView txtDispayName;
    public final TextView txtDispayNameDaily;
    public final TextView txtDispayNameMonthly;
    public final TextView txtMilageVal;
    public final TextView txtMonthly;
    public final TextView txtRs;
    public final TextView txtRsDaily;
    public final TextView txtRsMonthly;
    public final TextView txtYearly;
    public final TextView txtrefCity;
    /**
     * The four viewLine fields and four divider fields are typed as plain View, so only View-level
     * calls such as visibility changes apply without a cast.
     */
    public final View viewLineCustType;
    public final View viewLineMilage;
    public final View viewLineRefCity;
    public final View viewLineState;

    /**
     * Takes 48 views by position after the three ViewDataBinding arguments. Many neighbours share
     * a type (runs of TextView, View and EditText), so a caller that swaps two of them still
     * compiles but binds each field to the other's view.
     */
    public DataBindingBase2(Object bindingComponent, View root, int localFieldCount,
            Button cngCalculatorBtn,
            TextView customerTypMandatetv,
            TextView customerTypeHeading,
            LinearLayout dailyVal,
            View dividerCity,
            View dividerCngPrice,
            View dividerMileage,
            View dividerMonthlyRunning,
            TextView fuelPriceReferenceCity,
            TextView fuelPriceUpdatedOn,
            TextView fuelTypeHeading,
            LinearLayout linBottomText,
            LinearLayout linMileagePetrolDiesel,
            LinearLayout linMileageVal,
            LinearLayout linMonthlyKm,
            TextView milegeVal,
            ConstraintLayout monthlyRunningInKm,
            TextView petrolDieselPrice,
            TextView prefCity,
            ConstraintLayout priceTxt,
            AppCompatRadioButton radioDiesel,
            RadioGroup radioGroupFuelType,
            AppCompatRadioButton radioPetrol,
            RelativeLayout reLDailyMonthlyData,
            AppCompatSpinner spCustType,
            AppCompatSpinner spState,
            TextView stateTypeHeading,
            EditText textCngPrice,
            EditText textDieselPrice,
            EditText textMileagePetrolDieselCar,
            EditText textMonthlyRunning,
            AppBarLayout toolCng,
            CenteredToolbar toolbarCng,
            TextView txtDaily,
            TextView txtDispayName,
            TextView txtDispayNameDaily,
            TextView txtDispayNameMonthly,
            TextView txtMilageVal,
            TextView txtMonthly,
            TextView txtRs,
            TextView txtRsDaily,
            TextView txtRsMonthly,
            TextView txtYearly,
            TextView txtrefCity,
            View viewLineCustType,
            View viewLineMilage,
            View viewLineRefCity,
            View viewLineState) {
        // Java requires the superclass to be initialised first; it receives the binding component,
        // root view and local field count untouched, and only then are the view fields copied.
        super(bindingComponent, root, localFieldCount);
        this.cngCalculatorBtn = cngCalculatorBtn;
        this.customerTypMandatetv = customerTypMandatetv;
        this.customerTypeHeading = customerTypeHeading;
        this.dailyVal = dailyVal;
        this.dividerCity = dividerCity;
        this.dividerCngPrice = dividerCngPrice;
        this.dividerMileage = dividerMileage;
        this.dividerMonthlyRunning = dividerMonthlyRunning;
        this.fuelPriceReferenceCity = fuelPriceReferenceCity;
        this.fuelPriceUpdatedOn = fuelPriceUpdatedOn;
        this.fuelTypeHeading = fuelTypeHeading;
        this.linBottomText = linBottomText;
        this.linMileagePetrolDiesel = linMileagePetrolDiesel;
        this.linMileageVal = linMileageVal;
        this.linMonthlyKm = linMonthlyKm;
        this.milegeVal = milegeVal;
        this.monthlyRunningInKm = monthlyRunningInKm;
        this.petrolDieselPrice = petrolDieselPrice;
        this.prefCity = prefCity;
        this.priceTxt = priceTxt;
        this.radioDiesel = radioDiesel;
        this.radioGroupFuelType = radioGroupFuelType;
        this.radioPetrol = radioPetrol;
        this.reLDailyMonthlyData = reLDailyMonthlyData;
        this.spCustType = spCustType;
        this.spState = spState;
        this.stateTypeHeading = stateTypeHeading;
        this.textCngPrice = textCngPrice;
        this.textDieselPrice = textDieselPrice;
        this.textMileagePetrolDieselCar = textMileagePetrolDieselCar;
        this.textMonthlyRunning = textMonthlyRunning;
        this.toolCng = toolCng;
        this.toolbarCng = toolbarCng;
        this.txtDaily = txtDaily;
        this.txtDispayName = txtDispayName;
        this.txtDispayNameDaily = txtDispayNameDaily;
        this.txtDispayNameMonthly = txtDispayNameMonthly;
        this.txtMilageVal = txtMilageVal;
        this.txtMonthly = txtMonthly;
        this.txtRs = txtRs;
        this.txtRsDaily = txtRsDaily;
        this.txtRsMonthly = txtRsMonthly;
        this.txtYearly = txtYearly;
        this.txtrefCity = txtrefCity;
        this.viewLineCustType = viewLineCustType;
        this.viewLineMilage = viewLineMilage;
        this.viewLineRefCity = viewLineRefCity;
        this.viewLineState = viewLineState;

    }
}
