/*
 * Shows the dealer rows of the live yellow form report. DealershipListFragment does the listing,
 * and this subclass supplies the report key, the layout and what a row tap does. When the fragment
 * attaches, attachHost casts the context to DealershipActionListener, and both row actions then go
 * to that host. The host sends state back through setDefaultUserCode and toggleExpand.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

/** The live yellow form dealers: DealershipListFragment with yellow form counts, for a DealershipActionListener host. */
class LiveDealershipFragment : DealershipListFragment() {

    /**
     * Stays null until attachHost succeeds, and the safe calls below do nothing while it is null.
     */
    private var host: DealershipActionListener? = null

    interface DealershipActionListener {
        fun onDealershipSelected(dealersIndex: Int, dealership: OrgDetail)

        fun onDealerSelected(orgDetail: OrgDetail)
    }

    companion object {
        /**
         * The list is stored as a Serializable under "param1", so at runtime it must be
         * serializable (an ArrayList is). Any other list throws ClassCastException here. A null
         * list is stored as null.
         */
        fun newInstance(dealers: List<OrgDetail>?): LiveDealershipFragment {
            val fragment = LiveDealershipFragment()
            val args = Bundle()
            args.putSerializable("param1", dealers as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Uses the same key as LiveRegionFragment.
     */
    override val reportKey = "live_yf"

    override fun getLayoutId(): Int = R.layout.fragment_live_yf_dealership

    override fun attachHost(context: Context) {
        // The safe cast gives null for a host without the interface, and the elvis then throws, so
        // a wrong host fails when the fragment attaches, not on the first tap.
        host = context as? DealershipActionListener ?: throw RuntimeException("$context must implement DealershipActionListener")
    }

    override fun loadProducts(position: Int, dealer: OrgDetail) {
        host?.onDealershipSelected(position, dealer)
    }

    override fun openDealer(dealer: OrgDetail) {
        host?.onDealerSelected(dealer)
    }

    fun setDefaultUserCode(rmLoginId: String) = setRmLoginId(rmLoginId)

    fun toggleExpand(position: Int, dealer: OrgDetail) = updateItem(position, dealer)
}
