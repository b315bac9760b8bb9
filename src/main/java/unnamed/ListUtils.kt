/*
 * copyOf returns a new ArrayList holding the same elements, and logItems logs only the item count.
 */
package unnamed

/**
 * List helpers of the results screen.
 */
object ListUtils {
    @JvmStatic
    fun <T> copyOf(items: List<T>): List<T> = ArrayList(items)

    @JvmStatic
    fun logItems(items: List<*>) {
        AppLogger.log("items ${items.size}")
    }
}
