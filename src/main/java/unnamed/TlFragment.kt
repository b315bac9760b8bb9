package unnamed

import android.view.View
import android.widget.TextView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** A team lead's CAs in the booking yellow form, each with achieved/target for GF, YF and retail. */
class TlFragment : PersonListFragment<TlByFragmentBinding>() {

    lateinit var caAdapter: PersonAdapter

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(TlFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.tl_by_fragment

    override fun count(person: DetailData): String = bookingFigures(person)

    override fun setupLists(view: View) {
        view.findViewById<TextView>(R.id.tlHeading).text =
            detail?.user_name ?: SessionHolder.SESSION.getSession().getData()?.user_login_s
        caAdapter = personList(view.findViewById(R.id.rvCa), null) { position -> openCa(caAdapter.getItem(position)) }
    }

    override fun showHierarchy(response: HierarchyResponse) = show(caAdapter, response.CA_user_details?.user_details)
}
