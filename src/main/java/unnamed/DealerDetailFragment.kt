/*
 * Shows two person lists from a hierarchy reply, one for team leads and one for CAs, on top of
 * PersonListFragment. A row's expand tap either asks the host Listener for that person's products,
 * when none are held yet, or toggles the row. Its open tap shows a TeamLeadListFragment or the CA.
 * The host is captured in onAttach through attachHost.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * A sales manager's team: the team leads (a tap opens the TL's CAs) and the CAs reporting to the
 * SM directly (a tap opens the CA). Another report's host is served by a subclass overriding the
 * host calls and the TL screen.
 */
open class DealerDetailFragment : PersonListFragment<ViewDataBinding>() {

    private var listener: Listener? = null
    lateinit var tlAdapter: PersonAdapter
    lateinit var caAdapter: PersonAdapter

    interface Listener {
        fun loadTlListProducts(position: Int, data: DetailData, leadIds: ArrayList<String>)

        fun loadCaListProducts(position: Int, data: DetailData)
    }

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(DealerDetailFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_lg_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHost(context)
    }

    open fun attachHost(context: Context) {
        // A host that does not implement Listener makes attach throw, so the failure shows when
        // the fragment is added rather than on the first tap.
        listener = context as? Listener ?: throw RuntimeException("$context must implement Listener")
    }

    open fun loadTlProducts(position: Int, tl: DetailData) {
        listener?.loadTlListProducts(position, tl, leadIds)
    }

    open fun loadCaProducts(position: Int, ca: DetailData) {
        listener?.loadCaListProducts(position, ca)
    }

    open fun teamLead(tl: DetailData): Fragment = TeamLeadListFragment.newInstance(division, tl)

    override fun setupLists(view: View) {
        tlAdapter = personList(view.findViewById(R.id.rvTLListView), { position ->
            val tl = tlAdapter.getItem(position)
            // Null and empty productListResponse both count as not loaded, so a TL whose reply had
            // no products goes back to the host on every expand.
            if (tl.productListResponse.isNullOrEmpty()) loadTlProducts(position, tl) else toggle(tlAdapter, position, tl)
        }, { position -> open(teamLead(tlAdapter.getItem(position))) })
        caAdapter = personList(view.findViewById(R.id.caTLListView), { position ->
            val ca = caAdapter.getItem(position)
            if (ca.productListResponse.isNullOrEmpty()) loadCaProducts(position, ca) else toggle(caAdapter, position, ca)
        }, { position -> openCa(caAdapter.getItem(position)) })
    }

    override fun showHierarchy(response: HierarchyResponse) {
        val tls = response.TL_user_details?.user_details
        if (!tls.isNullOrEmpty()) tlAdapter.addItems(tls)
        val cas = response.CA_user_details?.user_details
        // CAs are shown when there are any, and also when there are no TLs, so a reply with
        // neither list still reaches show with the CA adapter. With TLs present and no CAs, the CA
        // list is left as it was.
        if (!cas.isNullOrEmpty() || tls.isNullOrEmpty()) show(caAdapter, cas)
    }

    fun updateTlItem(position: Int, detail: DetailData) = toggle(tlAdapter, position, detail)

    fun updateCaItem(position: Int, detail: DetailData) = toggle(caAdapter, position, detail)
}
