/*
 * Sends messages to android.util.Log under one tag at debug, info or error level. The alias fields
 * and methods all reach this same object and the same three Log calls, so Java callers can use
 * whichever name they already reference.
 */
package unnamed

import android.util.Log

/**
 * The app's debug log, written to logcat under the tag "MyLeads". Every holder name below is
 * this one object.
 */
object AppLogger {

    private const val TAG = "MyLeads"

    @JvmField
    val instance = this

    @JvmField
    val Companion = this

    @JvmField
    val LogWriter = this

    @JvmField
    val logWriter = this

    @JvmField
    val writer = this

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun log(message: String?) {
        // Calling toString on a null String? yields the text "null", so a null message is logged
        // rather than throwing.
        Log.d(TAG, message.toString())
    }

    /**
     * write, debug and logDebug all log at debug level through log.
     */
    @JvmStatic
    fun write(message: String?) = log(message)

    @JvmStatic
    fun debug(message: String?) = log(message)

    @JvmStatic
    fun logDebug(message: String?) = log(message)

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun logError(message: String?) {
        Log.e(TAG, message.toString())
    }
}
