/*
 * Wraps a Double as a script-style number, storing NaN when given null. formatNumber produces the
 * text form used by toString and by callMethod's only supported method, toString. equals and
 * hashCode follow Double semantics.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public final class NumberValue implements JsValue {

    public final Double value;

    public NumberValue(Double value) {
        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }
    }

    @Override
    public JsValue copy() {
        return new NumberValue(value);
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NumberValue)) {
            return false;
        }
        NumberValue v = (NumberValue) object;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // hashCode.
        return value.equals(v.value);
    }

    @Override
    public String formatNumber() {
        if (Double.isNaN(value.doubleValue())) {
            return "NaN";
        } else if (Double.isInfinite(value.doubleValue())) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        BigDecimal bd = BigDecimal.valueOf(value.doubleValue()).stripTrailingZeros();
        DecimalFormat df = new DecimalFormat("0E0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // 1234.5 has scale 1 and precision 5, so it gets four fraction digits: "1.2345E3". A
        // negative scale, as for 1E+21, gives a negative count, which DecimalFormat treats as
        // zero.
        df.setMinimumFractionDigits(bd.scale() > 0 ? bd.precision() - 1 : bd.scale() - 1);
        String str = df.format(bd);
        int eIndex = str.indexOf("E");
        if (eIndex > 0) {
            // Exponents from -6 to 20 give plain digits, so 3 yields "1234.5". 1E21 becomes
            // "1e+21", and 1E-7 becomes "1e-7".
            int exp = Integer.parseInt(str.substring(eIndex + 1));
            // Plain notation for moderate exponents, otherwise lower-case exponent with explicit sign
            if (exp < 0 && exp > -7 || exp >= 0 && exp < 21) {
                str = bd.toPlainString();
            } else {
                str = str.replace("E-", "e-").replace("E", "e+");
            }
        }
        return str;
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public Boolean toBoolean() {
        // False for NaN and for both zeros; true for any other value, including infinities.
        return !Double.isNaN(value) && value.doubleValue() != 0;
    }

    @Override
    public JsValue callMethod(String name, CallContext context, List arguments) {
        if ("toString".equals(name)) {
            return new JsString(formatNumber());
        }
        // Example: 5 called with "foo" throws "5.foo is not a function."
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", formatNumber(), name));
    }

    @Override
    public String toString() {
        return formatNumber();
    }
}
