/*
 * Shows dealerships in a vertical list and reports a tapped one to the host activity, which must
 * implement OnDealerSelectedListener. onCreate restores rmLoginId and the OrgDetail list from
 * arguments, registers the fragment as RegionState's callback, and reads the user's position type
 * from the session. For the RM, ZM and SHQ roles and the two EMRG MKT roles, onViewCreated
 * requests dealers through RegionState, and the result comes back through onDealerLoaded or
 * onError. Every other role builds the list straight from the argument list. setRmLoginId also
 * writes the id into arguments, so it survives fragment recreation.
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
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

class LiveYfDealershipFragment :
    BaseBindingFragment<BaseBinding3, RegionState>(), DealerCallback {
    private var positionType: String? = null
    private var orgDetails: List<OrgDetail>? = null
    /**
     * Stays empty until setRmLoginId or the arguments supply it, and is used only in ZM, SHQ and
     * EMRG MKT ZM requests.
     */
    private var rmLoginId: String = ""


    private var listener: OnDealerSelectedListener? = null
    private lateinit var dealershipListAdapter: DealershipAdapter4


    override fun getBindingVariable(): Int =
        38


    override fun getViewModel(): RegionState =
        viewModel7

    /**
     * getViewModel returns this same object, so the base class's viewModelInstance and the
     * callback set in onCreate refer to one RegionState.
     */
    private val viewModel7 = RegionState()

    override fun getLayoutId(): Int =
        R.layout.fragment_live_yf_dealership


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The role is compared with enum names and two literal strings. For example, "ZM" triggers
        // a network fetch, while null or any other value shows the list passed in arguments.
        if (positionType == HierarchyRole.RM.name ||
            positionType == HierarchyRole.ZM.name ||
            positionType == HierarchyRole.SHQ.name ||
            positionType == "EMRG MKT RM" || positionType == "EMRG MKT ZM"
        ) {
            fetchDealers()
            // coach mark
            showCoachMarkIfNeeded()

        } else {
            setupRecyclerView()

        }

    }

    private fun fetchDealers() {

        // Does nothing when detached. With no network it only shows a toast, so no request is made
        // and the list is left unbuilt.
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(activity!!)) {
                DialogHelper.showProgressDialog(activity!!)

                val loginData = SessionHolder.getInstance().getLoginData()
                // If the login data is null, toString() yields the text "null" rather than
                // failing.
                var rmLoginSfdcID = loginData?.user_login_s.toString()

                // These roles send the stored rmLoginId instead of the logged-in user's own id.
                if (positionType == HierarchyRole.ZM.name || positionType == HierarchyRole.SHQ.name || positionType == "EMRG MKT ZM") {
                    rmLoginSfdcID = rmLoginId
                }


                val dealerRequestModel = DealerRequest(
                    "com.example.salesapp",
                    rmLoginSfdcID,
                    SessionHolder.getInstance().getLoginData()?.postn_type_cd.toString(),
                    "yf_mtd"
                )

                AppLogger.log("DealerRequest Organisation: " + Gson().toJson(dealerRequestModel))

                // The response arrives through onDealerLoaded or onError, because onCreate
                // registered this fragment as the callback.
                viewModel7.loadDealers(dealerRequestModel)
            } else {
                DialogHelper.showToast(activity!!, getString(R.string.action_check_network))
            }
        }

    }



    /**
     * Replaces orgDetails with the response list and rebuilds the list. Any exception, for example
     * from requireView after the view is gone, is caught and ignored, so a late response does not
     * crash.
     */
    override fun onDealerLoaded(responseData: DealerResponse) {
        try {
            orgDetails = responseData.org_details

            AppLogger.log("DealerResponse Organisation : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            val NoDataFoundTv = requireView().findViewById<TextView>(R.id.NoDataFoundTv)
            NoDataFoundTv.visibility = View.GONE

            setupRecyclerView()

        } catch (_: Exception) {
        }
    }

    /**
     * Shows the error text as a toast and reveals the empty-state label. Exceptions are swallowed
     * in the same way as in onDealerLoaded.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, throwable)

            val NoDataFoundTv = requireView().findViewById<TextView>(R.id.NoDataFoundTv)
            NoDataFoundTv.visibility = View.VISIBLE

        } catch (_: Exception) {
        }
    }

    /**
     * Creates a new adapter on each call. The adapter is only assigned while attached, because
     * dealershipListAdapter is lateinit and reading it unset throws.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.dataList)
        recyclerView.layoutManager = layoutManager

        activity?.let {
            dealershipListAdapter = DealershipAdapter4(it, object : DealershipAdapter4.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    if (dealershipListAdapter.getItem(position) != null) {
                        val selectedItem = dealershipListAdapter.getItem(position)
                        // Only non-null items reach the listener.
                        if (selectedItem != null) {
                            listener?.onDealerSelected(selectedItem)
                        }
                    }
                }
            })
        }

        val dataList = requireView().findViewById<RecyclerView>(R.id.dataList)
        dataList.adapter = dealershipListAdapter

        // A null or empty list shows NoDataFoundTv instead of rows.
        if (orgDetails != null && orgDetails!!.isNotEmpty()) {
            dealershipListAdapter.addItems(orgDetails!!)
        } else {
            // 如果没有数据，显示 NoDataFoundTv
            showEmptyState()
        }
    }

    private fun showEmptyState() {
        val noDataFoundTv = requireView().findViewById<TextView>(R.id.NoDataFoundTv)
        noDataFoundTv.visibility = View.VISIBLE
    }


    /**
     * Login ID used for the dealer request when the position type is ZM, SHQ or EMRG MKT ZM.
     */
    fun setRmLoginId(rmLoginId: String) {
        // Also saved in arguments so onCreate can restore it after the fragment is recreated.
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }



    companion object {
        fun newInstance(orgDetails: List<OrgDetail>): LiveYfDealershipFragment {
            val fragment = LiveYfDealershipFragment()
            val args = Bundle()
            // The cast throws unless the list implementation is Serializable.
            args.putSerializable("param1", orgDetails as Serializable)
            fragment.arguments = args
            return fragment
        }
    }


    fun showCoachMarkIfNeeded() {

        // Shows the coach mark only when PreferenceStore reports true for this key.
        val shouldShowCoachMark = activity?.let { PreferenceStore(it).getBoolean("coach_mark_byf_dealership") } == true

        if (shouldShowCoachMark) {
            showCoachMark4("coach_mark_byf_dealership")
        }

    }

    /**
     * Unlike the base showCoachMark, tapping "Got it" stores false, which stops
     * showCoachMarkIfNeeded from showing the coach mark again.
     */
    fun showCoachMark4(key: String) {
        // Create a custom dialog
        val dialog = activity?.let { Dialog(it, R.style.WalkthroughTheme) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.layout_coachmark_rm_sep) // Custom layout
        dialog?.setCanceledOnTouchOutside(true) // Dismiss on outside touch

        val btnGotIt = dialog?.findViewById<View>(R.id.btnGotIt) as ImageView
        btnGotIt.setOnClickListener {
            activity?.let {
                val preferenceStore = PreferenceStore(it)
                preferenceStore.putBoolean(key, false)
            }
            dialog?.dismiss()
        }

        // Show the dialog
        dialog?.show()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnDealerSelectedListener makes attachment throw.
        if (context is OnDealerSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("rmLoginId")?.let { rmLoginId = it }

        // Registered before any load, so that every response reaches this fragment.
        viewModel7.setCallback(this)


        // positionType stays null when there is no login data, which sends onViewCreated down the
        // local-list path.
        SessionHolder.getInstance().getLoginData()?.let {
            it.postn_type_cd
        }?.let {
            positionType = it
        }

        arguments?.let {
            // orgDetails is null when the fragment was not created through newInstance.
            @Suppress("UNCHECKED_CAST")
            orgDetails = it.getSerializable("param1") as List<OrgDetail>?
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity, which receives the OrgDetail of the tapped row.
     */
    interface OnDealerSelectedListener {
        fun onDealerSelected(dealer: OrgDetail)
    }
}
