/*
 * Fills two person lists from one hierarchy reply: the team leads, and the CAs that have no team
 * lead. A tap on a team lead opens TdTlDetailFragment with the same flag, no division and that
 * team lead's row. Taps on the CA list do nothing, and both first callbacks passed to personList
 * are empty.
 */
package unnamed

import android.content.Context
import android.view.View
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** A sales manager's team leads and the CAs with no team lead in the alert report; a tap opens a team lead's CAs. */
class TdDsmDetailFragment : AlertPersonFragment<SmLgFragmentBinding>() {

    lateinit var tlAdapter: PersonAdapter
    lateinit var caAdapter: PersonAdapter

    /** The alert host. */
    interface Listener

    companion object {
        fun newInstance(flag: String?, division: DivisionDetail?, detail: DetailData?) =
            withFlag(TdDsmDetailFragment(), flag, division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_lg_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host has to implement Listener, and any other context stops the attach with an
        // exception.
        if (context !is Listener) throw RuntimeException("$context must implement Listener")
    }

    override fun setupLists(view: View) {
        // tlAdapter is read inside the tap lambda only when a tap happens, which is after this
        // assignment has finished.
        tlAdapter = personList(view.findViewById(R.id.rvTLListView), {}, { position ->
            open(TdTlDetailFragment.newInstance(flag, null, tlAdapter.getItem(position)))
        })
        caAdapter = personList(view.findViewById(R.id.caTLListView), {}, {})
    }

    override fun showHierarchy(response: HierarchyResponse) {
        // Either list may be missing from the reply, and the null-safe chain then passes null to
        // show.
        show(tlAdapter, response.TL_user_details?.user_details)
        show(caAdapter, response.CA_user_details?.user_details)
    }
}
