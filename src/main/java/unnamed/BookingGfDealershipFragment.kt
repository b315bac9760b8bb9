/*
 * Fills a RecyclerView of dealers either from the list given to newInstance or, when none was
 * given, from a request through RegionState. The fragment registers itself as the presenter's
 * callback, so onDealerLoaded or onError closes the progress dialog and then fills the list or
 * reveals the empty text. setRmLoginId also writes the id into the arguments, so onCreate can
 * restore it after the fragment is recreated. Taps go to the host activity, which onAttach
 * requires to implement DealershipSelectionListener.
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
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

/**
 * The booking GF dealers given by the host, or else those of the signed-in region manager (or of
 * the region chosen through setRmLoginId), with their month's GF, YF and retail achieved against
 * target; a tap opens the dealer's divisions.
 */
class BookingGfDealershipFragment : BaseBindingFragment<ViewDataBinding, RegionState>(), DealerCallback {

    /**
     * One presenter per fragment; onCreate registers this fragment as its callback before any
     * request can be made.
     */
    private val presenter = RegionState()
    private var listener: DealershipSelectionListener? = null
    private var rmLoginId: String? = null
    /**
     * Null means no list was passed and the dealers must be fetched; an empty list is shown as it
     * is, with the no-data text.
     */
    private var dealers: List<OrgDetail>? = null
    lateinit var dealershipAdapter: DealershipAdapter4

    interface DealershipSelectionListener {
        fun onDealershipSelected(orgDetail: OrgDetail)
    }

    companion object {
        fun newInstance(dealers: List<OrgDetail>?): BookingGfDealershipFragment {
            val fragment = BookingGfDealershipFragment()
            val args = Bundle()
            // The cast requires the passed List to be Serializable, or it throws; a null list
            // passes through and later leads to a fetch.
            args.putSerializable("param1", dealers as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_booking_green_dealership

    override fun getViewModel(): RegionState = presenter

    fun setRmLoginId(rmLoginId: String) {
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time when the host does not implement the listener, so a wrong host
        // fails at once rather than on the first tap.
        listener = context as? DealershipSelectionListener ?: throw RuntimeException("$context must implement DealershipSelectionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored id overrides the field, and a missing one leaves the field as it is.
        arguments?.getString("rmLoginId")?.let { rmLoginId = it }
        presenter.setCallback(this)
        // The Bundle entry is read back as a List of OrgDetail without checking its elements; it
        // is null when newInstance got null or the fragment has no arguments.
        @Suppress("UNCHECKED_CAST")
        dealers = arguments?.getSerializable("param1") as List<OrgDetail>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvDealership: RecyclerView = view.findViewById(R.id.rvDealership)
        rvDealership.layoutManager = LinearLayoutManager(activity)
        // The tap passes a position, and the item is looked up in the adapter at tap time, so the
        // selection matches the list as it is shown then.
        dealershipAdapter = DealershipAdapter4(requireContext()) { position -> listener?.onDealershipSelected(dealershipAdapter.getItem(position)) }
        rvDealership.adapter = dealershipAdapter
        val list = dealers
        // A passed list skips the network entirely; only a null list leads to requestDealers.
        if (list != null) showDealers(list) else requestDealers()
    }

    private fun requestDealers() {
        // Does nothing once the fragment is detached; with no connection it shows a toast and
        // sends no request, so the list stays empty.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // The login defaults to the session user's when setRmLoginId was not called; the position
        // type always comes from the session, and the report kind is always gf_mtd.
        val login = rmLoginId ?: data?.user_login_s.toString()
        presenter.loadDealers(DealerRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), "gf_mtd"))
    }

    private fun showDealers(list: List<OrgDetail>) {
        // The no-data text shows only for an empty list: zero dealers makes txtNoData visible,
        // while three dealers hide it.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        dealershipAdapter.addItems(list)
    }

    override fun onDealerLoaded(dealerResponse: DealerResponse) {
        DialogHelper.hideProgressDialog()
        // The response can arrive after the view is destroyed, and this check stops the list from
        // being touched then.
        if (view != null) showDealers(dealerResponse.org_details)
    }

    override fun onError(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        // The safe call is needed because the error can arrive after the view is gone; while the
        // view exists, the empty text is shown.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
