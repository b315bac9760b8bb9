/*
 * Shows dealers through DealershipAdapter3 and chooses the source by the signed-in role. The five
 * listed roles fetch through RegionState, which answers on onDealerLoaded or onError. Every other
 * role, including a missing session, shows the argument list. onAttach requires the host to accept
 * tapped dealers, and setCallback runs before the request so the answer has a receiver.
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
 * The retail (MTD) dealerships with GF, YF and retail achieved against target. RM, ZM, SHQ and the
 * emerging-market managers get them from the server (ZM and SHQ for the RM set through
 * setRmLoginId); other roles see the list given to newInstance. A tap hands the dealer to the host.
 */
class RetailDealershipFragment : BaseBindingFragment<ViewDataBinding, RegionState>(), DealerCallback {

    private val presenter = RegionState()
    private var listener: OnDealerSelectedListener? = null
    /**
     * Set by setRmLoginId; a recreated fragment falls back to the copy in the arguments.
     */
    private var rmLoginId: String? = null
    private lateinit var adapter: DealershipAdapter3

    interface OnDealerSelectedListener {
        fun onDealerSelected(dealer: OrgDetail)
    }

    companion object {
        fun newInstance(orgDetails: List<OrgDetail>?): RetailDealershipFragment {
            val fragment = RetailDealershipFragment()
            // The list's runtime type must be Serializable, such as ArrayList, or the cast throws.
            fragment.arguments = Bundle().apply { putSerializable("param1", orgDetails as Serializable?) }
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_booking_retail_dealership

    override fun getViewModel(): RegionState = presenter

    fun setRmLoginId(rmLoginId: String) {
        // Storing the id in the arguments, creating the bundle when absent, keeps it across
        // recreation.
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without OnDealerSelectedListener fails here at attach time, not on the first tap.
        listener = context as? OnDealerSelectedListener ?: throw RuntimeException("$context must implement OnDealerSelectedListener")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setCallback(this)
        val list: RecyclerView = view.findViewById(R.id.rvDealership)
        list.layoutManager = LinearLayoutManager(activity)
        // The adapter's second callback value is ignored; only the dealer goes to the host.
        adapter = DealershipAdapter3(requireContext()) { dealer, _ -> listener?.onDealerSelected(dealer) }
        list.adapter = adapter
        val data = SessionHolder.SESSION.getSession().getData()
        val role = data?.postn_type_cd
        // Three roles are compared by HierarchyRole name and two by fixed string. A null role
        // matches none and takes the argument path.
        if (role in listOf(HierarchyRole.RM.name, HierarchyRole.ZM.name, HierarchyRole.SHQ.name, "EMRG MKT RM", "EMRG MKT ZM")) {
            val activity = activity ?: return
            if (!NetworkUtils.isConnected(activity)) {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
                // Offline returns before the progress dialog is shown, leaving the list empty.
                return
            }
            DialogHelper.showProgressDialog(activity)
            // The target is the RM id set on this fragment, then the saved argument, then the
            // user's own login. The report key is "retail_mtd".
            presenter.loadDealers(DealerRequest("com.peldera.myleadsanalytics", rmLoginId ?: arguments?.getString("rmLoginId") ?: data?.user_login_s.toString(), role.toString(), "retail_mtd"))
        } else {
            @Suppress("UNCHECKED_CAST")
            show(arguments?.getSerializable("param1") as List<OrgDetail>?)
        }
    }

    private fun show(dealers: List<OrgDetail>?) {
        // Null and empty both show the no-data text and leave the adapter untouched.
        requireView().findViewById<TextView>(R.id.txtNoData).visibility = if (dealers.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!dealers.isNullOrEmpty()) adapter.addItems(dealers)
    }

    override fun onDealerLoaded(responseData: DealerResponse) {
        DialogHelper.hideProgressDialog()
        // The dialog is hidden either way, but the result is dropped when the view is gone, since
        // show needs it.
        if (view != null) show(responseData.org_details)
    }

    override fun onError(throwable: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, throwable)
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }
}
