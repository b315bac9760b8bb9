package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

/**
 * Shows the divisions of a zone. ARG_PARAM1 holds either a zone code (newInstance) or a ready list
 * (newInstanceFromList), and the logged-in position code decides which reading is used, so the
 * factory chosen must match the user's position.
 */
class LiveDivisionFragment :
    BaseBindingFragment<FragmentDivisionBinding, DivisionViewModel>(),
    DivisionView2 {

    private lateinit var divisionListAdapter: DivisionListAdapter      // used to manage state of division list
    private var defaultUserCode =
        ""                                // user code used for the API call for ZM, SHQ and EMRG MKT ZM

    private var divisionDetails: List<DivisionDetail>? =
        null           // list of division details passed in the arguments

    private var listener: DivisionActionListener? =
        null                    // Callback assigned to Host Activity

    private var postnTypeCode: String? =
        null                              // LOGGED IN USER POSITION CODE SAVED in SESSION manager

    private val presenter =
        DivisionViewModel().apply { report = "live_yf" }      // Presenter object to implement view related logic

    /**
     * The host activity must implement DivisionActionListener; attaching to any other context
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DivisionActionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("loginId")?.let { defaultUserCode = it }
        presenter.attachView(this)
        SessionManager.getInstance().getUserData()?.let {
            it.postn_type_cd?.let { it1 ->
                postnTypeCode = it1
            }
        }
        // For any position other than RM, ZM, SHQ, EMRG MKT RM and EMRG MKT ZM the argument is
        // read as a division list. This check must stay the exact inverse of the one in setupList,
        // or the same argument would be cast both to List and to String.
        if (postnTypeCode != HierarchyRole.RM.name &&
            postnTypeCode != HierarchyRole.ZM.name &&
            postnTypeCode != HierarchyRole.SHQ.name
            && postnTypeCode != "EMRG MKT RM"
            && postnTypeCode != "EMRG MKT ZM"
        ) {
            arguments?.let {
                // The cast is unchecked, so the elements are not verified here; a wrong element
                // type only fails when an item is used.
                divisionDetails = it.getSerializable(ARG_PARAM1) as List<DivisionDetail>?
            }
        }
    }

    /**
     * Request Division's of a zone
     * @param zoneCode
     */
    private fun requestDivisions(zoneCode: String) {
        activity?.let { activity ->
            if (NetworkUtils.isConnected(activity)) {
                DialogHelper.showProgressDialog(activity)
                // toString() on a null value yields the text "null", so a missing session sends
                // "null" as the user code instead of throwing.
                var userCode: String =
                    SessionManager.getInstance().getUserData()?.user_login_s.toString()      // Fetch login USERCODE

                // Load DEFAULT_USER_CODE if User's POSTN_CODE is ZM, SHQ or EMRG MKT ZM
                if (postnTypeCode == HierarchyRole.ZM.name || postnTypeCode == HierarchyRole.SHQ.name || postnTypeCode == "EMRG MKT ZM") userCode =
                    defaultUserCode

                val divisionRequest = DivisionRequest(
                    "com.peldera.myleadsanalytics",
                    userCode,
                    SessionManager.getInstance().getUserData()?.postn_type_cd.toString(),
                    zoneCode,
                    ""
                )
                // Logs the whole request as JSON, including the user code.
                AppLogger.log("DivisionRequest : " + Gson().toJson(divisionRequest))
                presenter.fetchDivisions(divisionRequest)
            } else {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Same order as onDivisionsLoaded: the dialog is hidden and the toast shown before requireView
     * can throw on a destroyed view.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, throwable)
            requireView().findViewById<TextView>(R.id.no_record_text).visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Show divisions in a list after a successful API call
     * @param responseData
     */
    override fun onDivisionsLoaded(responseData: DivisionResponse) {
        // hideProgressDialog runs before requireView, so the dialog is dismissed even when the
        // response arrives after the view is destroyed; requireView then throws and the catch
        // drops the rest.
        try {
            AppLogger.log("DivisionResponse : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(R.id.no_record_text).visibility = View.GONE
            showDivisions(responseData.division_details)
        } catch (_: Exception) {
        }
    }

    /**
     * Toggle the expanded state of an item
     * @param itemIndex
     * @param divisionDetail
     */
    fun toggleExpand(itemIndex: Int, divisionDetail: DivisionDetail) {
        // Flips the flag on the item object and redraws only that row.
        divisionDetail.isExpand = !divisionDetail.isExpand
        divisionListAdapter.updateDivision(itemIndex, divisionDetail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // onCreate does not run again when only the view is recreated, so the view is attached
        // here as well.
        presenter.attachView(this)
        // setupList also sends the request, so every new view fetches the divisions again for
        // zone-code positions.
        setupList()     // setup initial list

    }

    /**
     * Set up the division RecyclerView
     */
    private fun setupList() {

        // Requesting Division, only when user logs in as RM, ZM, SHQ, EMRG MKT RM or EMRG MKT ZM
        if (postnTypeCode == HierarchyRole.RM.name || postnTypeCode == HierarchyRole.ZM.name || postnTypeCode == HierarchyRole.SHQ.name || postnTypeCode == "EMRG MKT RM" || postnTypeCode == "EMRG MKT ZM") {
            arguments?.let {
                // Must match newInstance: a list stored under ARG_PARAM1 throws ClassCastException
                // on this cast.
                val zoneCode = it.getSerializable(ARG_PARAM1) as String
                requestDivisions(zoneCode)
            }
        }

        //Attach adapter to list and define item click listener
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.division_list).layoutManager = layoutManager

        activity?.let { fragmentActivity ->
            divisionListAdapter = DivisionListAdapter(fragmentActivity, object : DivisionListAdapter.DivisionClickListener {

                //region item click
                override fun onRowSelected(itemIndex: Int) {
                    divisionListAdapter.getDivision(itemIndex)?.let {

                        // Click event for Division listing

                        //region Analytics Track
                        AnalyticsTracker.trackLiveYfOnDivisionClick(
                            fragmentActivity,
                            SessionManager.getInstance().getUserData()?.user_login_s.toString(),
                            SessionManager.getInstance().getUserData()?.postn_type_cd,
                            divisionListAdapter.getDivision(itemIndex)?.div_id
                        )
                        //endregion Analytics Track
                        //region replaces current fragment with the detail fragment for the user's position
                        when {
                            // Position matching here ignores case, while the checks in onCreate
                            // and setupList compare exactly.
                            SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.TL.name, ignoreCase = true) -> {
                                // With no fragment manager the click returns without navigating.
                                DialogHelper.replaceFragment(
                                    fragmentManager ?: return, LiveTlFragment.newInstance(
                                        divisionListAdapter.getDivision(itemIndex), null
                                    ), true
                                )
                            }
                            SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DSM.name, ignoreCase = true) -> {
                                DialogHelper.replaceFragment(
                                    fragmentManager ?: return, LiveSmFragment.newInstance(
                                        divisionListAdapter.getDivision(itemIndex), null
                                    ), true
                                )
                            }
                            // RM and EMRG MKT RM also open DetailFragment; positions not listed in
                            // any branch do nothing on click.
                            SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DAM.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DP.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DGM.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.RM.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals("EMRG MKT RM", ignoreCase = true) -> {
                                DialogHelper.replaceFragment(
                                    fragmentManager ?: return, LiveDsmFragment.newInstance(
                                        divisionListAdapter.getDivision(itemIndex), null
                                    ), true
                                )
                            }
                            else -> {

                            }
                        }
                        //endregion replaces current fragment with the detail fragment for the user's position
                    }
                }
                //endregion item click

                override fun onExpandToggled(itemIndex: Int) {
                    divisionListAdapter.getDivision(itemIndex)?.let {
                        // Without a product list the host handles the click, otherwise the item expands
                        if (it.productListResponse.isNullOrEmpty()) {
                            listener?.onDivisionSelected(itemIndex, divisionListAdapter.getDivision(itemIndex))
                        } else {
                            // The expanded state is kept on the DivisionDetail itself, so the
                            // adapter redraws the row from that flag.
                            it.isExpand = !it.isExpand
                            divisionListAdapter.updateDivision(itemIndex, it)
                        }
                    }
                }

            })
        }
        requireView().findViewById<RecyclerView>(R.id.division_list).adapter = divisionListAdapter

        // Show the division list passed in the arguments
        if (postnTypeCode != HierarchyRole.RM.name && postnTypeCode != "EMRG MKT RM") {
            divisionDetails?.let {
                if (it.isNotEmpty()) {
                    //Show List of divisions
                    try {
                        divisionListAdapter.addDivisions(it)
                    } catch (_: Exception) {
                    }
                } else {  //Show No Record in list
                    requireView().findViewById<TextView>(R.id.no_record_text)?.visibility = View.VISIBLE
                }
            } ?: run {
                requireView().findViewById<TextView>(R.id.no_record_text)?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Show division list
     * @param details
     */
    private fun showDivisions(details: List<DivisionDetail>) {
        if (details.isNotEmpty()) {
            //Show List of divisions
            try {
                divisionListAdapter.addDivisions(details)
            } catch (_: Exception) {
            }
        } else {  //Show No Record in list
            requireView().findViewById<TextView>(R.id.no_record_text).visibility = View.VISIBLE
        }
    }

    /**
     * A null argument keeps the current code.
     */
    fun setDefaultUserCode(defaultUserCode: String?) {
        defaultUserCode?.let {
            this.defaultUserCode = it
            (arguments ?: Bundle().also { arguments = it }).putString("loginId", defaultUserCode)
        }
    }

    override fun getViewModel(): DivisionViewModel {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_yf_division
    }

    override fun getBindingVariable(): Int {
        return 39
    }

    /**
     * Callback to Host Activity for a particular Action
     *
     */
    interface DivisionActionListener {
        /**
         * Called when a division without a product list is clicked
         * @param itemIndex
         * @param divisionDetail
         */
        fun onDivisionSelected(itemIndex: Int, divisionDetail: DivisionDetail?)
    }

    companion object {

        /**
         * One key for both argument types: a zone String or a List of DivisionDetail.
         */
        private const val ARG_PARAM1 = "param1"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param zoneCode
         * @return A new instance of LiveDivisionFragment that requests the divisions of the given zone
         */
        fun newInstance(zoneCode: String): LiveDivisionFragment {
            val fragment = LiveDivisionFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, zoneCode)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceFromList(divisionDetailList: List<DivisionDetail>): LiveDivisionFragment {
            val fragment = LiveDivisionFragment()
            val args = Bundle()
            // The cast succeeds only if the list implementation is Serializable, as ArrayList is;
            // otherwise it throws ClassCastException here.
            args.putSerializable(ARG_PARAM1, divisionDetailList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
}
