package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The booking GF TL screen: TeamLeadListFragment with each CA's GF, YF and retail, without products. */
class DivisionDetailFragment : TeamLeadListFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(DivisionDetailFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.tl_gf_layout

    override val hasProducts = false

    override fun count(person: DetailData): String = bookingFigures(person)

    override fun attachHost(context: Context) {
    }

    /** Its CA screen is not in the build yet. */
    override fun caScreen(ca: DetailData): Fragment? = null
}
