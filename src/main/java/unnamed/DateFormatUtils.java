/*
 * Static helpers that convert between date strings and Date objects using SimpleDateFormat
 * patterns. They always use Locale.ENGLISH, so month and day names don't follow the device locale.
 * Each call builds new formatters. reformatDate and formatDate swallow failures and return a
 * fallback string. convertDateFormat and parseDate rethrow any failure, including the checked
 * ParseException, through sneakyThrow.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatUtils {

    public static final DateFormatUtils INSTANCE = new DateFormatUtils();

    public static String reformatDate(String inputDateFormat, String outputDateFormat, String date) {
        Intrinsics.checkNotNullParameter(inputDateFormat, "inputDateFormat");
        Intrinsics.checkNotNullParameter(outputDateFormat, "outputDateFormat");
        // falls back to the input when it cannot be parsed
        String parsedDate = date;
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat, Locale.ENGLISH);
        try {
            // Example: patterns "HH:mm" to "hh:mm a" turn "14:30" into "02:30 PM".
            String result = outputFormat.format(inputFormat.parse(date));
            parsedDate = result != null ? result : "";
        } catch (Exception exception) {
        }
        return parsedDate;
    }

    public static Date convertDateFormat(String inputDateFormat, String outputDateFormat, Date date) {
        try {
            Intrinsics.checkNotNullParameter(inputDateFormat, "inputDateFormat");
            Intrinsics.checkNotNullParameter(outputDateFormat, "outputDateFormat");
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, Locale.ENGLISH);
            // Formats the date with the input pattern, then parses that text with the output
            // pattern. Fields the input pattern omits are lost, and a ParseException escapes when
            // the output pattern can't read the text.
            return new SimpleDateFormat(outputDateFormat, Locale.ENGLISH).parse(inputFormat.format(date));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String formatDate(String inputDateFormat, Date date) {
        Intrinsics.checkNotNullParameter(inputDateFormat, "inputDateFormat");
        Intrinsics.checkNotNullParameter(date, "date");
        // Returned unchanged if formatting throws.
        String parsedDate = "";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, Locale.ENGLISH);
        try {
            String result = inputFormat.format(date);
            if (result != null) {
                parsedDate = result;
            }
        } catch (Exception exception) {
        }

        return parsedDate;
    }

    public static Date parseDate(String parseDateFormat, String date) {
        try {
            Intrinsics.checkNotNullParameter(parseDateFormat, "parseDateFormat");
            Intrinsics.checkNotNullParameter(date, "date");
            SimpleDateFormat parseFormat = new SimpleDateFormat(parseDateFormat, Locale.ENGLISH);
            // Unlike reformatDate, an unparsable string raises ParseException to the caller rather
            // than falling back.
            Date parsedDate = parseFormat.parse(date);
            Intrinsics.checkNotNullExpressionValue(parsedDate, "parseFormat.parse(date)");
            return parsedDate;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as ParseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
