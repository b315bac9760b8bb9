/*
 * Shows pending resource-management requests, one row per RMData, and reports a tapped row with
 * its position and counter text. addData appends rows, and setTotalRecords sets the total
 * separately. The counter therefore reads the row's place among all server records, not only among
 * those loaded.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMData

/** Rows of pending resource requests; a row's counter reads "n/total" and goes to the detail. */
class PendingRmAdapter(private val context: Context, private val listener: PendingRmAdapterListener) :
    RecyclerView.Adapter<PendingRmAdapter.RowHolder>() {

    interface PendingRmAdapterListener {
        fun onItemClick(position: Int, data: RMData, totalCount: CharSequence)
    }

    private val rows = ArrayList<RMData>()
    private var totalRecords = 0

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txtRmName)
        val dealer: TextView = view.findViewById(R.id.txtRmDealer)
        val action: TextView = view.findViewById(R.id.txtRmAction)
        val created: TextView = view.findViewById(R.id.txtRmCreated)
        val counter: TextView = view.findViewById(R.id.txtCounter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_rm_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val data = rows[position]
        // Positions are zero-based, so the third row of 25 records reads "3/25". Until
        // setTotalRecords is called the total stays 0, and the same row reads "3/0".
        val counter = "${position + 1}/$totalRecords"
        // Missing name parts become empty and trim removes the spare space. A row with only a
        // first name shows no trailing blank, and a row with neither part shows empty text.
        holder.name.text = "${data.first_name ?: ""} ${data.last_name ?: ""}".trim()
        holder.dealer.text = "${data.dealer_code ?: "-"} - ${data.dealer_name ?: "-"}"
        holder.action.text = "${data.action_type ?: "-"} · ${data.position_type ?: "-"}"
        holder.created.text = data.created_dt ?: "-"
        holder.counter.text = counter
        // The listener captures the position and row as they were bound, and passes on the same
        // counter string that is shown.
        holder.itemView.setOnClickListener { listener.onItemClick(position, data, counter) }
    }

    override fun getItemCount() = rows.size

    fun getDataSize() = rows.size

    fun setTotalRecords(total: Int) {
        totalRecords = total
    }

    fun addData(data: List<RMData>) {
        // Appends without any notify call, unlike clearData; getDataSize reports the new size at
        // once.
        rows.addAll(data)
    }

    fun clearData() {
        rows.clear()
        notifyDataSetChanged()
    }
}
