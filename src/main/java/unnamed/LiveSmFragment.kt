/*
 * Shows one SM's team leads and CAs in the live yellow form report on top of DealerDetailFragment.
 * Both row kinds show liveyellow_opty_Count. A TL's product request goes to the SmActionListener
 * host with leadIds, and a CA's request goes without them. A TL opens LiveTlFragment for the same
 * division, and a CA opens LiveYfDetailFragment. The host writes loaded rows back through
 * updateSmTlDetail and updateSmCaDetail.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The live yellow form SM screen: DealerDetailFragment with yellow form counts, for an SmActionListener host. */
class LiveSmFragment : DealerDetailFragment() {

    private var host: SmActionListener? = null

    interface SmActionListener {
        fun onSmTlSelected(tlIndex: Int, tl: DetailData, caLoginIds: ArrayList<String>)

        fun onSmCaSelected(detailIndex: Int, detail: DetailData)
    }

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(LiveSmFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_ly_fragment

    override fun count(person: DetailData): String? = person.liveyellow_opty_Count

    override fun attachHost(context: Context) {
        host = context as? SmActionListener ?: throw RuntimeException("$context must implement SmActionListener")
    }

    override fun loadTlProducts(position: Int, tl: DetailData) {
        // leadIds comes from the base class and reaches the host as caLoginIds.
        host?.onSmTlSelected(position, tl, leadIds)
    }

    override fun loadCaProducts(position: Int, ca: DetailData) {
        // CA requests carry no login-id list, unlike TL requests.
        host?.onSmCaSelected(position, ca)
    }

    override fun teamLead(tl: DetailData): Fragment = LiveTlFragment.newInstance(division, tl)

    /**
     * TL rows and CA rows are written back through separate base methods, so each update must go
     * to the matching list.
     */
    fun updateSmTlDetail(position: Int, detail: DetailData) = updateTlItem(position, detail)

    fun updateSmCaDetail(position: Int, detail: DetailData) = updateCaItem(position, detail)

    override fun caScreen(ca: DetailData): Fragment? = LiveYfDetailFragment.newInstance(ca)
}
