/*
 * Builds OrgDetail rows on AlertRowAdapter from getters for name, dealer code, follow-up and
 * test-drive counts; getDealer and addDealers only delegate to the base.
 */
package unnamed

import android.content.Context
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail

/** The dealers of the alert report with the alert's follow-ups and test drives. */
class DealershipListAdapter(context: Context, listener: ItemListener) : AlertRowAdapter<OrgDetail>(
    context, { it.org_name }, { it.dealer_code }, { it.followup_count }, { it.testdrive_count }, listener::onItemSelected,
) {
    interface ItemListener {
        fun onItemSelected(pos: Int)
    }

    fun getDealer(pos: Int): OrgDetail? = get(pos)

    fun addDealers(list: List<OrgDetail>) = add(list)
}
