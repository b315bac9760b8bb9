/*
 * Shows region rows. The rows come from the arguments when given; otherwise RegionPresenter
 * fetches them once the view exists, and it reports back through onRegionLoaded or onFailure
 * because onCreate attaches this fragment. The "td" argument, read in onAttach, chooses the
 * required host interface. Through tdListener it also picks the report type in the request, hides
 * the expand button and routes taps. setZmLoginId also keeps its id in the arguments, and
 * requestRegions falls back to that copy when the field is null.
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
 * The regions of the missed-activity report (the signed-in zone manager's, or the zone's chosen
 * through setZmLoginId) with their missed counts. Expanding a row without products asks the host
 * for them; a tap opens the region's dealers. For the test-drive-delayed report (forTestDrives) the
 * rows have no products and a tap goes to the TdListener host.
 */
class MissedRegionFragment : BaseBindingFragment<FragmentMissedRegionBinding, RegionPresenter>(), RegionCallback2 {

    private val presenter = RegionPresenter()
    /**
     * Only one of listener and tdListener is set by onAttach, so a row tap or expand reaches just
     * the host of the current mode.
     */
    private var listener: RegionActionListener? = null
    private var tdListener: TdListener? = null
    private var zmLoginId: String? = null
    /**
     * Null means no regions were given and they must be fetched. An empty list is shown as is,
     * with the no-data text.
     */
    private var regions: List<RegionData>? = null
    lateinit var regionListAdapter: RegionListAdapter2

    interface RegionActionListener {
        fun onRegionSelected(position: Int, item: RegionData)

        fun onRegionDetailLoaded(position: Int, region: RegionData)
    }

    interface TdListener {
        fun onRegionSelected(position: Int, regionDetail: RegionData)
    }

    companion object {
        fun newInstance(regions: List<RegionData>?): MissedRegionFragment {
            val fragment = MissedRegionFragment()
            val args = Bundle()
            // A non-null list that is not Serializable at runtime makes this cast throw
            // ClassCastException. onCreate reads the list back from "param1".
            args.putSerializable("param1", regions as Serializable?)
            fragment.arguments = args
            return fragment
        }

        /**
         * The flag is added to the bundle newInstance made and must be present before attach,
         * since onAttach reads it.
         */
        fun forTestDrives(regions: List<RegionData>?) = newInstance(regions).apply { requireArguments().putBoolean("td", true) }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_missed_region

    override fun getViewModel(): RegionPresenter = presenter

    /**
     * Nothing copies this id back into the field in onCreate. requestRegions reads the arguments
     * copy instead when the field is null.
     */
    fun setZmLoginId(zmLoginId: String) {
        this.zmLoginId = zmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("zmLoginId", zmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface for this mode fails at attach with a RuntimeException.
        if (arguments?.getBoolean("td") == true) {
            tdListener = context as? TdListener ?: throw RuntimeException("$context must implement TdListener")
        } else {
            listener = context as? RegionActionListener ?: throw RuntimeException("$context must implement RegionActionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches this fragment before onViewCreated can call fetchRegionDetails, so the result
        // has a view to report to.
        presenter.attachView(this)
        @Suppress("UNCHECKED_CAST")
        regions = arguments?.getSerializable("param1") as List<RegionData>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvRegion: RecyclerView = view.findViewById(R.id.rvRegion)
        rvRegion.layoutManager = LinearLayoutManager(activity)
        regionListAdapter = RegionListAdapter2(requireContext(), object : RegionListAdapter2.RegionClickListener {
            override fun onExpandToggled(position: Int) {
                val region = regionListAdapter.getRegion(position)
                // A region without products is handed to the host to fetch them. Once it has some,
                // the action only flips the row.
                if (region.ppl_details.isNullOrEmpty()) {
                    listener?.onRegionSelected(position, region)
                } else {
                    toggleExpand(position, region)
                }
            }

            override fun onRegionSelected(position: Int) {
                tdListener?.onRegionSelected(position, regionListAdapter.getRegion(position))
                listener?.onRegionDetailLoaded(position, regionListAdapter.getRegion(position))
            }
        })
        rvRegion.adapter = regionListAdapter
        // The expand button is hidden in every attached row in test-drive mode, where rows have no
        // products.
        if (tdListener != null) rvRegion.hideInRows(R.id.btnExpand)
        val list = regions
        if (list != null) showRegions(list) else requestRegions()
    }

    private fun requestRegions() {
        // Returns without a request or dialog when the fragment has no activity.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        // Closed again by onRegionLoaded or onFailure.
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        val login = data?.user_login_s.toString()
        // The zone id sent is zmLoginId, then the arguments copy, then the signed-in login. For
        // example, with no setZmLoginId call and login "U7", both login fields carry "U7".
        presenter.fetchRegionDetails(RegionRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), zmLoginId ?: arguments?.getString("zmLoginId") ?: login, if (tdListener != null) "td_delayed" else "missed_act"))
    }

    private fun showRegions(list: List<RegionData>) {
        // An empty result still reaches addRegions; only the no-data text shows it.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        regionListAdapter.addRegions(list)
    }

    /** Flips the row open or closed and redraws it. */
    fun toggleExpand(position: Int, region: RegionData) {
        region.isExpand = !region.isExpand
        regionListAdapter.updateRegion(position, region)
    }

    override fun onRegionLoaded(data: RegionResponse) {
        DialogHelper.hideProgressDialog()
        // A response that arrives after the view is destroyed draws nothing, because showRegions
        // calls requireView.
        if (view != null) showRegions(data.result)
    }

    override fun onFailure(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        // The no-data text is shown even when rows from an earlier load are still listed.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
