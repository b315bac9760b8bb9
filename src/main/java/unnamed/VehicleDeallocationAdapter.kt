/*
 * Recycler adapter for deallocation requests, filled by addResults, which appends a page to the
 * kept list and redraws every row. Each row shows request, dealer, customer, reason and decision
 * texts, plus a counter that pairs the row's 1-based position with the total from setTotalRows.
 * setAccessType switches the decision line off for type 1, and a click hands the row's position
 * and data to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDData

/**
 * Rows of deallocation requests, appended page by page; the counter reads "n/total". Access type 1
 * (pending requests) hides the decision line that decided requests show.
 */
class VehicleDeallocationAdapter(private val context: Context, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<VehicleDeallocationAdapter.RowHolder>() {

    private val results = ArrayList<VDData>()
    /**
     * Used only as the counter's denominator and never compared with results.size; it is 0 until
     * setTotalRows runs.
     */
    private var totalRows = 0
    private var accessType = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: VDData)
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val request: TextView = view.findViewById(R.id.txtVdRequest)
        val counter: TextView = view.findViewById(R.id.txtCounter)
        val dealer: TextView = view.findViewById(R.id.txtVdDealer)
        val customer: TextView = view.findViewById(R.id.txtVdCustomer)
        val reason: TextView = view.findViewById(R.id.txtVdReason)
        val decision: TextView = view.findViewById(R.id.txtVdDecision)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_vd_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val data = results[position]
        holder.request.text = "${data.request_no_s} · ${data.requested_date_dt}"
        // Position 0 with a total of 25 reads "1/25"; the total can be larger than the number of
        // rows loaded so far.
        holder.counter.text = "${position + 1}/$totalRows"
        holder.dealer.text = "${data.dealer_name_s} (${data.dealer_code_s})"
        holder.customer.text = "${data.cust_full_name} · ${data.pl_s} · ${data.chassis_num_s}"
        holder.reason.text = data.dealloc_reason_s
        holder.decision.text = "${data.dealloc_status_s} · ${data.submitted_by} · ${data.submitted_date}"
        // Visibility is set on every bind in both directions, because a recycled row may still
        // carry the other state.
        holder.decision.visibility = if (accessType == 1) View.GONE else View.VISIBLE
        // The position is captured at bind time; addResults only appends, so the positions of
        // existing rows do not shift.
        holder.itemView.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun getItemCount() = results.size

    fun getResultCount() = results.size

    fun setAccessType(type: Int) {
        accessType = type
    }

    fun setTotalRows(total: Int) {
        totalRows = total
    }

    fun addResults(data: List<VDData>) {
        results.addAll(data)
        // Rebinding every row also refreshes the counters and decision lines after a setTotalRows
        // or setAccessType call.
        notifyDataSetChanged()
    }
}
