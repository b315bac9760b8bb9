/*
 * Lists the regions returned for a report key and passes a tapped region to the host. newInstance
 * stores the key in the arguments, and the key picks the layout. onViewCreated checks the network,
 * shows a progress dialog and asks RegionPresenter for region details. The presenter answers
 * through onRegionLoaded or onFailure, and both hide the dialog. An inner adapter draws rows from
 * the shared regions list, and taps go to the attaching context, which must implement
 * RegionSelectionListener.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse

/**
 * The regions of a booking report (key yf_mtd or retail_mtd) for the signed-in zone manager, or for
 * the zone chosen through setZmLoginId: each region with its manager and count; a tap hands the
 * region to the host.
 */
class BookingRegionFragment : BaseBindingFragment<ViewDataBinding, RegionPresenter>(), RegionCallback2 {

    /**
     * getViewModel returns this same instance, and onViewCreated attaches this fragment to it as
     * its view.
     */
    private val presenter = RegionPresenter()
    private var listener: RegionSelectionListener? = null
    /**
     * This field is lost when the fragment is recreated, which is why setZmLoginId also copies the
     * id into the arguments.
     */
    private var zmLoginId: String? = null
    /**
     * Only RegionRows reads this list. onRegionLoaded replaces its contents and then calls
     * notifyDataSetChanged.
     */
    private val regions = ArrayList<RegionData>()

    interface RegionSelectionListener {
        fun onRegionSelected(region: RegionData)
    }

    companion object {
        fun newInstance(key: String): BookingRegionFragment {
            val fragment = BookingRegionFragment()
            fragment.arguments = Bundle().apply { putString("key", key) }
            return fragment
        }
    }

    /**
     * With no arguments or no key this gives "". That value picks fragment_bookingyf_region and is
     * also sent as the report key.
     */
    private val key: String get() = arguments?.getString("key") ?: ""

    override fun getBindingVariable(): Int = 0

    /**
     * Only the exact key "retail_mtd" picks the retail layout. Every other key, "" included, gets
     * the other layout.
     */
    override fun getLayoutId(): Int =
        if (key == "retail_mtd") R.layout.fragment_bookingretail_region else R.layout.fragment_bookingyf_region

    override fun getViewModel(): RegionPresenter = presenter

    /**
     * Call this before the view is created, because the id is read only when onViewCreated sends
     * the request. If there are no arguments yet, a Bundle is created here so the id survives
     * recreation.
     */
    fun setZmLoginId(zmLoginId: String) {
        this.zmLoginId = zmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("zmLoginId", zmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here at attach time, not on the first
        // tap.
        listener = context as? RegionSelectionListener ?: throw RuntimeException("$context must implement RegionSelectionListener")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val list: RecyclerView = view.findViewById(R.id.rvRegion)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = RegionRows()
        // Without an activity the method returns after setting up the list, and no request is
        // sent.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            // When offline, no request is sent and txtNoData is left as it is.
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // toString on a null value gives "null", so a session without data sends the text "null"
        // as both login and position type.
        val login = data?.user_login_s.toString()
        // The target login is chosen in this order: the field set by setZmLoginId, then the copy
        // in the arguments, then the user's own login. With no zone chosen, the request covers the
        // user's own login.
        presenter.fetchRegionDetails(RegionRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), zmLoginId ?: arguments?.getString("zmLoginId") ?: login, key))
    }

    override fun onRegionLoaded(data: RegionResponse) {
        DialogHelper.hideProgressDialog()
        // If the view is already gone, the dialog is still hidden but the list is left unchanged.
        val view = view ?: return
        regions.clear()
        // The contents are replaced rather than added to, so a second reply does not append to the
        // first.
        regions.addAll(data.result)
        view.findViewById<RecyclerView>(R.id.rvRegion).adapter?.notifyDataSetChanged()
        // txtNoData is shown only when the result is empty.
        view.findViewById<TextView>(R.id.txtNoData).visibility = if (regions.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFailure(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        // A failure always shows txtNoData, even when rows from an earlier load are still in the
        // list.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }

    /** A region row: name, manager and count, on the zone row's layout. */
    private inner class RegionRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_yf_zone_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val region = regions[position]
            val row = holder.itemView
            row.findViewById<TextView>(R.id.tvZone).text = region.rm_div_region
            // A null name part appears in the template as the text "null".
            row.findViewById<TextView>(R.id.tvZmName).text = "${region.rm_first_name} ${region.rm_last_name}"
            row.findViewById<TextView>(R.id.tvCount).text = region.live_yellow_form_count.toString()
            // The expand button is hidden on every bind, so a recycled row never shows it.
            row.findViewById<View>(R.id.btnExpand).visibility = View.GONE
            row.findViewById<View>(R.id.ivCall).setOnClickListener {
                // The contact dialog gets the region manager's phone, e-mail, full name and the
                // label "RM".
                ContactActions.showContactDialog(row.context, region.rm_mobile_number, region.rm_email_id, "${region.rm_first_name} ${region.rm_last_name}", "RM")
            }
            // The position is read when the tap happens, not when the row was bound.
            row.setOnClickListener { listener?.onRegionSelected(regions[holder.bindingAdapterPosition]) }
        }

        override fun getItemCount(): Int = regions.size
    }
}
