/*
 * Adapts the home drawer for an ExpandableListView. Each group is a MenuItemModel, and its
 * sub-rows are looked up in the children map with the group as key. The three counts set from
 * outside are read only when a group view is drawn, and they decide each group row's badge by key.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.peldera.myleadsanalytics.R

/**
 * The home drawer's rows. The rows keyed "notification", "resorucemanagement" and
 * "retailcancellation" carry a badge with the unread notifications, the pending resource
 * requests and the retail invoice cancellations; a count of zero hides it.
 */
class MenuExpandableAdapter(
    private val context: Context,
    private val groups: MutableList<MenuItemModel>,
    private val children: HashMap<MenuItemModel, List<MenuItemModel>>
) : BaseExpandableListAdapter() {

    /**
     * All three counts start at zero, so no badge shows until a setter is called.
     */
    private var notificationCount = 0
    private var pendingCount = 0
    private var ricCount = 0

    /**
     * The setters only store the value, and a row picks it up the next time getGroupView draws it.
     * A caller must refresh the list to show a new count at once.
     */
    fun setNotificationCount(count: Int) {
        notificationCount = count
    }

    fun setPendingCount(count: Int) {
        pendingCount = count
    }

    fun setRicCount(count: Int) {
        ricCount = count
    }

    override fun getGroupCount() = groups.size

    /**
     * A group with no entry in the children map has zero children.
     */
    override fun getChildrenCount(groupPosition: Int) = children[groups[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): MenuItemModel = groups[groupPosition]

    /**
     * The !! throws for a group without an entry. The list asks for children only below
     * getChildrenCount, which is zero for such a group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): MenuItemModel =
        children[groups[groupPosition]]!![childPosition]

    /**
     * Ids are plain positions, which is why hasStableIds returns false.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when the list offers one, so every field below is set again each time
        // and no badge state leaks between rows.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.drawer_group_row, parent, false)
        val item = groups[groupPosition]
        view.findViewById<ImageView>(R.id.menuIcon).setImageDrawable(item.icon)
        view.findViewById<TextView>(R.id.menuTitle).text = item.title
        // A key not listed here, or a null key, gives zero and so no badge.
        val count = when (item.key) {
            "notification" -> notificationCount
            "resorucemanagement" -> pendingCount
            "retailcancellation" -> ricCount
            else -> 0
        }
        val badge = view.findViewById<TextView>(R.id.menuBadge)
        // The text is capped at 99, so a count of 150 shows "99". Zero and negative counts keep
        // their text but are hidden by the next line.
        badge.text = minOf(count, 99).toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.drawer_child_row, parent, false)
        // Child rows show only a title, with no icon or badge.
        view.findViewById<TextView>(R.id.menuTitle).text = getChild(groupPosition, childPosition).title
        return view
    }
}
