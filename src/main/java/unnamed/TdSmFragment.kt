/*
 * Sets a heading and fills two lists from one hierarchy reply: team leads, and CAs without a team
 * lead. Each row is counted by td_beyond3days_Count and has no product expansion. A tap on a team
 * lead opens MissedTlFragment.forTestDrives for that row, and a tap on a CA opens CaDetailFragment
 * with the row and true. Both first callbacks given to personList are empty.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * A sales manager's team in the test-drive-delayed report: its team leads and the CAs with no team
 * lead, each with its test drives delayed beyond three days. A tap opens the team lead's CAs or the
 * CA's delayed test drives.
 */
class TdSmFragment : PersonListFragment<SmTdFragmentBinding>() {

    lateinit var tlAdapter: PersonAdapter
    lateinit var caAdapter: PersonAdapter

    /** The test-drive-delayed host. */
    interface Listener

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(TdSmFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_td_fragment

    override val hasProducts: Boolean get() = false

    /**
     * Each row's count is the server's td_beyond3days_Count text, which may be null.
     */
    override fun count(person: DetailData): String? = person.td_beyond3days_Count

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is Listener) throw RuntimeException("$context must implement Listener")
    }

    override fun setupLists(view: View) {
        // The heading names the person given in the arguments. It falls back to the signed-in
        // user's login when no person was given or that person has no name.
        view.findViewById<TextView>(R.id.headingTxt).text =
            detail?.user_name ?: SessionHolder.SESSION.getSession().getData()?.user_login_s
        // Both tap lambdas read their adapter only at tap time, after the lateinit fields have
        // been assigned.
        tlAdapter = personList(view.findViewById(R.id.rvTLListView), {},
            { position -> open(MissedTlFragment.forTestDrives(null, tlAdapter.getItem(position))) })
        caAdapter = personList(view.findViewById(R.id.caTLListView), {},
            { position -> open(CaDetailFragment.companion.newInstance(caAdapter.getItem(position), true)) })
    }

    override fun showHierarchy(response: HierarchyResponse) {
        show(tlAdapter, response.TL_user_details?.user_details)
        show(caAdapter, response.CA_user_details?.user_details)
    }
}
