/*
 * RecyclerView adapter that only ever appends. addItems adds a page of STData rows and stores the
 * latest total, and each bound row is numbered against that total. A row click passes the row's
 * data together with the same counter text the row shows.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.stocktransfer.STData

/** Rows of stock transfer orders; a row's counter reads "n/total" and goes to the detail. */
class StockTransferAdapter(private val context: Context, private val onRow: (STData, String) -> Unit) :
    RecyclerView.Adapter<StockTransferAdapter.RowHolder>() {

    private val rows = ArrayList<STData>()
    private var totalRecords = 0

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val order: TextView = view.findViewById(R.id.txtStOrder)
        val dealers: TextView = view.findViewById(R.id.txtStDealers)
        val status: TextView = view.findViewById(R.id.txtStStatus)
        val counter: TextView = view.findViewById(R.id.txtCounter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_st_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val data = rows[position]
        // Position is zero-based, so the third row of 42 reads "3/42"; the total is the one from
        // the most recent addItems.
        val counter = "${position + 1}/$totalRecords"
        holder.order.text = "${data.STOCK_TRANSFER_ORDER_NUMBER} · ${data.STOCK_TRANSFER_ORDER_DATE}"
        holder.dealers.text = "${data.REQUESTING_DLR_NAME} ← ${data.SUPPLYING_DEALER_NAME}"
        holder.status.text = data.SUBMITTED_STATUS
        holder.counter.text = counter
        holder.itemView.setOnClickListener { onRow(data, counter) }
    }

    override fun getItemCount() = rows.size

    fun addItems(data: List<STData>, total: Int) {
        totalRecords = total
        rows.addAll(data)
        // The whole list is refreshed, so every visible row also picks up the new total in its
        // counter.
        notifyDataSetChanged()
    }
}
