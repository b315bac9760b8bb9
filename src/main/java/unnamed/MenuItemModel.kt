package unnamed

import android.graphics.drawable.Drawable

/**
 * One row of the home drawer: its title, whether it reacts to a click, whether it has sub-rows,
 * its icon, and the key the click handler dispatches on.
 */
data class MenuItemModel(
    val title: String,
    val isEnabled: Boolean,
    val hasChildren: Boolean,
    val icon: Drawable?,
    val key: String?
)
