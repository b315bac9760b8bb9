/*
 * Shows the zones of one alert flag and reports a tapped row to the host, which must implement
 * OnZoneSelectedListener. onViewCreated builds an AlertRowAdapter on zone and zone-manager name,
 * then shows the zones from "param1" or requests them with a ZoneRequest through AlertRequests. A
 * reply fills the adapter and an error shows the no-data text, and both close the progress dialog.
 * The "postn" argument, when present, replaces the session's position type in that request.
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
import java.io.Serializable

/** The zones of the alert report with the flag's follow-ups and test drives; a tap opens the zone's regions. */
class AlertZoneFragment : BaseBindingFragment<FragmentAlertZoneListBinding, AlertPresenter>() {

    private var listener: OnZoneSelectedListener? = null
    lateinit var zoneAdapter: AlertRowAdapter<ZoneData>

    interface OnZoneSelectedListener {
        // Returns Unit?, and the click handler here ignores the result.
        fun onZoneSelected(position: Int, zoneData: ZoneData): Unit?
    }

    companion object {
        /**
         * postn overrides the session position type in requestZones. A null zones list triggers a
         * request; an empty one shows no-data without a request.
         */
        fun newInstance(postn: String, flag: String, zones: List<ZoneData>?): AlertZoneFragment {
            val fragment = AlertZoneFragment()
            val args = Bundle()
            args.putString("postn", postn)
            args.putString("flag", flag)
            args.putSerializable("param1", zones as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_alert_zone_list

    override fun getViewModel(): AlertPresenter = AlertPresenter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the interface throws.
        listener = context as? OnZoneSelectedListener ?: throw RuntimeException("$context must implement OnZoneSelectedListener")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvZone: RecyclerView = view.findViewById(R.id.rvZone)
        rvZone.layoutManager = LinearLayoutManager(activity)
        // Null name parts print as "null" in the subtitle; null counts show 0.
        zoneAdapter = AlertRowAdapter(requireContext(), { it.zm_zone }, { "${it.zm_first_name} ${it.zm_last_name}" },
            { it.missed_followup_count }, { it.missed_testdrive_count }) { position ->
            zoneAdapter.get(position)?.let { listener?.onZoneSelected(position, it) }
        }
        rvZone.adapter = zoneAdapter
        @Suppress("UNCHECKED_CAST")
        val zones = arguments?.getSerializable("param1") as List<ZoneData>?
        if (zones != null) show(zones) else requestZones()
    }

    private fun requestZones() {
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        val request = ZoneRequest("com.peldera.myleadsanalytics", data?.user_login_s.toString(),
            arguments?.getString("postn") ?: data?.postn_type_cd.toString(), "alerts")
        AlertRequests.send(AlertRequests.api().zones(request, arguments?.getString("flag")), { response ->
            DialogHelper.hideProgressDialog()
            // The reply may arrive after the view is destroyed; the dialog still closes, but the
            // list is left alone.
            if (view != null) show(response.result)
        }, { message -> showError(message) })
    }

    private fun show(list: List<ZoneData>) {
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // Appends; the adapter is rebuilt in each onViewCreated, so rows do not stack.
        zoneAdapter.add(list)
    }

    /**
     * Tolerates a missing view, so a late error only closes the dialog and shows the toast.
     */
    private fun showError(message: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, message)
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
