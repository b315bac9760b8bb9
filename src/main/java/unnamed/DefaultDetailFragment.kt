/*
 * Shows a division's sales managers in one list, filled from the hierarchy reply's SM user
 * details, and opens DsmDetailFragment2 for the tapped manager.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** A division's sales managers in the my-team report; a tap opens the manager's team. */
class DefaultDetailFragment : MyTeamPersonFragment<FragmentSmListMyTeamBinding>() {

    lateinit var smAdapter: PersonAdapter

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(DefaultDetailFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sm_list_my_team

    override fun setupLists(view: View) {
        view.findViewById<TextView>(R.id.headingTxt).text = division?.div_name
        // The first row handler is left empty. The second builds the manager's team screen with no
        // division and the tapped row's person.
        smAdapter = personList(view.findViewById(R.id.rvSmListView), {}, { position ->
            open(DsmDetailFragment2.newInstance(null, smAdapter.getItem(position)))
        })
    }

    override fun showHierarchy(response: HierarchyResponse) = show(smAdapter, response.SM_user_details?.user_details)
}
