/*
 * Fills two lists from one hierarchy reply: team leads from TL user details and CAs from CA user
 * details. A tap in the team-lead list opens RmDetailFragment2 for that team lead with no
 * division, and both handlers of the CA list are empty.
 */
package unnamed

import android.view.View
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** A sales manager's team leads and the CAs with no team lead in the my-team report; a tap opens a team lead's CAs. */
class DsmDetailFragment2 : MyTeamPersonFragment<SmMyteamFragmentBinding>() {

    lateinit var tlAdapter: PersonAdapter
    lateinit var caAdapter: PersonAdapter

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(DsmDetailFragment2(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_myteam_fragment

    override fun setupLists(view: View) {
        tlAdapter = personList(view.findViewById(R.id.rvTLListView), {}, { position ->
            open(RmDetailFragment2.newInstance(null, tlAdapter.getItem(position)))
        })
        // With both handlers empty, CA rows react to no input.
        caAdapter = personList(view.findViewById(R.id.caTLListView), {}, {})
    }

    override fun showHierarchy(response: HierarchyResponse) {
        show(tlAdapter, response.TL_user_details?.user_details)
        show(caAdapter, response.CA_user_details?.user_details)
    }
}
