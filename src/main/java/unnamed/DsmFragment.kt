/*
 * Specialises DealerDetailFragment for the booking yellow form, with products off, booking figures
 * as counts and nothing asked of the host. Team leads open TlFragment under the same division, and
 * every CA opens BookingYfDetailFragment.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The booking YF SM screen: DealerDetailFragment with each person's GF, YF and retail, without products. */
class DsmFragment : DealerDetailFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(DsmFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_by_fragment

    override val hasProducts = false

    override fun count(person: DetailData): String = bookingFigures(person)

    override fun attachHost(context: Context) {
    }

    override fun teamLead(tl: DetailData): Fragment = TlFragment.newInstance(division, tl)

    /**
     * Unlike the GF and retail screen, the CA screen here does not depend on the hosting activity.
     */
    override fun caScreen(ca: DetailData): Fragment = BookingYfDetailFragment.newInstance(ca)
}
