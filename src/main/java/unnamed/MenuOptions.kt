/*
 * getMenuItems returns a new single-entry list on every call, so callers may change it.
 */
package unnamed

/** The menu of an opportunity row on a report's CA screen. */
class MenuOptions {
    companion object {
        fun getMenuItems(): ArrayList<String> = arrayListOf("Activity Log")
    }
}
