package unnamed

import android.view.View
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * A sales manager's team in the booking yellow form: the team leads (a tap opens the TL's CAs) and
 * the CAs reporting to the SM directly, each with achieved/target for GF, YF and retail.
 */
class DsmFragment : PersonListFragment<SmByFragmentBinding>() {

    lateinit var tlAdapter: PersonAdapter
    lateinit var caAdapter: PersonAdapter

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(DsmFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_by_fragment

    override fun count(person: DetailData): String = bookingFigures(person)

    override fun setupLists(view: View) {
        tlAdapter = personList(view.findViewById(R.id.rvTLListView), null) { position ->
            open(TlFragment.newInstance(division, tlAdapter.getItem(position)))
        }
        caAdapter = personList(view.findViewById(R.id.caTLListView), null) { position -> openCa(caAdapter.getItem(position)) }
    }

    override fun showHierarchy(response: HierarchyResponse) {
        val tls = response.TL_user_details?.user_details
        if (!tls.isNullOrEmpty()) tlAdapter.addItems(tls)
        val cas = response.CA_user_details?.user_details
        if (!cas.isNullOrEmpty() || tls.isNullOrEmpty()) show(caAdapter, cas)
    }
}
