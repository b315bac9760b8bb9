/*
 * Keeps its own copy of the divisions and binds each row from it. A fresh nested product list is
 * built whenever an expanded row with products is drawn. Taps report positions read at tap time,
 * and the host turns them back into items with getItem.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * The divisions of the missed-activity report: name, outlet type, missed activities, the expand button that shows the
 * row's products by missed follow-ups and test drives, and a tap that opens the division.
 */
class MissedDivisionAdapter(val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<MissedDivisionAdapter.DivisionViewHolder>() {

    interface Listener {
        fun onItemClick(position: Int)

        fun onExpandClick(position: Int)
    }

    private val divisions = ArrayList<DivisionDetail>()

    /**
     * Copies the given list, so later changes to the caller's list reach the rows only through
     * another setItems.
     */
    fun setItems(list: List<DivisionDetail>) {
        divisions.clear()
        divisions.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Gives null rather than throwing for a position outside the list, such as NO_POSITION (-1)
     * for a row no longer bound.
     */
    fun getItem(position: Int): DivisionDetail? = divisions.getOrNull(position)

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Only that row is redrawn.
     */
    fun updateItem(position: Int, item: DivisionDetail) {
        divisions[position] = item
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = divisions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DivisionViewHolder(LayoutInflater.from(context).inflate(R.layout.division_list_view, parent, false))

    override fun onBindViewHolder(holder: DivisionViewHolder, position: Int) {
        val division = divisions[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.divisionName).text = division.div_name
        view.findViewById<TextView>(R.id.outletType).text = division.outlet_type ?: context.getString(R.string.NA)
        view.findViewById<TextView>(R.id.divisionCount).text = division.div_count.toString()
        val products = division.productListResponse
        // An expanded division with an empty or null product list shows no products, though its
        // button still shows the expand-less icon.
        val open = division.isExpand && !products.isNullOrEmpty()
        view.findViewById<View>(R.id.productLayout).visibility = if (open) View.VISIBLE else View.GONE
        if (open) {
            val list = view.findViewById<RecyclerView>(R.id.productList)
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = ProductAdapter2(context, products)
        }
        val expand = view.findViewById<ImageButton>(R.id.expandButton)
        expand.setImageResource(if (division.isExpand) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        // bindingAdapterPosition is read when the tap happens, so the reported position stays
        // right after rows move.
        expand.setOnClickListener { listener.onExpandClick(holder.bindingAdapterPosition) }
        view.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }

    class DivisionViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
