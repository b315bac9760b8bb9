/*
 * Replaces AbsSpinner.setSelection under Robolectric so that the OnItemSelectedListener is called
 * only when the position actually changes; CngCalculator needs this because its listener sets the
 * selection again.
 */
package com.peldera.myleadsanalytics.ui.cng_calculator;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's spinner reports every setSelection to the listener; a device reports only a change
 * of position (CngCalculator re-selects the shown state from its own listener).
 */
@Implements(AbsSpinner.class)
public class SelectionChangeSpinnerShadow extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        // The position is read before the real call, because afterwards it already equals the new
        // one.
        int before = spinner.getSelectedItemPosition();
        // The @Direct reflector calls the framework's own setSelection, bypassing this shadow, so
        // the call does not come back here.
        reflector(Real.class, spinner).setSelection(position);
        // The listener is called only when both a listener and an adapter are present; it gets a
        // null view and the adapter's item id for the new position.
        if (before != position && spinner.getOnItemSelectedListener() != null && spinner.getAdapter() != null) {
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, spinner.getAdapter().getItemId(position));
        }
    }

    @ForType(AbsSpinner.class)
    interface Real {
        @Direct
        void setSelection(int position);
    }
}
