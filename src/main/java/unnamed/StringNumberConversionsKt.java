/*
 * Parses a string as an Int or Long in a given radix, returning null instead of throwing for empty
 * input, a lone sign, an invalid character or overflow. The one-argument overloads use radix 10.
 * Digits are accumulated as a negative number, because MIN_VALUE has no positive counterpart, and
 * the result is negated at the end unless the input began with '-'. Digits.checkRadix runs before
 * parsing, and Digits.digitOf maps each character, with a negative value meaning it is invalid in
 * that radix.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StringNumberConversionsKt extends StringConversionsBase {
    @Nullable
    public static final Integer toIntOrNull(@NotNull String $this$toIntOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "<this>");
        Digits.checkRadix(radix);
        int length = $this$toIntOrNull.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        boolean value;
        int limit;
        char firstChar = $this$toIntOrNull.charAt(0);
        // Any first character below '0' is treated as a possible sign; a lone sign returns null,
        // and anything other than '-' or '+' returns null.
        if (Intrinsics.compare((int) firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            i = 0 + 1;
            if (firstChar == '-') {
                value = true;
                limit = Integer.MIN_VALUE;
            } else if (firstChar == '+') {
                value = false;
                // A non-negative result is built as its negation, so the bound is -MAX_VALUE,
                // which keeps the final negation from overflowing.
                limit = -2147483647;
            } else {
                return null;
            }
        } else {
            value = false;
            limit = -2147483647;
        }
        // limit before multiplying, computed for the largest radix until a smaller one requires otherwise
        int separator = -59652323;
        int result = 0;
        for (int i2 = i; i2 < length; i2++) {
            int digit = Digits.digitOf($this$toIntOrNull.charAt(i2), radix);
            if (digit < 0) {
                return null;
            }
            // Radix 10 example: after "214748364" the result is -214748364, and the bound becomes
            // -2147483647 / 10 = -214748364, so the check passes.
            if (result < separator) {
                if (separator != -59652323) {
                    return null;
                }
                separator = limit / radix;
                if (result < separator) {
                    return null;
                }
            }
            int result2 = result * radix;
            // Rejects a result2 - digit that would fall below limit: for "2147483648", -2147483640
            // < -2147483647 + 8, so the result is null; with limit MIN_VALUE, "-2147483648"
            // passes.
            if (result2 < limit + digit) {
                return null;
            }
            result = result2 - digit;
        }
        // For example, "-12" accumulates 0 → -1 → -12 and returns -12 as is, while "12" returns
        // -(-12) = 12.
        return value ? Integer.valueOf(result) : Integer.valueOf(-result);
    }
    @Nullable
    public static final Integer toIntOrNull(@NotNull String $this$toIntOrNull) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "<this>");
        return toIntOrNull($this$toIntOrNull, 10);
    }
    /**
     * Same algorithm as toIntOrNull, with long bounds, so "-9223372036854775808" parses and
     * "9223372036854775808" returns null.
     */
    @Nullable
    public static final Long toLongOrNull(@NotNull String $this$toLongOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "<this>");
        Digits.checkRadix(radix);
        int length = $this$toLongOrNull.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        boolean value;
        long limit;
        char firstChar = $this$toLongOrNull.charAt(0);
        if (Intrinsics.compare((int) firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            i = 0 + 1;
            if (firstChar == '-') {
                value = true;
                limit = Long.MIN_VALUE;
            } else if (firstChar == '+') {
                value = false;
                limit = -9223372036854775807L;
            } else {
                return null;
            }
        } else {
            value = false;
            limit = -9223372036854775807L;
        }
        // limit before multiplying, computed for the largest radix until a smaller one requires otherwise
        long separator = -256204778801521550L;
        long result = 0;
        for (int i2 = i; i2 < length; i2++) {
            int digit = Digits.digitOf($this$toLongOrNull.charAt(i2), radix);
            if (digit < 0) {
                return null;
            }
            if (result < separator) {
                if (separator != -256204778801521550L) {
                    return null;
                }
                // The bound is computed for the actual radix using truncating division, just as in
                // the Int version.
                separator = limit / radix;
                if (result < separator) {
                    return null;
                }
            }
            long result2 = result * radix;
            if (result2 < limit + ((long) digit)) {
                return null;
            }
            result = result2 - ((long) digit);
        }
        return value ? Long.valueOf(result) : Long.valueOf(-result);
    }
    @Nullable
    public static final Long toLongOrNull(@NotNull String $this$toLongOrNull) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "<this>");
        return toLongOrNull($this$toLongOrNull, 10);
    }

}
