/*
 * Shows region managers in a list, either from regions passed in at creation or, when none were
 * passed, by fetching them for a zone. The host activity must implement OnRegionSelectedListener,
 * which onAttach checks, and taps are forwarded to it with the region and its position. The
 * presenter is attached in onCreate and reports back through onRegionLoaded or onFailure. Both
 * close the progress dialog that the fetch opened.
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
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse
import java.io.Serializable

/**
 * The regions of the my-team report (the signed-in zone manager's, or the zone's chosen through
 * setZmLoginId): each region manager with a contact icon; a tap opens the region's dealers.
 */
class MyTeamRegionFragment : BaseBindingFragment<FragmentMyteamRegionBinding, RegionPresenter>(), RegionCallback2 {

    private val presenter = RegionPresenter()
    /**
     * Set in onAttach from the host context.
     */
    private var listener: OnRegionSelectedListener? = null
    /**
     * Kept in this field for the current instance and also copied into the arguments, so a
     * fragment the system re-creates still finds the zone.
     */
    private var zmLoginId: String? = null
    lateinit var regionListAdapter: RegionListAdapter3

    interface OnRegionSelectedListener {
        fun onRegionSelected(position: Int, regionDetail: RegionData)
    }

    companion object {
        fun newInstance(regions: List<RegionData>?): MyTeamRegionFragment {
            val fragment = MyTeamRegionFragment()
            val args = Bundle()
            // A null list is stored as null, which makes onViewCreated fetch instead.
            args.putSerializable("param1", regions as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_myteam_region

    override fun getViewModel(): RegionPresenter = presenter

    fun setZmLoginId(zmLoginId: String) {
        this.zmLoginId = zmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("zmLoginId", zmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time when the host does not implement the listener, instead of dropping
        // taps later.
        listener = context as? OnRegionSelectedListener ?: throw RuntimeException("$context must implement OnRegionSelectedListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvRegion: RecyclerView = view.findViewById(R.id.rvRegion)
        rvRegion.layoutManager = LinearLayoutManager(activity)
        // A new adapter is made for each view, so a re-created view starts empty until show runs
        // again.
        regionListAdapter = RegionListAdapter3(requireContext()) { region, position -> listener?.onRegionSelected(position, region) }
        rvRegion.adapter = regionListAdapter
        @Suppress("UNCHECKED_CAST")
        val regions = arguments?.getSerializable("param1") as List<RegionData>?
        if (regions != null) show(regions) else requestRegions()
    }

    private fun requestRegions() {
        // Returns quietly when detached. When offline it shows a toast and opens no progress
        // dialog, leaving the list empty.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // toString on null yields "null", so with no session data the login sent is the text
        // "null".
        val login = data?.user_login_s.toString()
        // The zone comes from the field, then the saved argument, then the user's own login. With
        // no zone set, the signed-in user's login is the zone.
        presenter.fetchRegionDetails(RegionRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), zmLoginId ?: arguments?.getString("zmLoginId") ?: login, "myteam"))
    }

    private fun show(list: List<RegionData>) {
        // The empty-state view follows the list passed here, not the adapter's total.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        regionListAdapter.addRegions(list)
    }

    override fun onRegionLoaded(data: RegionResponse) {
        DialogHelper.hideProgressDialog()
        // A reply that arrives after the view is gone is ignored, since show calls requireView.
        if (view != null) show(data.result)
    }

    override fun onFailure(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        // Skipped when the view is gone; otherwise the no-data view is shown alongside the toast.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
