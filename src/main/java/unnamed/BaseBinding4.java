/*
 * Abstract data binding for a filter form that holds thirty-nine views as public final fields,
 * plus a mutable LeadCategoryPresenter slot. The views are text inputs, dropdown inputs, layout
 * groups, headings and two buttons. The subclass hands every view to the constructor, which builds
 * ViewDataBinding first and then copies each argument into its field. After that none of the view
 * references can change, while mViewModel can be replaced at any time.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lead search filter.
 * The generated subclass passes the views in; they are fixed at construction; mViewModel is set by
 * the subclass.
 */
public abstract class BaseBinding4 extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it is null until the subclass stores a
     * presenter; code that reads it earlier gets null.
     */
    public LeadCategoryPresenter mViewModel;

    /**
     * Fields are declared in the same order as the constructor parameters, and that order is what
     * the subclass call must follow.
     */
    public final ConstraintLayout cardetails;
    public final ConstraintLayout rootLayout;
    /**
     * clearButton and dismissButton are the only Button fields; this class sets no listeners on
     * them.
     */
    public final Button clearButton;
    public final RelativeLayout constarintLayout2;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayouts;
    public final TextView customerByName;
    public final TextView dateDesclaimer;
    public final LinearLayout dlDn;
    public final LinearLayout exchangeVehiclalNameLinearLayout;
    /**
     * fromFilter, lastNameFilter, mobileNumberFilter, opptyId and toFilter are the five EditText
     * fields; their text is whatever the user typed, and this class sets no initial value.
     */
    public final EditText fromFilter;
    public final TextView fromHeading;
    public final EditText lastNameFilter;
    /**
     * Seven fields are AutoCompleteTextView: these two lead inputs and refreshDropdown,
     * submitDropdown, spDn, spRegion1 and spZone1 below. They accept typed text and show
     * suggestions only from an adapter, and none is attached here.
     */
    public final AutoCompleteTextView leadCategoryEdt;
    public final AutoCompleteTextView leadClassificationEdt;
    public final LinearLayout linBottom;
    /**
     * ll1 to ll4 are plain LinearLayouts; this class gives them no content or visibility.
     */
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    public final LinearLayout llRegion;
    public final LinearLayout llZone;
    public final LinearLayout llZoneResign;
    public final AutoCompleteTextView refreshDropdown;
    public final TextView mobile;
    public final EditText mobileNumberFilter;
    public final EditText opptyId;
    public final AutoCompleteTextView submitDropdown;
    public final TextView salesStageTitle;
    public final ScrollView scrollView;
    public final Button dismissButton;
    public final TextView searchByDateHeading;
    public final TextView searchName;
    public final AutoCompleteTextView spDn;
    public final AutoCompleteTextView spRegion1;
    public final AutoCompleteTextView spZone1;
    public final EditText toFilter;
    public final TextView toHeading;
    public final TextView zoneLable;

    /**
     * Parameters are matched by position, and several share a type, such as the eight
     * LinearLayouts in a row from linBottom to llZoneResign, or the EditTexts opptyId and
     * mobileNumberFilter next to each other. An argument out of order therefore compiles but wires
     * the wrong view into the field.
     */
    public BaseBinding4(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout cardetails,
            ConstraintLayout rootLayout,
            Button clearButton,
            RelativeLayout constarintLayout2,
            ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayouts,
            TextView customerByName,
            TextView dateDesclaimer,
            LinearLayout dlDn,
            LinearLayout exchangeVehiclalNameLinearLayout,
            EditText fromFilter,
            TextView fromHeading,
            EditText lastNameFilter,
            AutoCompleteTextView leadCategoryEdt,
            AutoCompleteTextView leadClassificationEdt,
            LinearLayout linBottom,
            LinearLayout ll1,
            LinearLayout ll2,
            LinearLayout ll3,
            LinearLayout ll4,
            LinearLayout llRegion,
            LinearLayout llZone,
            LinearLayout llZoneResign,
            AutoCompleteTextView refreshDropdown,
            TextView mobile,
            EditText mobileNumberFilter,
            EditText opptyId,
            AutoCompleteTextView submitDropdown,
            TextView salesStageTitle,
            ScrollView scrollView,
            Button dismissButton,
            TextView searchByDateHeading,
            TextView searchName,
            AutoCompleteTextView spDn,
            AutoCompleteTextView spRegion1,
            AutoCompleteTextView spZone1,
            EditText toFilter,
            TextView toHeading,
            TextView zoneLable) {
        // Java requires the base constructor to run first, so the root view and field count are
        // set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once here; a field left out would fail to compile,
        // and none can be reassigned later.
        this.cardetails = cardetails;
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.constarintLayout2 = constarintLayout2;
        this.constraintLayout = constraintLayout;
        this.constraintLayouts = constraintLayouts;
        this.customerByName = customerByName;
        this.dateDesclaimer = dateDesclaimer;
        this.dlDn = dlDn;
        this.exchangeVehiclalNameLinearLayout = exchangeVehiclalNameLinearLayout;
        this.fromFilter = fromFilter;
        this.fromHeading = fromHeading;
        this.lastNameFilter = lastNameFilter;
        this.leadCategoryEdt = leadCategoryEdt;
        this.leadClassificationEdt = leadClassificationEdt;
        this.linBottom = linBottom;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.llRegion = llRegion;
        this.llZone = llZone;
        this.llZoneResign = llZoneResign;
        this.refreshDropdown = refreshDropdown;
        this.mobile = mobile;
        this.mobileNumberFilter = mobileNumberFilter;
        this.opptyId = opptyId;
        this.submitDropdown = submitDropdown;
        this.salesStageTitle = salesStageTitle;
        this.scrollView = scrollView;
        this.dismissButton = dismissButton;
        this.searchByDateHeading = searchByDateHeading;
        this.searchName = searchName;
        this.spDn = spDn;
        this.spRegion1 = spRegion1;
        this.spZone1 = spZone1;
        this.toFilter = toFilter;
        this.toHeading = toHeading;
        this.zoneLable = zoneLable;

    }
}
