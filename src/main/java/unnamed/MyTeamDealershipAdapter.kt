/*
 * Dealer rows built on AlertRowAdapter, given four selectors: name, code and the two achieved
 * counts. setItems passes the list to the base add.
 */
package unnamed

import android.content.Context
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail

/** The dealers of the my-team report with their green and yellow forms achieved this month. */
class MyTeamDealershipAdapter(context: Context, private val listener: OnItemClickListener) : AlertRowAdapter<OrgDetail>(
    context, { it.org_name }, { it.dealer_code }, { it.gf_achieved }, { it.yf_achieved },
) {
    interface OnItemClickListener {
        fun onItemClick(item: OrgDetail, position: Int)
    }

    override fun onRowClick(position: Int) {
        get(position)?.let { listener.onItemClick(it, position) }
    }

    fun setItems(list: List<OrgDetail>) = add(list)
}
