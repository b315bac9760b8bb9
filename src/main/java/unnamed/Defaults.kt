/*
 * Returns a fresh zero-length string array on every call.
 */
package unnamed

/**
 * The empty filter a lookup by id sends where a list of values is expected.
 */
object Defaults {
    @JvmStatic
    fun defaultValue(): Array<String> = arrayOf()
}
