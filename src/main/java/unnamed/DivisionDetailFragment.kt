/*
 * Reuses TeamLeadListFragment's list with this layout, turns product loading off and shows each
 * CA's booking figures as the row count. It overrides attachHost with nothing, so attaching makes
 * no demand on the activity.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import com.peldera.myleadsanalytics.ui.smtl_booking_retail.BookingRetailActivity

/** The booking GF (and retail) TL screen: TeamLeadListFragment with each CA's GF, YF and retail, without products. */
class DivisionDetailFragment : TeamLeadListFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(DivisionDetailFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.tl_gf_layout

    override val hasProducts = false

    override fun count(person: DetailData): String = bookingFigures(person)

    /**
     * Left empty: this screen needs no callback interface from its host.
     */
    override fun attachHost(context: Context) {
    }

    /** The retail report shares this screen; its CAs open the retail CA screen. */
    override fun caScreen(ca: DetailData): Fragment? =
        if (activity is BookingRetailActivity) RetailDetailFragment.newInstance(ca) else BookingGfDetailFragment.newInstance(ca)
}
