/*
 * Binds rows of any type T through four extractor functions, so each alert level supplies its own
 * fields instead of a subclass. Rows only accumulate, and a tap is passed as a position that the
 * caller maps back through get.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R

/**
 * Rows of the alert report (zones, regions, dealers): a title, a line below it, and the alert's
 * follow-ups and test drives. A tap reports the row's position.
 */
open class AlertRowAdapter<T>(
    val context: Context,
    private val title: (T) -> String?,
    private val subtitle: (T) -> String?,
    private val followups: (T) -> Int?,
    private val testDrives: (T) -> Int?,
    private val onClick: (Int) -> Unit = {},
) : RecyclerView.Adapter<AlertRowAdapter.RowViewHolder>() {

    // Exposed as a mutable list; changing it directly skips notifyDataSetChanged.
    val rows = ArrayList<T>()

    // Appends without clearing, then redraws every row.
    fun add(list: List<T>) {
        rows.addAll(list)
        notifyDataSetChanged()
    }

    // Returns null instead of throwing for a position outside the list, including -1.
    fun get(position: Int): T? = rows.getOrNull(position)

    override fun getItemCount(): Int = rows.size

    // Open so a subclass can replace the tap handling; the default onClick does nothing.
    open fun onRowClick(position: Int) = onClick(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(context).inflate(R.layout.alert_list_item, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = rows[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvAlertTitle).text = title(row)
        view.findViewById<TextView>(R.id.tvAlertSubtitle).text = subtitle(row)
        // A null count shows "0".
        view.findViewById<TextView>(R.id.tvAlertFollowups).text = (followups(row) ?: 0).toString()
        view.findViewById<TextView>(R.id.tvAlertTestDrives).text = (testDrives(row) ?: 0).toString()
        // The position is read when the tap happens, so it reflects later moves. It can be
        // NO_POSITION (-1), which get turns into null.
        view.setOnClickListener { onRowClick(holder.bindingAdapterPosition) }
    }

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
