/*
 * Reuses TeamLeadListFragment's CA list with its own layout and heading. Each row's count shows
 * booking figures, products are turned off, any host is accepted, and a tapped CA opens
 * BookingYfDetailFragment.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The booking YF TL screen: TeamLeadListFragment with each CA's GF, YF and retail, without products. */
class TlFragment : TeamLeadListFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(TlFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.tl_by_fragment

    override val headingId = R.id.tlHeading

    override val hasProducts = false

    override fun count(person: DetailData): String = bookingFigures(person)

    /**
     * Empty on purpose to skip the Listener check. listener stays null, so loadProducts does
     * nothing.
     */
    override fun attachHost(context: Context) {
    }

    override fun caScreen(ca: DetailData): Fragment = BookingYfDetailFragment.newInstance(ca)
}
