/*
 * Fills a team lead's screen in the my-team drill-down through two overrides: setupLists sets the
 * heading and builds the CA list, and showHierarchy fills it from the hierarchy reply. setupLists
 * must run first, because showHierarchy writes to the lateinit caAdapter. The heading falls back
 * to the signed-in login when no detail is given.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * A team lead's CAs in the my-team report (the signed-in TL's, or those of the TL given), on
 * LeadCardAdapter's cards: GF, YF and retail achieved against target, and the contact actions
 * behind a swipe.
 */
class RmDetailFragment2 : MyTeamPersonFragment<FragmentMtTlBinding>() {

    /**
     * Set in setupLists. Reading it earlier, for example from showHierarchy, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var caAdapter: LeadCardAdapter

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(RmDetailFragment2(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_mt_tl

    override fun setupLists(view: View) {
        view.findViewById<TextView>(R.id.headingTxt).text =
            detail?.user_name ?: SessionHolder.SESSION.getSession().getData()?.user_login_s
        val list = view.findViewById<RecyclerView>(R.id.rvCa)
        list.layoutManager = LinearLayoutManager(activity)
        // A tap only records the selected position. The lambda reads caAdapter, which is assigned
        // by the time a tap can happen.
        caAdapter = LeadCardAdapter(requireContext()) { position -> caAdapter.setSelectedIndex(position) }
        list.adapter = caAdapter
    }

    override fun showHierarchy(response: HierarchyResponse) {
        val cas = response.CA_user_details?.user_details
        // A null CA block, a null list and an empty list all show the no-data text. A non-empty
        // list goes to addResults and leaves the text as it was.
        if (cas.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
        } else {
            caAdapter.addResults(cas)
        }
    }
}
