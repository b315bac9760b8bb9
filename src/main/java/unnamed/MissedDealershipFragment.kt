/*
 * Shows a list of dealer rows. The rows come from the arguments when given; otherwise presenter
 * fetches them once the view exists, and RegionState answers through onDealerLoaded or onError
 * because onCreate registers this fragment as its callback. The "td" argument, read in onAttach,
 * decides which host interface is required. Through tdListener it also picks the report type sent,
 * hides the expand button and routes row taps. setRmLoginId writes its id into the arguments as
 * well, so onCreate reads it back whenever the fragment is rebuilt from them.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

/**
 * The dealers of the missed-activity report: those given by the host, or else the signed-in
 * region manager's (or the region's chosen through setRmLoginId), with their missed counts.
 * Expanding a row without products asks the host for them; a tap opens the dealer's divisions. For
 * the test-drive-delayed report (forTestDrives) the rows have no products and a tap goes to the
 * TdListener host.
 */
class MissedDealershipFragment : BaseBindingFragment<DealershipListBinding5, RegionState>(), DealerCallback {

    private val presenter = RegionState()
    /**
     * Exactly one of listener and tdListener is set in onAttach and the other stays null, so each
     * ?. call below reaches only the host of the current mode.
     */
    private var listener: DealershipActionListener? = null
    private var tdListener: TdListener? = null
    private var rmLoginId: String? = null
    /**
     * Null means no dealers were passed in and they must be fetched. An empty list is shown as
     * given, with the no-data text.
     */
    private var dealers: List<OrgDetail>? = null
    lateinit var dealershipAdapter: DealershipListAdapter2

    interface DealershipActionListener {
        fun onDealershipSelected(position: Int, item: OrgDetail)

        fun showDivisionsForDealer(position: Int, dealer: OrgDetail)
    }

    interface TdListener {
        fun onDivisionSelected(orgDetail: OrgDetail)
    }

    companion object {
        fun newInstance(dealers: List<OrgDetail>?): MissedDealershipFragment {
            val fragment = MissedDealershipFragment()
            val args = Bundle()
            // Stored under "param1" and read back in onCreate. A non-null list that is not
            // Serializable at runtime makes this cast throw ClassCastException.
            args.putSerializable("param1", dealers as Serializable?)
            fragment.arguments = args
            return fragment
        }

        /**
         * The flag goes into the bundle newInstance built. It must be there before attach, because
         * onAttach reads it to choose the host.
         */
        fun forTestDrives(dealers: List<OrgDetail>?) = newInstance(dealers).apply { requireArguments().putBoolean("td", true) }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_lg_dealership

    override fun getViewModel(): RegionState = presenter

    /**
     * Creates the arguments bundle when there is none. The id only changes the request if it is
     * set before requestDealers runs from onViewCreated.
     */
    fun setRmLoginId(rmLoginId: String) {
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host lacking the interface for this mode fails here with a RuntimeException, not at
        // its first tap.
        if (arguments?.getBoolean("td") == true) {
            tdListener = context as? TdListener ?: throw RuntimeException("$context must implement TdListener")
        } else {
            listener = context as? DealershipActionListener ?: throw RuntimeException("$context must implement DealershipActionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("rmLoginId")?.let { rmLoginId = it }
        // Registers this fragment for the DealerCallback results before onViewCreated can call
        // loadDealers.
        presenter.setCallback(this)
        @Suppress("UNCHECKED_CAST")
        dealers = arguments?.getSerializable("param1") as List<OrgDetail>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvDealership: RecyclerView = view.findViewById(R.id.rvDealership)
        rvDealership.layoutManager = LinearLayoutManager(activity)
        dealershipAdapter = DealershipListAdapter2(requireContext(), object : DealershipListAdapter2.DealershipClickListener {
            override fun onFirstAction(position: Int) {
                tdListener?.onDivisionSelected(dealershipAdapter.getItem(position))
                listener?.showDivisionsForDealer(position, dealershipAdapter.getItem(position))
            }

            override fun onSecondAction(position: Int) {
                val dealer = dealershipAdapter.getItem(position)
                // A dealer with no products yet is handed to the host so it can fetch them. Once
                // the dealer has some, the same action only opens or closes the row.
                if (dealer.productListResponse.isNullOrEmpty()) {
                    listener?.onDealershipSelected(position, dealer)
                } else {
                    toggleExpand(position, dealer)
                }
            }
        })
        rvDealership.adapter = dealershipAdapter
        // Test-drive rows have no products, so the expand button is hidden in each row as the row
        // is attached.
        if (tdListener != null) rvDealership.hideInRows(R.id.ib_expand)
        val list = dealers
        // Dealers given as arguments are shown without any network call, and null leads to the
        // request.
        if (list != null) showDealers(list) else requestDealers()
    }

    private fun requestDealers() {
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        // The dialog stays up until onDealerLoaded or onError closes it.
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // An id from setRmLoginId replaces the signed-in login. Without one, the session's
        // user_login_s is sent.
        val login = rmLoginId ?: data?.user_login_s.toString()
        presenter.loadDealers(DealerRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), if (tdListener != null) "td_delayed" else "missed_act"))
    }

    private fun showDealers(list: List<OrgDetail>) {
        // An empty result still reaches the adapter; only the no-data text differs.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        dealershipAdapter.addResults(list)
    }

    /** Flips the row open or closed and redraws it. */
    fun toggleExpand(position: Int, detail: OrgDetail) {
        detail.isExpand = !detail.isExpand
        dealershipAdapter.updateItem(position, detail)
    }

    override fun onDealerLoaded(dealerResponse: DealerResponse) {
        DialogHelper.hideProgressDialog()
        // A response that arrives after the view is destroyed is dropped, since showDealers needs
        // requireView.
        if (view != null) showDealers(dealerResponse.org_details)
    }

    override fun onError(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
