/*
 * formatDate reads a UTC timestamp and writes it in the caller's pattern, returning "" on any
 * failure; formatPlanDate makes the same call. makeCall first calls CallLogger.logCall with the
 * login and lead id, then hands the phone number to ContactLauncher.dial.
 */
package unnamed

import android.app.Activity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Dates of the opportunity records ("2024-05-02T10:30:00Z") in a display format, and the call
 * button of the details screen.
 */
object OptyDateConvertor {
    /** "" when the date is missing or not in the server's format. */
    @JvmStatic
    fun formatDate(date: String?, outputFormat: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            // The trailing Z is matched as plain text, so the zone has to be set here. The output
            // uses the device's default zone. Example: 23:30 read here shows as 05:00 on a device
            // at UTC+5:30.
            parser.timeZone = TimeZone.getTimeZone("UTC")
            SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parser.parse(date)!!)
        } catch (e: Exception) {
            ""
        }
    }

    /** A planned date is stored like the other dates. */
    @JvmStatic
    fun formatPlanDate(date: String?, outputFormat: String): String = formatDate(date, outputFormat)

    @JvmStatic
    fun makeCall(activity: Activity, phone: String?, login: String, postnType: String, leadId: String?, divisionId: String) {
        CallLogger.logCall(activity, login, leadId)
        ContactLauncher.dial(activity, phone, "", "", "", "")
    }
}
