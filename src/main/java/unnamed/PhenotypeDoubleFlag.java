/*
 * Double-valued flag under a fixed measurement key that parses raw string values into a Double.
 */
package unnamed;

import android.util.Log;

import javax.annotation.Nullable;

public final class PhenotypeDoubleFlag extends MeasurementFlag {
    public PhenotypeDoubleFlag(FlagFactory factory, String name, Double defaultValue, boolean flag) {
        // The given name and flag are ignored; this flag always uses its fixed key.
        super(factory, "measurement.test.double_flag", defaultValue, true, null);
    }

    @Override
    @Nullable
    public final Object parseValue(Object value) {
        Double d;
        try {
            // For example, "1.5" yields 1.5, while "abc" logs the key and yields null. Only
            // NumberFormatException is caught, and the cast expects a String.
            d = Double.valueOf(Double.parseDouble((String) value));
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid double value for " + super.getKey() + ": " + ((String) value));
            d = null;
        }
        return d;
    }
}
