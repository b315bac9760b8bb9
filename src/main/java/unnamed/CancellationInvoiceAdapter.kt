/*
 * Shows invoice cancellation records in a RecyclerView and lets the user tick up to ten of them.
 * Callers add rows with addItems, reset them with clearItems, and set the view mode and total
 * count before binding, because onBindViewHolder reads both. A checkbox click flips that row's own
 * check flag, rebuilds selectedItems from every row's flag, passes the list to SelectionListener,
 * and then rebinds all rows. The checkbox and the submission fields are shown or hidden according
 * to viewMode and the logged-in user's position type, which is read from the session.
 */
package unnamed

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.loginmodel.Data
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Docs

class CancellationInvoiceAdapter(
    private val context: Context,
    private var listener: SelectionListener
) : RecyclerView.Adapter<CancellationInvoiceAdapter.RowViewHolder>() {

    /**
     * Row position indexes this list directly, and each Docs carries its own check flag, which is
     * the only source the checkboxes are bound from.
     */
    private val items = mutableListOf<Docs>()
    /**
     * Rebuilt from the row flags on every checkbox click, and its size enforces the ten-item
     * limit; the listener receives this same list instance.
     */
    private val selectedItems = ArrayList<Docs>()
    /**
     * Set separately from items, so with totalCount 50 and only 20 rows loaded, the third row's
     * counter still reads "3/50".
     */
    private var totalCount = 0
    private var viewMode: Int = 0
    private val checkedStates = SparseBooleanArray()

    private var positionType: String? = null

    /**
     * Appends without clearing, so repeated calls accumulate rows; every row is rebound
     * afterwards.
     */
    fun addItems(resultList: List<Docs>) {
        items.addAll(resultList)
        notifyDataSetChanged()
    }

    /**
     * Clears the list and the selection together, so the next click starts counting selections
     * from zero.
     */
    fun clearItems() {
        items.clear()
        checkedStates.clear()
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun getListSize(): Int = items.size

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = items[position]
        holder.txtInvoiceNumber?.text = item.getINVOICE_NUMBER()
        holder.txtInvoiceDate?.text = item.getINVOICE_DATE()
        holder.txtCancellationRequestDate?.text = item.getCANCELLATION_REQ_DATE()
        holder.txtPPL?.text = item.getPL()
        holder.txtCancellationReason?.text = item.getCANCELLATION_REASON()
        holder.txtDealerReason?.text = item.getDEALER_REGION()
        holder.txtSubmittedBy?.text = item.getSUBMITTED_BY()
        holder.txtSubmittedDate?.text = item.getSUBMITTED_DATE()
        holder.txtDealerCode?.text = item.getDLR_CODE()
        holder.txtDealerName?.text = item.getDEALER_NAME()
        holder.txtStatus?.text = item.getSUBMITTED_STATUS()
        holder.txtDealerName?.text = item.getDEALER_NAME()
        // Position is zero-based, so with totalCount 25 the first row reads "1/25".
        holder.txtCounter?.text = "${position + 1}/$totalCount"
        // The tag lets onItemCheckClick find the row; because views are recycled, each bind
        // overwrites it with the current position.
        holder.cbDelete?.tag = position
        // The model flag overrides whatever checked state the recycled CheckBox still held.
        holder.cbDelete?.isChecked = item.getIscheck()

        // Re-read on every bind; if there is no login data or the code is null, positionType keeps
        // its previous value.
        val loginResponse: Data? = SessionHolder.SESSION.getAppSession().getLoginData()
        if (loginResponse != null) {
            val myPostId = loginResponse.getPostn_type_cd()
            if (myPostId != null) {
                positionType = myPostId
            }
        }
        // Reinstalled on each bind so the click always goes through the tag that was just set.
        holder.cbDelete?.setOnClickListener { v ->
            onItemCheckClick(v)
        }

        // Handle visibility based on view mode
        when (viewMode) {
            // Mode 1 is the only mode that can show the checkbox, and only for users whose
            // position type is not DAM.
            1 -> {
                if (positionType == HierarchyRole.DAM.name) {
                    holder.cbDelete?.visibility = View.INVISIBLE
                    holder.txtSubmittedBy?.visibility = View.VISIBLE
                    holder.txtSubmittedDate?.visibility = View.VISIBLE
                    holder.txtStatus?.visibility = View.VISIBLE
                    holder.tvStatusTitle?.visibility = View.VISIBLE
                    holder.tvSubmittedByTitle?.visibility = View.VISIBLE
                    holder.tvSubmittedDateTitle?.visibility = View.VISIBLE
                }else{
                    holder.cbDelete?.visibility = View.VISIBLE
                    holder.txtSubmittedBy?.visibility = View.GONE
                    holder.txtSubmittedDate?.visibility = View.GONE
                    holder.txtStatus?.visibility = View.GONE
                    holder.tvStatusTitle?.visibility = View.GONE
                    holder.tvSubmittedByTitle?.visibility = View.GONE
                    holder.tvSubmittedDateTitle?.visibility = View.GONE
                }
            }
            // Mode 2 and any other value both hide the checkbox and show the submission fields.
            2 -> {
                holder.cbDelete?.visibility = View.INVISIBLE
                holder.txtSubmittedBy?.visibility = View.VISIBLE
                holder.txtSubmittedDate?.visibility = View.VISIBLE
                holder.txtStatus?.visibility = View.VISIBLE
                holder.tvStatusTitle?.visibility = View.VISIBLE
                holder.tvSubmittedByTitle?.visibility = View.VISIBLE
                holder.tvSubmittedDateTitle?.visibility = View.VISIBLE
            }

            else -> {
                // Default mode
                holder.cbDelete?.visibility = View.INVISIBLE
                holder.txtSubmittedBy?.visibility = View.VISIBLE
                holder.txtSubmittedDate?.visibility = View.VISIBLE
                holder.txtStatus?.visibility = View.VISIBLE
                holder.tvStatusTitle?.visibility = View.VISIBLE
                holder.tvSubmittedByTitle?.visibility = View.VISIBLE
                holder.tvSubmittedDateTitle?.visibility = View.VISIBLE
            }
        }
        // Runs after the mode switch, so a DAM user never sees the checkbox in any mode.
        if (positionType == HierarchyRole.DAM.name) {
            holder.cbDelete?.visibility = View.INVISIBLE
        }
        // Captures this bind's item, so a click reports the row as it was at bind time.
        holder.cvMain?.setOnClickListener { view ->
            onItemViewClick(holder, item, view)
        }
    }
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_list_rc_row, parent, false)
        return RowViewHolder(view)
    }

    fun setViewMode(viewMode: Int) {
        this.viewMode = viewMode
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    /**
     * Example: with ten rows already ticked, tapping an unticked row shows the limit toast and
     * leaves its flag false; tapping a ticked row always unticks it. The selection is then
     * recomputed from every row.
     */
    private fun onItemCheckClick(view: View) {
        val index = view.tag as Int
        if (items[index].getIscheck() != true) {
            if (selectedItems.size < 10) {
                items[index].setIscheck(true)
            } else {
                DialogHelper.showToast(context, context.getString(R.string.limitexcid))
            }
        } else {
            items[index].setIscheck(false)
        }
        // Collect the checked items
        val idList = items
            .mapIndexedNotNull { rowIndex, item ->
                val isChecked = items[rowIndex].getIscheck()
                if (isChecked) {
                    items[rowIndex]
                } else {
                    null
                }
            }
        selectedItems.clear()
        selectedItems.addAll(idList)
        listener.onSelectionChanged(selectedItems)

        AppLogger.log(" rowidlist:$selectedItems")
        AppLogger.log(" rowidlist size:${selectedItems.size}")
        // The CheckBox toggles itself before this listener runs, so rebinding resets a refused
        // tick back to the model's false flag.
        notifyDataSetChanged()
    }

    /**
     * adapterPosition can be RecyclerView.NO_POSITION while the row is being removed; the counter
     * text is passed exactly as last bound.
     */
    private fun onItemViewClick(holder: RowViewHolder, result: Docs, view: View) {
        listener.onItemAction(holder.adapterPosition, result, holder.txtCounter?.text)
    }

    /**
     * Each view is looked up once per holder; the nullable types mean a layout without one of
     * these ids leaves that field null, and binding skips it.
     */
    inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtInvoiceNumber: TextView? = itemView.findViewById(R.id.txtinvoice)
        val txtInvoiceDate: TextView? = itemView.findViewById(R.id.txtInvoiceDate)
        val txtCancellationRequestDate: TextView? = itemView.findViewById(R.id.txtCancellationrequestDate)
        val txtPPL: TextView? = itemView.findViewById(R.id.txtPPL)
        val txtCancellationReason: TextView? = itemView.findViewById(R.id.txtCancellationreason)
        val txtDealerReason: TextView? = itemView.findViewById(R.id.txtDealerResign)
        val txtSubmittedBy: TextView? = itemView.findViewById(R.id.txtSubmittedBy)
        val txtSubmittedDate: TextView? = itemView.findViewById(R.id.txtSubmittedDate)
        val txtDealerCode: TextView? = itemView.findViewById(R.id.txtDealerCode)
        val txtDealerName: TextView? = itemView.findViewById(R.id.txtDealerName)
        val txtStatus: TextView? = itemView.findViewById(R.id.txtStatus)
        val tvStatusTitle: TextView? = itemView.findViewById(R.id.tvStatusTitle)
        val tvSubmittedByTitle: TextView? = itemView.findViewById(R.id.tvSubmittedByTitle)
        val tvSubmittedDateTitle: TextView? = itemView.findViewById(R.id.tvSubmittedDateTitle)
        val cvMain: CardView? = itemView.findViewById(R.id.mainCardView) // Card view for handling clicks
        val txtCounter: TextView? = itemView.findViewById(R.id.txtCounter)
        val cbDelete: CheckBox? = itemView.findViewById(R.id.checkbox)
    }

    /**
     * onSelectionChanged receives the adapter's own list, which later clicks clear and refill.
     */
    interface SelectionListener {
        fun onSelectionChanged(selected: ArrayList<Docs>)
        fun onItemAction(action: Int, jobCard: Docs, index: CharSequence?)
    }

}
