/*
 * Lists regions either from the list passed to newInstance or, when none was passed, from a server
 * request made through RegionPresenter; results come back through onRegionLoaded and onFailure.
 * onAttach picks up the host interfaces, and the one it finds decides the report key sent with the
 * request. A row expands in place when its products are already present. Otherwise loadProducts
 * hands the row to the host, and the public updateItem lets a caller flip it open later.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse
import java.io.Serializable

/**
 * The regions of the signed-in zone manager, or of the zone chosen through setZmLoginId. Expanding
 * a row without products asks the host for them; a tap opens the region's dealers. Another
 * report's host is served by a subclass overriding the host calls and the report key.
 */
open class RegionListFragment : BaseBindingFragment<ViewDataBinding, RegionPresenter>(), RegionCallback2 {

    private val presenter = RegionPresenter()
    private var listener: Listener? = null
    private var bookingListener: RegionSelectionListener? = null
    /**
     * This is the target zone manager. When it is null, requestRegions falls back to the saved
     * argument and then to the signed-in login.
     */
    private var zmLoginId: String? = null
    /**
     * These are the regions passed in through newInstance; null means requestRegions fetches them.
     */
    private var regions: List<RegionData>? = null
    lateinit var regionListAdapter: RegionListAdapter

    /** The booking host: regions without products. */
    interface RegionSelectionListener {
        fun onRegionSelected(regionDetail: RegionData)
    }

    interface Listener {
        fun loadRegionProducts(position: Int, data: RegionData)

        fun openDealershipsForRegion(position: Int, regionDetail: RegionData)
    }

    companion object {
        fun newInstance(regions: List<RegionData>?): RegionListFragment {
            val fragment = RegionListFragment()
            val args = Bundle()
            // The cast needs a list whose runtime type is Serializable, such as ArrayList, or it
            // throws. A null list is stored as null and leads to a server fetch.
            args.putSerializable("param1", regions as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_livegf_region

    override fun getViewModel(): RegionPresenter = presenter

    fun setZmLoginId(zmLoginId: String) {
        // The id is also put into the arguments, which are created when absent, so it outlives
        // this field when the fragment is recreated.
        this.zmLoginId = zmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("zmLoginId", zmLoginId)
    }

    /**
     * requestRegions reads this after onAttach has set bookingListener. A booking host gives
     * "gf_mtd" and any other host gives "live_gf". Subclasses override it for their own report.
     */
    open val reportKey: String
        get() = if (bookingListener != null) "gf_mtd" else "live_gf"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHost(context)
    }

    open fun attachHost(context: Context) {
        // A host may implement either interface or both. With only RegionSelectionListener,
        // listener stays null and openRegion notifies just the booking host. A host with neither
        // throws here.
        bookingListener = context as? RegionSelectionListener
        listener = context as? Listener ?: if (bookingListener != null) null else throw RuntimeException("$context must implement Listener")
    }

    /**
     * This is called for a row whose ppl_details is null or empty; without a Listener host nothing
     * happens.
     */
    open fun loadProducts(position: Int, region: RegionData) {
        listener?.loadRegionProducts(position, region)
    }

    open fun openRegion(position: Int, region: RegionData) {
        // When both hosts are attached, both are told.
        listener?.openDealershipsForRegion(position, region)
        bookingListener?.onRegionSelected(region)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any request is made, so its answers reach this
        // fragment.
        presenter.attachView(this)
        @Suppress("UNCHECKED_CAST")
        regions = arguments?.getSerializable("param1") as List<RegionData>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvRegion: RecyclerView = view.findViewById(R.id.rvRegion)
        rvRegion.layoutManager = LinearLayoutManager(activity)
        regionListAdapter = RegionListAdapter(requireContext(), object : RegionListAdapter.RegionActionListener {
            // Rows whose products are already present only flip open or closed. Rows without
            // products go to loadProducts, and this tap does not flip them.
            override fun onExpandToggled(i: Int) {
                val region = regionListAdapter.getRegion(i)
                if (region.ppl_details.isNullOrEmpty()) {
                    loadProducts(i, region)
                } else {
                    updateItem(i, region)
                }
            }

            override fun onRegionSelected(regionData: RegionData, i: Int) {
                openRegion(i, regionData)
            }
        })
        rvRegion.adapter = regionListAdapter
        val list = regions
        // Passed-in regions always win over a fetch. Even an empty list shows the no-data text
        // without making a request.
        if (list != null) showRegions(list) else requestRegions()
    }

    private fun requestRegions() {
        // Returns silently while the fragment is detached.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            // Offline returns before the progress dialog is shown, so no dialog is left open.
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        val login = data?.user_login_s.toString()
        // The target login is the field, then the saved argument, then the signed-in login.
        // Without setZmLoginId the request targets the user's own login.
        val request = RegionRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), zmLoginId ?: arguments?.getString("zmLoginId") ?: login, reportKey)
        presenter.fetchRegionDetails(request)
    }

    private fun showRegions(list: List<RegionData>) {
        // An empty list shows the no-data text; the adapter is given the list either way.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        regionListAdapter.addRegions(list)
    }

    /** Flips the row open or closed and redraws it. */
    fun updateItem(position: Int, data: RegionData) {
        // This is a toggle: two calls return the row to its former state.
        data.isExpand = !data.isExpand
        regionListAdapter.updateRegion(position, data)
    }

    override fun onRegionLoaded(data: RegionResponse) {
        DialogHelper.hideProgressDialog()
        // The progress dialog is hidden even when the view is gone. The result is then dropped,
        // since showRegions needs the view.
        if (view != null) showRegions(data.result)
    }

    override fun onFailure(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
