/*
 * A single object whose isConnected asks ConnectivityManager for the active network. The other
 * fields and methods either return the object itself or repeat that check for Java callers.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network. Every name below is the same check.
 */
object NetworkUtils {

    @JvmField
    val instance = this

    @JvmField
    val holder = this

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // A missing manager or no active network gives false, not an exception.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context) = isConnected(context)

    @JvmStatic
    fun isOnline(context: Context) = isConnected(context)

    @JvmStatic
    fun isNetworkConnected(context: Context) = isConnected(context)
}
