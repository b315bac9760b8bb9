/*
 * Shows the DSM rows of the booking GF report on top of DsmListFragment. Each row shows
 * bookingFigures instead of a single count. Rows load no products, and opening a sales manager
 * pushes DsmDivisionFragment for the same division.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The booking GF DSM list: DsmListFragment with each SM's GF, YF and retail, without products. */
class ManagerDivisionFragment : DsmListFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(ManagerDivisionFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_list_bg_fragment

    /**
     * Turns off the base class's product loading for these rows.
     */
    override val hasProducts = false

    /**
     * The figures come from bookingFigures in the base class, not from a single count field.
     */
    override fun count(person: DetailData): String = bookingFigures(person)

    override fun attachHost(context: Context) {
    }

    override fun salesManager(sm: DetailData): Fragment = DsmDivisionFragment.newInstance(division, sm)
}
