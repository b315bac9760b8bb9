/*
 * Drives the CNG calculator through the signIn, await, text and withText helpers from
 * LeadsTestBase. open signs in, launches the screen with a title extra, waits until both spinners
 * have adapters and then selects product 1. calculate enters a running figure of 1500 and a
 * mileage, then taps the button. It returns the text of the dialog still showing, or null when
 * none shows, and null means the input was accepted. The class-level Config installs
 * SelectionChangeSpinnerShadow so that selection listeners fire only on a real change.
 */
package com.peldera.myleadsanalytics.ui.cng_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.LeadsTestBase;
import com.peldera.myleadsanalytics.ui.cng_calculator.activities.CngCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The CNG calculator from the drawer: prices by state, the saving, and the mileage rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectionChangeSpinnerShadow.class)
public class CngCalculatorTest extends LeadsTestBase {

    /** Opens the calculator as the drawer does, for the user, with product 1 picked. */
    private Activity open(String login, String password) throws Exception {
        signIn(login, password);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CngCalculator.class).putExtra("title", "CNG Calculator");
        Activity screen = Robolectric.buildActivity(CngCalculator.class, intent).setup().get();
        Spinner product = screen.findViewById(R.id.spCustType);
        Spinner state = screen.findViewById(R.id.spState);
        // The spinners get adapters only after their data has loaded, so selecting before this
        // wait would have no items to pick.
        await(() -> product.getAdapter() != null && state.getAdapter() != null);
        // Each idle lets the selection listeners and the work they post finish before the next
        // step reads the screen.
        ShadowLooper.idleMainLooper();
        product.setSelection(1);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String calculate(Activity screen, String mileage) {
        ((EditText) screen.findViewById(R.id.textMonthlyRunning)).setText("1500");
        ((EditText) screen.findViewById(R.id.textMileagePetrolDieselCar)).setText(mileage);
        // Clicks, then idles the main looper so that any validation dialog is already showing when
        // the next lines read it.
        screen.findViewById(R.id.cngCalculatorBtn).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed earlier dialog can still be the latest one, so isShowing is checked as well;
        // both cases return null, meaning no refusal.
        if (dialog == null || !dialog.isShowing()) return null;
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing here keeps a later call from reading this same message as a new refusal.
        dialog.dismiss();
        return message;
    }

    @Test
    public void ownStatePricesAndTheSavingAreShown() throws Exception {
        Activity screen = open("dgm.capital", "Dgm@1234");
        // For this role the spinner already starts on the user's own state, unlike the role in
        // otherRolesPickTheirStateFirst.
        assertEquals("Delhi", ((Spinner) screen.findViewById(R.id.spState)).getSelectedItem().toString());
        assertEquals(Color.WHITE, ((TextView) withText(screen.getWindow().getDecorView(), "CNG Calculator")).getCurrentTextColor());
        assertEquals("New Delhi", text(screen.getWindow().getDecorView(), R.id.txtrefCity));
        assertEquals("94.77", text(screen.getWindow().getDecorView(), R.id.textDieselPrice));
        assertEquals("75.09", text(screen.getWindow().getDecorView(), R.id.textCngPrice));

        assertNull(calculate(screen, "15"));
        View root = screen.getWindow().getDecorView();
        await(() -> screen.findViewById(R.id.reLDailyMonthlyData).getVisibility() == View.VISIBLE);
        // The three expected amounts agree with each other: 190.75 × 30 = 5722.50, and 5722.50 ×
        // 12 = 68670.00.
        assertEquals("₹ 190.75", text(root, R.id.txtRsDaily));
        assertEquals("₹ 5722.50", text(root, R.id.txtRs));
        assertEquals("₹ 68670.00", text(root, R.id.txtRsMonthly));
        assertEquals("*Fuel prices updated on 01-12-2026", text(root, R.id.fuelPriceUpdatedOn));
        assertEquals("*Fuel price Reference city: New Delhi", text(root, R.id.fuelPriceReferenceCity));

        // Switching to diesel shows a different price and hides the earlier results, so a stale
        // saving is never left beside the new price.
        screen.findViewById(R.id.radioDiesel).performClick();
        assertEquals("87.67", text(root, R.id.textDieselPrice));
        assertEquals(View.GONE, screen.findViewById(R.id.reLDailyMonthlyData).getVisibility());
    }

    @Test
    public void aProductListedAfterARepeatedNameIsTheOneCalculated() throws Exception {
        Activity screen = open("dgm.capital", "Dgm@1234");
        Spinner product = screen.findViewById(R.id.spCustType);
        // two Nexa Hatch variants come before City Sedan (mileage 25)
        for (int i = 0; i < product.getCount(); i++) {
            // Picks the product by its label rather than by position, so the repeated names listed
            // before it cannot change which entry is selected.
            if ("City Sedan".equals(product.getItemAtPosition(i).toString())) product.setSelection(i);
        }
        ShadowLooper.idleMainLooper();
        assertNull(calculate(screen, "15"));
        await(() -> screen.findViewById(R.id.reLDailyMonthlyData).getVisibility() == View.VISIBLE);
        // The same inputs as the product-1 case give a different monthly figure, which shows that
        // the selected product's values are the ones used.
        assertEquals("₹ 4971.60", text(screen.getWindow().getDecorView(), R.id.txtRs));
    }

    @Test
    public void emptyOrOutOfRangeMileageIsRefused() throws Exception {
        Activity screen = open("dgm.capital", "Dgm@1234");
        String rule = screen.getString(R.string.valid_mileage);
        // An empty field, 9 and 31 all get the valid_mileage message while 15 passes, so the test
        // covers inputs on both sides of the accepted range.
        assertEquals(rule, calculate(screen, ""));
        assertEquals(rule, calculate(screen, "9"));
        assertEquals(rule, calculate(screen, "31"));
        assertEquals(View.GONE, screen.findViewById(R.id.reLDailyMonthlyData).getVisibility());
    }

    @Test
    public void otherRolesPickTheirStateFirst() throws Exception {
        Activity screen = open("ca.capital", "Ca@1234");
        assertEquals("Select State", ((Spinner) screen.findViewById(R.id.spState)).getSelectedItem().toString());
        // null here means a toast was shown instead of a dialog; the check below reads it.
        assertNull(calculate(screen, "15"));
        assertEquals("Please select State", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.spState)).setSelection(2);
        // Picking a state shows a notice that names the CNG reference city, which can differ from
        // the city shown in txtrefCity.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("CNG Price reference city is Ludhiana", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Chandigarh", text(screen.getWindow().getDecorView(), R.id.txtrefCity));
        assertEquals("96.50", text(screen.getWindow().getDecorView(), R.id.textDieselPrice));
    }
}
