/*
 * Holds result rows in an internal list that callers fill with addItems and empty with clearItems
 * or clearResults. None of these calls raises a change notification, so redrawing is left to the
 * caller. Each row shows the variant, a joined details line and the delivery date.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.redd.ReddRow

/**
 * The REC-EDD result rows: variant, colour, dealer, stock and the recommended delivery date.
 */
class ResultsAdapter(private val context: Context) : RecyclerView.Adapter<ResultsAdapter.RowHolder>() {

    private val items = ArrayList<ReddRow>()
    private var totalCount = 0

    /**
     * The three views are looked up once per holder, not on every bind.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val variant: TextView = view.findViewById(R.id.tvReddVariant)
        val details: TextView = view.findViewById(R.id.tvReddDetails)
        val date: TextView = view.findViewById(R.id.tvReddDate)
    }

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun clearItems() = items.clear()

    fun clearResults() = items.clear()

    fun addItems(rows: List<ReddRow>) {
        items.addAll(rows)
    }

    fun getCount(): Int = items.size

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(context).inflate(R.layout.item_redd_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = items[position]
        holder.variant.text = row.variant
        // Joins colour, dealer code and stock with " · ", for example "White · X1 · 4".
        holder.details.text = "${row.color} · ${row.dealer_code} · ${row.stock}"
        holder.date.text = row.expected_delivery_date
    }
}
