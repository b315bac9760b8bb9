/*
 * Shows one team lead's CAs in the live yellow form report on top of TeamLeadListFragment. Each
 * row shows liveyellow_opty_Count. A row's product request goes to the TlActionListener host, and
 * opening a CA pushes LiveYfDetailFragment. The host writes loaded rows back through
 * updateTlDetail.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The live yellow form TL screen: TeamLeadListFragment with yellow form counts, for a TlActionListener host. */
class LiveTlFragment : TeamLeadListFragment() {

    private var host: TlActionListener? = null

    interface TlActionListener {
        fun onTlSelected(detailIndex: Int, detail: DetailData)
    }

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(LiveTlFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.tl_ly_fragment

    /**
     * Overrides the heading view the base class uses, pointing it at tlHeadingTxt_ in this layout.
     */
    override val headingId = R.id.tlHeadingTxt_

    override fun count(person: DetailData): String? = person.liveyellow_opty_Count

    override fun attachHost(context: Context) {
        host = context as? TlActionListener ?: throw RuntimeException("$context must implement TlActionListener")
    }

    override fun loadProducts(position: Int, ca: DetailData) {
        // The host gets only the index and the row, with no login-id list.
        host?.onTlSelected(position, ca)
    }

    fun updateTlDetail(position: Int, detail: DetailData) = updateItem(position, detail)

    /**
     * Leads to the same CA screen as LiveSmFragment.caScreen.
     */
    override fun caScreen(ca: DetailData): Fragment? = LiveYfDetailFragment.newInstance(ca)
}
