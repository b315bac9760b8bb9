/*
 * Shows one CA list under a heading, filled from the hierarchy reply's CA details. Any team-lead
 * rows in the reply are ignored, and taps on CAs do nothing.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** A team lead's CAs in the alert report (the signed-in TL's, or those of the TL given). */
class TdTlDetailFragment : AlertPersonFragment<TlDetailsBinding>() {

    lateinit var caAdapter: PersonAdapter

    companion object {
        fun newInstance(flag: String?, division: DivisionDetail?, detail: DetailData?) =
            withFlag(TdTlDetailFragment(), flag, division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_lg_tl

    override fun setupLists(view: View) {
        // The heading falls back to the signed-in user's login when no TL row was given or the row
        // has no name.
        view.findViewById<TextView>(R.id.tlHeadingTxtgreen).text =
            detail?.user_name ?: SessionHolder.SESSION.getSession().getData()?.user_login_s
        caAdapter = personList(view.findViewById(R.id.rvCa), {}, {})
    }

    /**
     * A reply without CA details passes null to show.
     */
    override fun showHierarchy(response: HierarchyResponse) = show(caAdapter, response.CA_user_details?.user_details)
}
