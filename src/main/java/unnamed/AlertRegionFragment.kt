/*
 * Shows the regions of one alert flag and reports a tapped row to the host activity, which must
 * implement OnRegionSelectedListener. onViewCreated builds an AlertRowAdapter, then either shows
 * the regions passed in "param1" or requests them with a RegionRequest through AlertRequests. A
 * reply and an error both close the progress dialog: a reply fills the adapter, and an error shows
 * the no-data text. The zone login in the request is kept both in a field and in the arguments,
 * and the field takes precedence.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest
import java.io.Serializable

/**
 * The regions of the alert report (the signed-in zone manager's, or the zone's chosen through
 * setZmLoginId) with the flag's follow-ups and test drives; a tap opens the region's dealers.
 */
class AlertRegionFragment : BaseBindingFragment<FragmentAlertActivityRegionBinding, AlertPresenter>() {

    private var listener: OnRegionSelectedListener? = null
    /**
     * After recreation this is null, and requestRegions falls back to the copy kept in the
     * arguments.
     */
    private var zmLoginId: String? = null
    /**
     * Assigned in onViewCreated before any show call. The click lambda reads it, and taps can only
     * arrive once it is set.
     */
    lateinit var regionAdapter: AlertRowAdapter<RegionData>

    interface OnRegionSelectedListener {
        fun onRegionSelected(position: Int, regionDetail: RegionData)
    }

    companion object {
        /**
         * A null list makes the fragment request regions; an empty list shows the no-data text
         * without any request.
         */
        fun newInstance(flag: String, regions: List<RegionData>?): AlertRegionFragment {
            val fragment = AlertRegionFragment()
            val args = Bundle()
            args.putString("flag", flag)
            args.putSerializable("param1", regions as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_alert_activity_region

    override fun getViewModel(): AlertPresenter = AlertPresenter()

    fun setZmLoginId(zmLoginId: String) {
        this.zmLoginId = zmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("zmLoginId", zmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the interface throws.
        listener = context as? OnRegionSelectedListener ?: throw RuntimeException("$context must implement OnRegionSelectedListener")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvRegion: RecyclerView = view.findViewById(R.id.rvRegion)
        rvRegion.layoutManager = LinearLayoutManager(activity)
        // The subtitle joins the manager's first and last name, and a null name part prints as
        // "null" in the template. Null counts show as 0 in the adapter.
        regionAdapter = AlertRowAdapter(requireContext(), { it.rm_div_region }, { "${it.rm_first_name} ${it.rm_last_name}" },
            { it.missed_followup_count }, { it.missed_testdrive_count }) { position ->
            regionAdapter.get(position)?.let { listener?.onRegionSelected(position, it) }
        }
        rvRegion.adapter = regionAdapter
        @Suppress("UNCHECKED_CAST")
        val regions = arguments?.getSerializable("param1") as List<RegionData>?
        if (regions != null) show(regions) else requestRegions()
    }

    private fun requestRegions() {
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        val login = data?.user_login_s.toString()
        // The zone login is the field, else the arguments copy, else the signed-in login. For
        // example, opened without setZmLoginId, the request carries the user's own login twice.
        val request = RegionRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), zmLoginId ?: arguments?.getString("zmLoginId") ?: login, "alerts")
        AlertRequests.send(AlertRequests.api().regions(request, arguments?.getString("flag")), { response ->
            DialogHelper.hideProgressDialog()
            // The progress dialog always closes, but the list is touched only while the view
            // exists, since the reply can arrive after it is destroyed.
            if (view != null) show(response.result)
        }, { message -> showError(message) })
    }

    /**
     * add appends, so this relies on the adapter being rebuilt in each onViewCreated to keep rows
     * from stacking.
     */
    private fun show(list: List<RegionData>) {
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        regionAdapter.add(list)
    }

    /**
     * Uses view?. rather than requireView, so an error after the view is gone only closes the
     * dialog and shows the toast.
     */
    private fun showError(message: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, message)
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
