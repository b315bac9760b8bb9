package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The booking GF SM screen: DealerDetailFragment with each person's GF, YF and retail, without products. */
class DsmDivisionFragment : DealerDetailFragment() {

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = PersonListFragment.withArgs(DsmDivisionFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.sm_bg_fragment

    override val hasProducts = false

    override fun count(person: DetailData): String = bookingFigures(person)

    override fun attachHost(context: Context) {
    }

    override fun teamLead(tl: DetailData): Fragment = DivisionDetailFragment.newInstance(division, tl)

    /** Its CA screen is not in the build yet. */
    override fun caScreen(ca: DetailData): Fragment? = null
}
