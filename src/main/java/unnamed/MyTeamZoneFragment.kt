/*
 * Lists zones in a RecyclerView. The zones come from the arguments when newInstance was given a
 * list; otherwise they are fetched through ZoneViewModel. The fragment attaches itself as the
 * ZoneView in onCreate and builds the adapter in onViewCreated. The fetch result comes back in
 * onZonesLoaded or showError, and both close the progress dialog that requestZones opened. A row
 * tap is passed to the host activity, which onAttach requires to implement OnZoneSelectedListener.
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

/** The zones of the my-team report: each zone manager with the zone's regions; a tap opens the regions. */
class MyTeamZoneFragment : BaseBindingFragment<FragmentMyteamZoneBinding, ZoneViewModel>(), ZoneView {

    /**
     * One object serves as the presenter and as the ViewModel that getViewModel hands to the base
     * class.
     */
    private val presenter = ZoneViewModel()
    private var listener: OnZoneSelectedListener? = null
    lateinit var zoneAdapter: AlertRowAdapter<ZoneData>

    interface OnZoneSelectedListener {
        fun onZoneSelected(position: Int, zoneDetail: ZoneData)
    }

    companion object {
        /**
         * A null list stores a null argument, which makes onViewCreated fetch from the server. A
         * list that is passed must itself be Serializable, or the cast throws.
         */
        fun newInstance(zones: List<ZoneData>?): MyTeamZoneFragment {
            val fragment = MyTeamZoneFragment()
            val args = Bundle()
            args.putSerializable("param1", zones as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_myteam_zone

    override fun getViewModel(): ZoneViewModel = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the interface fails at once with a RuntimeException, so
        // listener is set whenever a view exists.
        listener = context as? OnZoneSelectedListener ?: throw RuntimeException("$context must implement OnZoneSelectedListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvZone: RecyclerView = view.findViewById(R.id.rvZone)
        rvZone.layoutManager = LinearLayoutManager(activity)
        // The lambdas give the zone, the manager's full name, the region count, and no fourth
        // value. The tap handler reads the row back from the adapter and does nothing when get
        // returns null.
        zoneAdapter = AlertRowAdapter(requireContext(), { it.zm_zone }, { "${it.zm_first_name} ${it.zm_last_name}" },
            { it.reg_count }, { null }) { position -> zoneAdapter.get(position)?.let { listener?.onZoneSelected(position, it) } }
        rvZone.adapter = zoneAdapter
        // Only a missing list triggers requestZones. An empty list counts as present and is shown
        // as the no-data state.
        @Suppress("UNCHECKED_CAST")
        val zones = arguments?.getSerializable("param1") as List<ZoneData>?
        if (zones != null) show(zones) else requestZones()
    }

    private fun requestZones() {
        val activity = activity ?: return
        // When offline, a toast is shown and no request is sent, so no progress dialog is opened.
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // Login and position type are read from the session. On a null session, toString gives the
        // text "null" instead of throwing.
        presenter.fetchZones(ZoneRequest("com.peldera.myleadsanalytics", data?.user_login_s.toString(), data?.postn_type_cd.toString(), "myteam"))
    }

    private fun show(list: List<ZoneData>) {
        // An empty list shows the no-data text. requireView throws without a view, which is why
        // onZonesLoaded checks view first.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        zoneAdapter.add(list)
    }

    override fun onZonesLoaded(responseData: ZoneResponse) {
        DialogHelper.hideProgressDialog()
        // A reply that arrives after the view is destroyed is dropped, but the dialog is still
        // closed.
        if (view != null) show(responseData.result)
    }

    override fun showError(message: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, message)
        // With no view, only the toast is shown.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
