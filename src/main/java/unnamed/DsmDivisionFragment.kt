/*
 * Specialises DealerDetailFragment for booking GF and retail, with product loading off, booking
 * figures as each row's count and nothing asked of the host. Team leads open
 * DivisionDetailFragment under the same division, and CAs open a screen chosen by the hosting
 * activity.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import com.peldera.myleadsanalytics.ui.smtl_booking_retail.BookingRetailActivity

/** The booking GF (and retail) SM screen: DealerDetailFragment with each person's GF, YF and retail, without products. */
class DsmDivisionFragment : DealerDetailFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(DsmDivisionFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_bg_fragment

    override val hasProducts = false

    override fun count(person: DetailData): String = bookingFigures(person)

    override fun attachHost(context: Context) {
    }

    /**
     * The team lead's screen keeps this screen's division, so the next level stays within it.
     */
    override fun teamLead(tl: DetailData): Fragment = DivisionDetailFragment.newInstance(division, tl)

    /** The retail report shares this screen; its CAs open the retail CA screen. */
    override fun caScreen(ca: DetailData): Fragment? =
        if (activity is BookingRetailActivity) RetailDetailFragment.newInstance(ca) else BookingGfDetailFragment.newInstance(ca)
}
