/*
 * Shows the DSM rows of the live yellow form report on top of DsmListFragment. Each row shows the
 * person's liveyellow_opty_Count. A row's product request goes to a DsmActionListener host
 * together with the base class's leadIds. Opening a sales manager pushes LiveSmFragment for the
 * same division, so the drill-down stays in the live report.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The live yellow form DSM list: DsmListFragment with yellow form counts, for a DsmActionListener host. */
class LiveDsmFragment : DsmListFragment() {

    private var host: DsmActionListener? = null

    interface DsmActionListener {
        fun onDsmSelected(dsmIndex: Int, dsm: DetailData, caLoginIds: ArrayList<String>)
    }

    companion object {
        /**
         * PersonListFragment.withArgs packs the arguments, and division and detail may both be
         * null.
         */
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(LiveDsmFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sm_list_ly

    override fun count(person: DetailData): String? = person.liveyellow_opty_Count

    override fun attachHost(context: Context) {
        host = context as? DsmActionListener ?: throw RuntimeException("$context must implement DsmActionListener")
    }

    override fun loadProducts(position: Int, sm: DetailData) {
        // leadIds comes from the base class and reaches the host as the caLoginIds list.
        host?.onDsmSelected(position, sm, leadIds)
    }

    override fun salesManager(sm: DetailData): Fragment = LiveSmFragment.newInstance(division, sm)

    /**
     * Lets the host write a loaded DSM row back at its position.
     */
    fun updateDsmDetail(position: Int, detail: DetailData) = updateItem(position, detail)
}
