/*
 * Shows zone rows. The rows come from the arguments when given; otherwise ZoneViewModel fetches
 * the signed-in user's zones once the view exists, and it answers through onZonesLoaded or
 * showError after onCreate attaches this fragment. The "td" argument, read in onAttach, decides
 * the required host. Through tdListener it also sets the report type sent, whether rows lose their
 * expand button, and which host gets taps. hideInRows, the RecyclerView extension at the end, is
 * what the zone, region and dealer screens use to drop one view from every row.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneRequest
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse
import java.io.Serializable

/**
 * The zones of the missed-activity report with their missed follow-ups and test drives. Expanding
 * a row without products asks the host for them; a tap opens the zone's regions. For the
 * test-drive-delayed report (forTestDrives) the rows have no products and a tap goes to the
 * TdListener host.
 */
class MissedZoneFragment : BaseBindingFragment<FragmentMissedZoneBinding, ZoneViewModel>(), ZoneView {

    private val presenter = ZoneViewModel()
    /**
     * onAttach sets exactly one of listener and tdListener, and the other stays null for the
     * fragment's life.
     */
    private var listener: ZoneActionListener? = null
    private var tdListener: TdListener? = null
    /**
     * Null means nothing was passed in and onViewCreated fetches. An empty list is shown with the
     * no-data text.
     */
    private var zones: List<ZoneData>? = null
    lateinit var zoneListAdapter: MissedZoneListAdapter

    interface ZoneActionListener {
        fun onZoneSelected(position: Int, item: ZoneData)

        fun onZoneDetailLoaded(position: Int, responceData: ZoneData)
    }

    interface TdListener {
        fun onZoneSelected(position: Int, zoneDetail: ZoneData)
    }

    companion object {
        fun newInstance(zones: List<ZoneData>?): MissedZoneFragment {
            val fragment = MissedZoneFragment()
            val args = Bundle()
            // A non-null list that is not Serializable at runtime makes this cast throw
            // ClassCastException.
            args.putSerializable("param1", zones as Serializable?)
            fragment.arguments = args
            return fragment
        }

        /**
         * The flag must be in the bundle before attach, because onAttach chooses the host from it.
         */
        fun forTestDrives(zones: List<ZoneData>?) = newInstance(zones).apply { requireArguments().putBoolean("td", true) }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_missed_zone

    override fun getViewModel(): ZoneViewModel = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host lacking this mode's interface fails at attach with a RuntimeException.
        if (arguments?.getBoolean("td") == true) {
            tdListener = context as? TdListener ?: throw RuntimeException("$context must implement TdListener")
        } else {
            listener = context as? ZoneActionListener ?: throw RuntimeException("$context must implement ZoneActionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches this fragment so fetchZones can call onZonesLoaded or showError. This happens
        // before onViewCreated sends the request.
        presenter.attachView(this)
        @Suppress("UNCHECKED_CAST")
        zones = arguments?.getSerializable("param1") as List<ZoneData>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvZone: RecyclerView = view.findViewById(R.id.rvZone)
        rvZone.layoutManager = LinearLayoutManager(activity)
        zoneListAdapter = MissedZoneListAdapter(requireContext(), object : MissedZoneListAdapter.OnZoneClickListener {
            override fun onExpandClick(paramInt: Int) {
                val zone = zoneListAdapter.getZone(paramInt)
                // A zone without products goes to the host to fetch them. Once it has some, the
                // button only flips the row.
                if (zone.ppl_details.isNullOrEmpty()) {
                    listener?.onZoneSelected(paramInt, zone)
                } else {
                    toggleExpand(paramInt, zone)
                }
            }

            override fun onDetailsClick(paramInt: Int) {
                // Only the host of the current mode is non-null, so a details tap reaches one
                // host.
                tdListener?.onZoneSelected(paramInt, zoneListAdapter.getZone(paramInt))
                listener?.onZoneDetailLoaded(paramInt, zoneListAdapter.getZone(paramInt))
            }
        })
        rvZone.adapter = zoneListAdapter
        // In test-drive mode the expand button is hidden in each row as the row is attached.
        if (tdListener != null) rvZone.hideInRows(R.id.btnExpand)
        val list = zones
        if (list != null) showZones(list) else requestZones()
    }

    private fun requestZones() {
        // Gives up without a request or dialog when there is no activity.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // No login override exists here: the session's login and position type are always sent.
        presenter.fetchZones(ZoneRequest("com.peldera.myleadsanalytics", data?.user_login_s.toString(), data?.postn_type_cd.toString(), if (tdListener != null) "td_delayed" else "missed_act"))
    }

    private fun showZones(list: List<ZoneData>) {
        // An empty result still goes to addZones; only the no-data text changes.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        zoneListAdapter.addZones(list)
    }

    /** Flips the row open or closed and redraws it. */
    fun toggleExpand(position: Int, zone: ZoneData) {
        zone.isExpand = !zone.isExpand
        zoneListAdapter.updateZone(position, zone)
    }

    override fun onZonesLoaded(responseData: ZoneResponse) {
        DialogHelper.hideProgressDialog()
        // A response that arrives after the view is gone is dropped, since showZones calls
        // requireView.
        if (view != null) showZones(responseData.result)
    }

    override fun showError(message: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, message)
        // Shown even when rows from an earlier load remain listed.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}

/** Hides one view in every row the list shows (a report without products has no expand button). */
fun RecyclerView.hideInRows(id: Int) = addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
    // Runs for every row view as it is attached, recycled ones included, so rows drawn later lose
    // the view too.
    override fun onChildViewAttachedToWindow(view: View) {
        view.findViewById<View>(id)?.visibility = View.GONE
    }

    // Nothing to undo. The listener stays on the list for its whole life.
    override fun onChildViewDetachedFromWindow(view: View) {
    }
})
