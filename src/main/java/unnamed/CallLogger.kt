/*
 * Writes one AppLogger line naming the login and row id; context is not used.
 */
package unnamed

import android.content.Context

/**
 * Records that a user called the contact of an opportunity.
 */
object CallLogger {
    fun logCall(context: Context, login: String, rowId: String?) {
        AppLogger.log("call by $login on $rowId")
    }
}
