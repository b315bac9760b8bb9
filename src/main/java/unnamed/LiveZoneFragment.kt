/*
 * Shows the zone rows of the live yellow form report. ZoneListFragment lists the rows. This
 * subclass sets the report key and wires the base class's liveListener to a ZoneActionListener
 * host during attach. The host sends expand state back through toggleExpand.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData
import java.io.Serializable

/** The live yellow form zones: ZoneListFragment's live rows with yellow form counts, for a ZoneActionListener host. */
class LiveZoneFragment : ZoneListFragment() {

    interface ZoneActionListener {
        fun onZoneSelected(zoneIndex: Int, zone: ZoneData)

        fun onZoneDetailSelected(zoneIndex: Int, zone: ZoneData)
    }

    companion object {
        fun newInstance(zones: List<ZoneData>?): LiveZoneFragment {
            val fragment = LiveZoneFragment()
            val args = Bundle()
            // The list is stored as a Serializable under "param1", so at runtime it must be
            // serializable (an ArrayList is). Any other list throws ClassCastException here.
            args.putSerializable("param1", zones as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * reportKey and liveListener are both assigned before super.onAttach runs, so they are in
     * place while the base class attaches.
     */
    override fun onAttach(context: Context) {
        reportKey = "live_yf"
        // A host without ZoneActionListener throws here. The listener below captures this non-null
        // host, so it needs no safe calls.
        val host = context as? ZoneActionListener ?: throw RuntimeException("$context must implement ZoneActionListener")
        liveListener = object : Listener {
            // The names cross: loading a zone's products calls onZoneDetailSelected, and opening
            // its regions calls onZoneSelected.
            override fun loadZoneProducts(position: Int, zone: ZoneData) = host.onZoneDetailSelected(position, zone)

            override fun openRegionsForZone(position: Int, zone: ZoneData) = host.onZoneSelected(position, zone)
        }
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_liveyf_zone

    fun toggleExpand(position: Int, zone: ZoneData) = updateItem(position, zone)
}
