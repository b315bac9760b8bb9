/*
 * Shows a list of dealerships for the signed-in user and tells the hosting activity which one was
 * tapped. For the roles checked in onViewCreated it asks the view model for dealers, which reports
 * back through onDealersLoaded or onError because onCreate attached this fragment as its view. For
 * other roles it shows the list passed into newInstance. Either way setupRecyclerView builds the
 * adapter from orgDetails, so orgDetails must be set before it runs. The host must implement
 * OnDealerSelectedListener, and the optional rmLoginId travels in the arguments so it survives
 * re-creation.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.loginmodel.Data
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

class DealershipFragment : BaseBindingFragment<FragmentMtDealershipBinding, DealershipViewModel>(), DealershipView {
    private val viewModel4: DealershipViewModel = DealershipViewModel()
    private lateinit var dealershipListAdapter: MyTeamDealershipAdapter

    /**
     * Dealers to show: filled from the arguments in onCreate, or replaced by the server reply in
     * onDealersLoaded.
     */
    private var orgDetails: List<OrgDetail>? = null
    /**
     * Position code copied from the session in onCreate; onViewCreated uses it to decide whether
     * dealers are fetched or taken from the arguments.
     */
    private var positionType: String? = null
    /**
     * Login id sent in requestDealers for the ZM, SHQ and "EMRG MKT ZM" roles; it stays empty
     * until setRmLoginId or the arguments supply one.
     */
    private var rmLoginId: String = ""
    private var listener: OnDealerSelectedListener? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_mt_dealership

    override fun getBindingVariable(): Int =
        53

    override fun getViewModel(): DealershipViewModel =
        viewModel4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Managers load their dealers from the server; others show the list passed in
        if (positionType == HierarchyRole.RM.name || positionType == HierarchyRole.ZM.name || positionType == HierarchyRole.SHQ
                .name || positionType == "EMRG MKT RM" || positionType == "EMRG MKT ZM"
        ) {
            requestDealers()
            checkCoachMark()
        } else {
            setupRecyclerView()
        }
    }

    private fun requestDealers() {
        val activity = activity ?: return
        // Without a network it only shows a toast: no progress dialog opens, no request is sent
        // and no list is built.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The dialog stays open until onDealersLoaded or onError hides it. If the session has
            // no data, toString turns the missing login or position code into the text "null"
            // inside the request.
            DialogHelper.showProgressDialog(activity)
            // Construct the loginId based on position type
            val rmLogin = if (positionType == HierarchyRole.ZM.name || positionType == HierarchyRole.SHQ.name || positionType ==
                "EMRG MKT ZM"
            ) rmLoginId else SessionHolder.session.getData()?.user_login_s.toString()
            // Create request object
            val dealerRequest = DealerRequest(
                "com.peldera.myleadsanalytics",
                rmLogin,
                SessionHolder.session.getData()?.postn_type_cd.toString(),
                "myteam"
            )
            AppLogger.log("DealerRequest Organisation: " + Gson().toJson(dealerRequest))
            // Fetch dealers using the view model
            viewModel4.fetchDealers(dealerRequest)
        } else {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
        }
    }


    /**
     * Hides the progress dialog, shows the message and reveals the no-record text. Any exception,
     * such as requireView failing once the view is gone, is caught and dropped.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, throwable)
            requireView().findViewById<TextView>(R.id.no_record_lay_item).visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a vertical list over orgDetails, and a tap on a row forwards that dealer to the host
     * listener. A null or empty orgDetails shows the no-record text instead of rows.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rcv_organisation)
        recyclerView.layoutManager = layoutManager

        activity?.let {
            dealershipListAdapter = MyTeamDealershipAdapter(it, object : MyTeamDealershipAdapter.OnItemClickListener {
                override fun onItemClick(item: OrgDetail, position: Int) {
                    listener?.onDealerSelected(item)
                }
            })
        }


        recyclerView.adapter = dealershipListAdapter
        orgDetails?.let {
            if (it.isNotEmpty()) {
                dealershipListAdapter.setItems(it)
            } else {
                requireView().findViewById<TextView?>(R.id.no_record_lay_item)?.visibility = View.VISIBLE
            }
        } ?: run {
            requireView().findViewById<TextView?>(R.id.no_record_lay_item)?.visibility = View.VISIBLE
        }

    }

    /**
     * Keeps the id in the field and also in the arguments, creating a bundle if there is none, so
     * onCreate can read it back after the fragment is recreated.
     */
    fun setRmLoginId(rmLoginId: String) {
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }

    /**
     * Shows the walkthrough dialog only while the stored flag reads true, so a null flag counts as
     * no. markCoachMarkSeen then writes false, so the dialog appears once.
     */
    private fun checkCoachMark() {
        if (activity != null) {
            val pref = PreferenceStore(requireActivity())
            if (pref.getBoolean("coach_marK_MYTEAM_dealership") == true) {
                val key = "coach_marK_MYTEAM_dealership"
                showCoachMarkDialog(key)
            }
        }
    }

    private fun showCoachMarkDialog(key: String) {
        val dialog = Dialog(requireActivity(), R.style.WalkthroughTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // call this method to set the view from xml.
        dialog.setContentView(R.layout.layout_coachmark_rm_sep)
        dialog.setCanceledOnTouchOutside(true)

        val btnGotIt = dialog.findViewById<View>(R.id.btnGotIt) as ImageView
        btnGotIt.setOnClickListener { view: View? -> markCoachMarkSeen(dialog, key, view!!) }
        dialog.show()
    }

    private fun markCoachMarkSeen(dialog: Dialog, key: String, v: View) {
        if (activity != null) {
            val pref = PreferenceStore(requireActivity())
            pref.putBoolean(key, false)
        }
        dialog.dismiss()
    }

    /**
     * Replaces orgDetails with the server list before setupRecyclerView reads it. Exceptions are
     * caught and dropped, so a reply that arrives with no view does nothing more.
     */
    override fun onDealersLoaded(responseData: DealerResponse) {
        try {
            this.orgDetails = responseData.org_details
            AppLogger.log("DealerResponse Organisation : " + (Gson().toJson(responseData)))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(R.id.no_record_lay_item).visibility = View.GONE
            setupRecyclerView()
        } catch (e: Exception) {
        }
    }

    /**
     * Throws unless the host context implements OnDealerSelectedListener, so every attached
     * instance has a listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDealerSelectedListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Restores rmLoginId and registers this fragment as the view model's callback target. It then
     * reads the position code and any list passed to newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("rmLoginId")?.let { rmLoginId = it }
        viewModel4.attachView(this)

        SessionHolder.session.getData()?.let { data: Data ->
            data.postn_type_cd?.let { postn_type_cd ->
                this.positionType = postn_type_cd
            }
        }
        if (arguments != null) {
            orgDetails = requireArguments().getSerializable(ARG_PARAM1) as List<OrgDetail>?
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Stores the list as a serializable argument under ARG_PARAM1. A null list makes
         * setupRecyclerView show the no-record text.
         */
        fun newInstance(param1: List<OrgDetail>?): DealershipFragment {
            val fragment = DealershipFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1 as Serializable?)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Host callback that receives the dealer tapped in the list.
     */
    interface OnDealerSelectedListener {
        fun onDealerSelected(dealer: OrgDetail)
    }
}
