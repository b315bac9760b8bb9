/*
 * Shows the region rows of the live yellow form report on top of RegionListFragment. This subclass
 * supplies the report key, the layout and what a row tap does. attachHost casts the attaching
 * context to RegionActionListener, and both row actions go to that host. The host sends state back
 * through setDefaultUserCode and toggleExpand.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData
import java.io.Serializable

/** The live yellow form regions: RegionListFragment with yellow form counts, for a RegionActionListener host. */
class LiveRegionFragment : RegionListFragment() {

    /**
     * Stays null until attachHost succeeds, and the safe calls below do nothing while it is null.
     */
    private var host: RegionActionListener? = null

    interface RegionActionListener {
        fun onRegionSelected(regionIndex: Int, region: RegionData)

        fun onRegionDetailSelected(regionIndex: Int, regionDetail: RegionData)
    }

    companion object {
        /**
         * The list is stored as a Serializable under "param1", so at runtime it must be
         * serializable (an ArrayList is). Any other list throws ClassCastException here.
         */
        fun newInstance(regions: List<RegionData>?): LiveRegionFragment {
            val fragment = LiveRegionFragment()
            val args = Bundle()
            args.putSerializable("param1", regions as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Uses the same key as LiveDealershipFragment.
     */
    override val reportKey = "live_yf"

    override fun getLayoutId(): Int = R.layout.fragment_liveyf_region

    override fun attachHost(context: Context) {
        // A host without the interface throws here at attach time, not on the first tap.
        host = context as? RegionActionListener ?: throw RuntimeException("$context must implement RegionActionListener")
    }

    override fun loadProducts(position: Int, region: RegionData) {
        host?.onRegionSelected(position, region)
    }

    override fun openRegion(position: Int, region: RegionData) {
        host?.onRegionDetailSelected(position, region)
    }

    fun setDefaultUserCode(zmLoginId: String) = setZmLoginId(zmLoginId)

    fun toggleExpand(position: Int, region: RegionData) = updateItem(position, region)
}
