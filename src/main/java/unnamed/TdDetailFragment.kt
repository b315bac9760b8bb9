/*
 * Lists the sales managers of one division and opens the next level on a tap. The heading shows
 * the division's name, and showHierarchy fills the adapter from SM_user_details. A tapped person
 * is passed, with the same flag, to TdDsmDetailFragment.newInstance, and the result is opened.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** A division's sales managers in the alert report; a tap opens the manager's team. */
class TdDetailFragment : AlertPersonFragment<FragmentSmListLgBinding>() {

    lateinit var smAdapter: PersonAdapter

    /** The alert host. */
    interface Listener

    companion object {
        fun newInstance(flag: String?, division: DivisionDetail?, detail: DetailData?) =
            withFlag(TdDetailFragment(), flag, division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sm_list_lg

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is only checked, never stored; attaching to a host that is not a Listener
        // throws.
        if (context !is Listener) throw RuntimeException("$context must implement Listener")
    }

    override fun setupLists(view: View) {
        view.findViewById<TextView>(R.id.headingTxt).text = division?.div_name
        smAdapter = personList(view.findViewById(R.id.rvSmListView), {}, { position ->
            open(TdDsmDetailFragment.newInstance(flag, null, smAdapter.getItem(position)))
        })
    }

    override fun showHierarchy(response: HierarchyResponse) = show(smAdapter, response.SM_user_details?.user_details)
}
