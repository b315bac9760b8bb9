/*
 * Shows the test drive divisions of a zone in a list and opens a detail screen that depends on the
 * user's position when a division is tapped. The arguments bundle decides where the data comes
 * from. Positions RM, ZM, SHQ, EMRG MKT RM and EMRG MKT ZM read a zone code under ARG_PARAM1 and
 * ask the presenter to fetch divisions, whose answer returns through onDivisionsLoaded or onError.
 * Every other position reads a ready division list under the same key. onCreate must run before
 * setupList, because it fills postnTypeCode, selectedRegion, defaultUserCode and divisionDetails,
 * which setupList and requestDivisions read.
 */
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
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

class TdDivisionFragment : BaseBindingFragment<BaseListBinding, TdDivisionViewModel>(),
    TdDivisionContract {

    private lateinit var divisionListAdapter: DivisionAdapter3      // used to manage state of division list
    /**
     * Stays empty unless a "loginId" argument or setDefaultUserCode supplies a value; for ZM, SHQ
     * and EMRG MKT ZM an empty value is what gets sent as the user code.
     */
    private var defaultUserCode =
        ""                                // user code used for the API call for ZM, SHQ and EMRG MKT ZM

    /**
     * Filled in onCreate only for positions outside the five zone-code positions; for those five
     * it stays null.
     */
    private var divisionDetails: List<DivisionDetail>? =
        null           // list of division details passed in the arguments
    private var listener: TdDivisionListener? =
        null                    // Callback assigned to Host Activity
    /**
     * Compared case-sensitively in onCreate, setupList and requestDivisions, but
     * case-insensitively when routing a click, so a code such as "rm" takes the list path yet
     * still opens the common detail screen on click.
     */
    private var postnTypeCode: String? =
        null                              // LOGGED IN USER POSITION CODE SAVED in SESSION manager
    private val presenter =
        TdDivisionViewModel()      // Presenter object to implement view related logic
    /**
     * Set by the factory methods and also stored in the arguments bundle; it stays
     * null when the fragment is created any other way.
     */
    private var selectedRegion: String? = null

    /**
     * Has no methods; the host only needs to implement it to pass the check in onAttach.
     */
    interface TdDivisionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement TdDivisionListener fails at once with a
        // RuntimeException.
        if (context is TdDivisionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Reads the region back from the bundle, so it is restored after recreation, when the
        // assignment made in the factory no longer applies.
        arguments?.getString(ARG_REGION)?.let { selectedRegion = it }
        // Picks up the code stored by setDefaultUserCode, including after the fragment is
        // recreated.
        arguments?.getString("loginId")?.let { defaultUserCode = it }
        SessionManager.getInstance().getUserData()?.let {
            it.postn_type_cd?.let { it1 ->
                postnTypeCode = it1
            }
        }
        // For the five zone-code positions ARG_PARAM1 holds a String, so the list cast runs only
        // for the other positions.
        if (postnTypeCode != HierarchyRole.RM.name && postnTypeCode != HierarchyRole.ZM.name && postnTypeCode != HierarchyRole.SHQ.name
            && postnTypeCode != "EMRG MKT RM" && postnTypeCode != "EMRG MKT ZM"
        ) {
            arguments?.let {
                divisionDetails = it.getSerializable(ARG_PARAM1) as List<DivisionDetail>?
            }
        }
    }

    /**
     * The progress dialog shown here is hidden only by onError or onDivisionsLoaded; when offline,
     * a toast is shown and neither the request nor the dialog is started.
     */
    private fun requestDivisions(regionCode: String?, zoneCode: String) {
        activity?.let { activity ->
            if (NetworkUtils.isConnected(activity)) {
                DialogHelper.showProgressDialog(activity)
                var userCode: String = SessionManager.getInstance().getUserData()?.user_login_s.toString()

                // Example: a ZM user's request carries defaultUserCode instead of their own
                // user_login_s, while an RM user's request carries their own login.
                if (postnTypeCode == HierarchyRole.ZM.name || postnTypeCode == HierarchyRole.SHQ.name ||
                    postnTypeCode == "EMRG MKT ZM"
                ) userCode = defaultUserCode

                val divisionRequest = DivisionRequest(
                    "com.peldera.myleadsanalytics",
                    userCode,
                    SessionManager.getInstance().getUserData()?.postn_type_cd.toString(),
                    zoneCode,
                    ""
                )
                AppLogger.log("DivisionRequest : " + Gson().toJson(divisionRequest))
                // The region code is passed next to the request rather than inside it; the result
                // comes back in onDivisionsLoaded or onError.
                presenter.getDivisions(regionCode, divisionRequest)
            } else DialogHelper.showToast(activity, getString(R.string.action_check_network))
        }
    }

    /**
     * Any exception is swallowed, for example requireView throwing after the view is destroyed, so
     * a late callback ends silently.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, throwable)
            requireView().findViewById<TextView>(R.id.no_record_text).visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    override fun onDivisionsLoaded(responseData: DealerDivisionResponse) {
        try {
            AppLogger.log("DivisionResponse : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            // Hides the no-record text that setupList shows while the fetch runs for ZM, SHQ and
            // EMRG MKT ZM, whose divisionDetails is null; an empty result makes showDivisions show
            // it again.
            requireView().findViewById<TextView>(R.id.no_record_text).visibility = View.GONE
            showDivisions(responseData.division_details)
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupList()     // setup initial list
    }

    /**
     * Set up the division RecyclerView
     */
    private fun setupList() {
        // Requesting Division, only when user logs in as RM, ZM, SHQ, EMRG MKT RM or EMRG MKT ZM
        if (postnTypeCode == HierarchyRole.RM.name || postnTypeCode == HierarchyRole.ZM.name || postnTypeCode == HierarchyRole.SHQ.name || postnTypeCode == "EMRG MKT RM" || postnTypeCode == "EMRG MKT ZM") {
            arguments?.let {
                // These positions need the fragment built with newInstance, because the String
                // cast fails on a list argument.
                requestDivisions(selectedRegion, it.getSerializable(ARG_PARAM1) as String)
            }
        }

        //Attach adapter to list and define item click listener
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.division_list).layoutManager = layoutManager

        // The adapter is assigned only when the fragment has an activity; setting it on the
        // RecyclerView and the click callbacks both rely on that assignment.
        activity?.let { fragmentActivity ->
            divisionListAdapter = DivisionAdapter3(fragmentActivity, object : DivisionAdapter3.OnItemClickListener {
                //region item click
                override fun onItemClick(itemIndex: Int) {
                    // A click on an index with no item does nothing.
                    divisionListAdapter.getItem(itemIndex)?.let {
                        //Click event for Division list
                        //region Analytics Track
                        AnalyticsTracker.trackTestDriveOnDivisionClick(
                            fragmentActivity,
                            SessionManager.getInstance().getUserData()?.user_login_s,
                            SessionManager.getInstance().getUserData()?.postn_type_cd,
                            divisionListAdapter.getItem(itemIndex)?.div_id
                        )
                        //endregion Analytics Track
                        //region replaces current fragment with the detail fragment for the user's position
                        when {
                            // Position codes are matched ignoring case: TL opens the TL detail,
                            // DSM opens the DSM detail, DAM, DP, DGM, RM and EMRG MKT RM open the
                            // common detail, and any other position does nothing. If
                            // fragmentManager is null, onItemClick returns without navigating.
                            SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.TL.name, ignoreCase = true) -> {
                                DialogHelper.replaceFragment(
                                    fragmentManager ?: return, TdTlDetailFragment.newInstance(
                                        selectedRegion,
                                        divisionListAdapter.getItem(itemIndex), null
                                    ), true
                                )
                            }

                            SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DSM.name, ignoreCase = true) -> {
                                DialogHelper.replaceFragment(
                                    fragmentManager ?: return, TdDsmDetailFragment.newInstance(
                                        selectedRegion,
                                        divisionListAdapter.getItem(itemIndex), null
                                    ), true
                                )
                            }

                            SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DAM.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DP.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.DGM.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals(HierarchyRole.RM.name, ignoreCase = true) || SessionManager.getInstance()
                                .getUserData()?.postn_type_cd.equals("EMRG MKT RM", ignoreCase = true) -> {
                                DialogHelper.replaceFragment(
                                    fragmentManager ?: return, TdDetailFragment.newInstance(
                                        selectedRegion,
                                        divisionListAdapter.getItem(itemIndex), null
                                    ), true
                                )
                            }

                            else -> {

                            }
                        }
                        //endregion replaces current fragment with the detail fragment for the user's position
                    }
                }
            })
        }
        requireView().findViewById<RecyclerView>(R.id.division_list).adapter = divisionListAdapter

        // Show the division list passed in the arguments
        if (postnTypeCode != HierarchyRole.RM.name && postnTypeCode != "EMRG MKT RM") {
            // RM and EMRG MKT RM never reach this point. ZM, SHQ and EMRG MKT ZM arrive with
            // divisionDetails null, so they show the empty state until the fetch answers.
            divisionDetails?.let {
                if (it.isNotEmpty()) {
                    //Show List of divisions
                    try {
                        // Exceptions from the adapter are dropped, and the no-record text is not
                        // shown in that case.
                        divisionListAdapter.addItems(it)
                    } catch (_: Exception) {
                    }
                } else showEmptyState()     //Show No Record in list
            } ?: showEmptyState()
        }
    }

    /**
     * The lookup uses a safe call, but requireView still throws when the fragment has no view.
     */
    private fun showEmptyState() {
        val emptyView = requireView().findViewById<TextView>(R.id.no_record_text)
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Show division list
     * @param details
     */
    private fun showDivisions(details: List<DivisionDetail>) {
        // Example: a response with zero divisions leaves the list empty and shows the no-record
        // text that onDivisionsLoaded had just hidden.
        if (details.isNotEmpty()) {
            //Show List of divisions
            try {
                divisionListAdapter.addItems(details)
            } catch (_: Exception) {
            }
        } else {  //Show No Record in list
            requireView().findViewById<TextView>(R.id.no_record_text).visibility = View.VISIBLE
        }
    }

    /**
     * A null code is ignored. Otherwise the code goes into the field for the next request and into
     * the arguments, which are created if absent, so onCreate restores it after recreation.
     */
    fun setDefaultUserCode(defaultUserCode: String?) {
        defaultUserCode?.let {
            this.defaultUserCode = it
            (arguments ?: Bundle().also { arguments = it }).putString("loginId", defaultUserCode)
        }
    }

    override fun getViewModel(): TdDivisionViewModel {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_td_division
    }

    override fun getBindingVariable(): Int {
        return 26
    }

    companion object {
        /**
         * Holds a zone code String or a division list, depending on which factory built the
         * fragment.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_REGION = "region"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param regionCode
         * @param zoneCode
         * @return A new instance of TdDivisionFragment that requests the divisions of the given zone
         */
        fun newInstance(regionCode: String, zoneCode: String): TdDivisionFragment {
            val fragment = TdDivisionFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, zoneCode)
            args.putString(ARG_REGION, regionCode)
            fragment.arguments = args
            // Set directly as well as in the bundle; onCreate reads the bundle value back in any
            // case.
            fragment.selectedRegion = regionCode
            return fragment
        }

        fun newInstanceFromList(
            regionCode: String,
            divisionDetailList: List<DivisionDetail>
        ): TdDivisionFragment {
            val fragment = TdDivisionFragment()
            val args = Bundle()
            // The list must be Serializable at runtime; otherwise this cast throws
            // ClassCastException.
            args.putSerializable(ARG_PARAM1, divisionDetailList as Serializable)
            args.putString(ARG_REGION, regionCode)
            fragment.arguments = args
            fragment.selectedRegion = regionCode
            return fragment
        }
    }
}
