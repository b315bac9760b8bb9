/*
 * Lists the people of one drill-down level, filling each row from a DetailData and from functions
 * supplied by the screen. The constructor supplies the count text, the product adapter and the
 * expand and open actions, so each report decides the number a row shows and what a tap does. Rows
 * are appended with addItems and replaced with updateItem. Each bind reads the expanded state from
 * the row's DetailData.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.product.ProductData

/**
 * People of a report's drill-down (SM, TL or CA): name, position, the report's count, a call icon,
 * the expand button that shows the row's products, and a tap that opens the person.
 */
class PersonAdapter(
    val context: Context,
    private val count: (DetailData) -> String?,
    private val onExpand: (Int) -> Unit,
    private val onOpen: (Int) -> Unit,
    private val expandable: Boolean = true,
    private val productAdapter: (Context, ArrayList<ProductData>) -> RecyclerView.Adapter<*> = { c, list -> ProductAdapter(c, list) },
) : RecyclerView.Adapter<PersonAdapter.PersonViewHolder>() {

    private val people = ArrayList<DetailData>()

    // Appends the new people and redraws the whole list; existing rows keep their positions.
    fun addItems(list: List<DetailData>) {
        people.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): DetailData = people[position]

    // Replaces the row at that position and redraws only that row; an index outside the list makes
    // ArrayList.set throw.
    fun updateItem(position: Int, detail: DetailData) {
        people[position] = detail
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = people.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PersonViewHolder(LayoutInflater.from(context).inflate(R.layout.person_list_item, parent, false))

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = people[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvPersonName).text = person.user_name
        view.findViewById<TextView>(R.id.tvPosition).text = person.position_name ?: person.position_type
        view.findViewById<TextView>(R.id.tvPersonCount).text = count(person)
        val call = view.findViewById<ImageView>(R.id.ivPersonCall)
        // Both branches set the icon and the listener because holders are reused. Without
        // clearing, a row with no phone could keep the previous person's call action.
        if (person.phone_number.isNullOrEmpty()) {
            call.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_call_gray))
            call.setOnClickListener(null)
        } else {
            call.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_call_blue))
            call.setOnClickListener {
                // A null name or position type is passed as an empty string.
                ContactActions.showContactDialog(context, person.phone_number, person.email_id, person.user_name ?: "", person.position_type ?: "")
            }
        }
        val products = person.productListResponse
        // The product panel opens only when the row is marked expanded and has products. An
        // expanded row with no products shows no panel.
        val open = person.isExpand && !products.isNullOrEmpty()
        view.findViewById<View>(R.id.llPersonProducts).visibility = if (open) View.VISIBLE else View.GONE
        if (open) {
            val list = view.findViewById<RecyclerView>(R.id.rvPersonProducts)
            // Each bind of an open row gives the product list a new layout manager and a new
            // adapter.
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = productAdapter(context, products)
        }
        val expand = view.findViewById<ImageButton>(R.id.btnPersonExpand)
        expand.visibility = if (expandable) View.VISIBLE else View.GONE
        // The arrow follows isExpand even while the button is hidden.
        expand.setImageResource(if (person.isExpand) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        // bindingAdapterPosition is read at click time, so the index stays correct after rows
        // above it move. It is NO_POSITION (-1) once the holder is no longer bound.
        expand.setOnClickListener { onExpand(holder.bindingAdapterPosition) }
        view.setOnClickListener { onOpen(holder.bindingAdapterPosition) }
    }

    class PersonViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
