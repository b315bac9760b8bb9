/*
 * Lists dealers in a RecyclerView and sends row actions to its host Listener. Dealers come from
 * the "param1" argument set by newInstance, or, when that is absent, from RegionState.
 * RegionState's reply returns through the DealerCallback methods onDealerLoaded and onError.
 * onCreate must run before onViewCreated: it restores rmLoginId, registers the callback and reads
 * the argument list that decides whether a request is sent.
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
 * The dealers given by the host, or else those of the signed-in region manager (or of the region
 * chosen through setRmLoginId). Expanding a row without products asks the host for them; a tap
 * opens the dealer's divisions. Another report's host is served by a subclass overriding the host
 * calls and the report key.
 */
open class DealershipListFragment : BaseBindingFragment<ViewDataBinding, RegionState>(), DealerCallback {

    private val presenter = RegionState()
    private var listener: Listener? = null
    private var rmLoginId: String? = null
    private var dealers: List<OrgDetail>? = null
    lateinit var dealershipAdapter: DealershipAdapter

    interface Listener {
        fun loadDealerProducts(position: Int, detail: OrgDetail)

        fun openDivisionsForDealer(selectedDealer: OrgDetail)
    }

    companion object {
        fun newInstance(dealers: List<OrgDetail>?): DealershipListFragment {
            val fragment = DealershipListFragment()
            val args = Bundle()
            args.putSerializable("param1", dealers as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_lg_dealership

    override fun getViewModel(): RegionState = presenter

    fun setRmLoginId(rmLoginId: String) {
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }

    /**
     * Sent as the last DealerRequest field; a subclass overrides it to request another report.
     */
    open val reportKey = "live_gf"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHost(context)
    }

    open fun attachHost(context: Context) {
        listener = context as? Listener ?: throw RuntimeException("$context must implement Listener")
    }

    open fun loadProducts(position: Int, dealer: OrgDetail) {
        listener?.loadDealerProducts(position, dealer)
    }

    open fun openDealer(dealer: OrgDetail) {
        listener?.openDivisionsForDealer(dealer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the id stored by setRmLoginId; when the argument is absent, the field keeps
        // its current value.
        arguments?.getString("rmLoginId")?.let { rmLoginId = it }
        presenter.setCallback(this)
        @Suppress("UNCHECKED_CAST")
        dealers = arguments?.getSerializable("param1") as List<OrgDetail>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvDealership: RecyclerView = view.findViewById(R.id.rvDealership)
        rvDealership.layoutManager = LinearLayoutManager(activity)
        dealershipAdapter = DealershipAdapter(requireContext(), object : DealershipAdapter.DealershipListener {
            override fun onItemClicked(orgDetail: OrgDetail, pos: Int) {
                openDealer(orgDetail)
            }

            // The adapter's second row callback: a dealer with no products yet is passed to the
            // host to load, otherwise its expand flag flips through updateItem.
            override fun onDeleteClicked(pos: Int) {
                val dealer = dealershipAdapter.getItem(pos)
                if (dealer.productListResponse.isNullOrEmpty()) {
                    loadProducts(pos, dealer)
                } else {
                    updateItem(pos, dealer)
                }
            }
        })
        rvDealership.adapter = dealershipAdapter
        val list = dealers
        if (list != null) showDealers(list) else requestDealers()
    }

    private fun requestDealers() {
        // Returns quietly when detached; when offline it only toasts, so no progress dialog opens
        // and the list stays empty.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // An id from setRmLoginId wins over the session user; with no session data, both login and
        // position type become the text "null".
        val login = rmLoginId ?: data?.user_login_s.toString()
        presenter.loadDealers(DealerRequest("com.peldera.myleadsanalytics", login, data?.postn_type_cd.toString(), reportKey))
    }

    private fun showDealers(list: List<OrgDetail>) {
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        dealershipAdapter.addItems(list)
    }

    /** Flips the row open or closed and redraws it. */
    fun updateItem(position: Int, detail: OrgDetail) {
        detail.isExpand = !detail.isExpand
        dealershipAdapter.updateItem(position, detail)
    }

    override fun onDealerLoaded(dealerResponse: DealerResponse) {
        DialogHelper.hideProgressDialog()
        // The reply can arrive after the view is destroyed; then the dialog still closes but the
        // list is not touched.
        if (view != null) showDealers(dealerResponse.org_details)
    }

    override fun onError(error: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, error)
        // view can be null when the failure arrives late, hence the optional lookup; the progress
        // dialog is closed either way.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
