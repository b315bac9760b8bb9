/*
 * Division rows built on AlertRowAdapter, selecting div_name, outlet_type, div_count and
 * yf_achieved for each row.
 */
package unnamed

import android.content.Context
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The outlets (divisions) of the my-team report with their green and yellow forms achieved this month; a tap opens the division's team. */
class MyTeamDivisionAdapter(context: Context, private val listener: OnDivisionClickListener) : AlertRowAdapter<DivisionDetail>(
    context, { it.div_name }, { it.outlet_type }, { it.div_count }, { it.yf_achieved },
) {
    interface OnDivisionClickListener {
        fun onDivisionClick(position: Int)
    }

    // Only the position is reported, unlike the dealer adapter; getItem gives the row back, or
    // null.
    override fun onRowClick(position: Int) = listener.onDivisionClick(position)

    fun getItem(position: Int): DivisionDetail? = get(position)

    fun setItems(list: List<DivisionDetail>) = add(list)
}
