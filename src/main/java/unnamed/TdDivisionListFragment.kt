/*
 * Shows divisions in a RecyclerView, either fetched from the server or handed in through
 * arguments, depending on the signed-in user's position type. onCreate reads the position type
 * from the session and, for non-fetching roles, the list from ARG_PARAM1. onViewCreated calls
 * initViews, which sends a DivisionRequest through viewModel5 for fetching roles and fills the
 * adapter from that list for the others. Fetched results come back in onSuccess or onError. A
 * tapped division records an analytics event and, for some roles, replaces this screen with the
 * next one. fallbackLoginId comes from the loginId argument or from setFallbackLoginId, and only
 * the request uses it.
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
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse
import com.peldera.myleadsanalytics.data.api.loginmodel.Data
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

/**
 * Division list screen. RM, ZM, SHQ and the EMRG MKT roles fetch divisions by the position id in
 * the arguments. Other roles get the list itself through the arguments.
 */
class TdDivisionListFragment : BaseBindingFragment<BaseListBinding, DealershipViewModel2>(), TdDivisionView {
    /**
     * This is both the screen's view model, returned by getViewModel, and the one that requests go
     * through; onCreate attaches this fragment to it as the view.
     */
    private val viewModel5 = DealershipViewModel2()
    /**
     * Used by the click handler, by showDivisions and by the argument-list path, all of which
     * expect initViews to have assigned it.
     */
    lateinit var divisionListAdapter: DivisionAdapter3
    private var interactionListener: DivisionInteractionListener? = null
    /**
     * Set in onCreate from ARG_PARAM1 for roles that do not fetch. It is null for fetching roles
     * or when no list was passed.
     */
    private var divisionDetails: List<DivisionDetail>? = null
    /**
     * Sent as the user login for ZM, SHQ and EMRG MKT ZM requests. It stays empty unless
     * setFallbackLoginId runs before onViewCreated.
     */
    private var fallbackLoginId: String = ""
    /**
     * Filled in onCreate from the session, so it is available when initViews runs.
     */
    private var positionType: String? = null

    interface DivisionInteractionListener

    override fun getBindingVariable(): Int {
        // binding variable id
        return 26
    }

    override fun getViewModel(): DealershipViewModel2 {
        return viewModel5
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_td_division
    }

    /**
     * This runs after onCreate, so positionType and divisionDetails are already read when
     * initViews checks them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        // The fetching roles are RM, ZM, SHQ, EMRG MKT RM and EMRG MKT ZM; a null positionType is
        // none of them. The request goes out before the layout manager and adapter are set below.
        if (positionType == HierarchyRole.RM.name || positionType == HierarchyRole.ZM.name
            || positionType == HierarchyRole.SHQ.name || positionType == "EMRG MKT RM" || positionType == "EMRG MKT ZM") {
            arguments?.let {
                // For these roles ARG_PARAM1 must hold the String from newInstance. The list from
                // newInstanceWithDetails would fail this cast.
                requestDivisionList(it.getSerializable(ARG_PARAM1) as String)
            }
        }
        // Use LinearLayoutManager with VERTICAL orientation
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(ViewIds2.divisionRecyclerView)
            .layoutManager = layoutManager
        // divisionListAdapter is lateinit and assigned only here. Without an activity it stays
        // unset and the adapter assignment below throws.
        activity?.let { fragmentActivity ->
            divisionListAdapter = DivisionAdapter3(
                fragmentActivity,
                object : DivisionAdapter3.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // getItem can return null for a position; then the tap does nothing at
                        // all, not even the analytics event.
                        if (divisionListAdapter.getItem(position) != null) {
                            AnalyticsTracker.trackTestDriveOnDivisionClick(
                                fragmentActivity,
                                SessionHolder.SESSION.getAppSession().getLoginData()?.getUser_login_s(),
                                SessionHolder.SESSION.getAppSession().getLoginData()?.getPostn_type_cd(),
                                divisionListAdapter.getItem(position)?.div_id
                            )
                            // Role matching here ignores case, unlike the exact matches in
                            // onCreate and initViews.
                            val postnTypeCd =
                                SessionHolder.SESSION.getAppSession().getLoginData()?.getPostn_type_cd()
                            // TL opens RmDetailFragment, DSM opens DsmDetailFragment, and DAM, DP,
                            // DGM, RM and EMRG MKT RM open DpDetailFragment. Any other role only
                            // gets the analytics event.
                            if (postnTypeCd.equals(HierarchyRole.TL.name, true)) {
                                // TL: the tapped division goes to MissedTlFragment.forTestDrives
                                // and the result replaces this screen. Nothing opens while
                                // fragmentManager is null, as it is once the fragment is detached.
                                fragmentManager?.let {
                                    DialogHelper.replaceFragment(
                                        it,
                                        MissedTlFragment.forTestDrives(
                                            divisionListAdapter.getItem(position),
                                            null
                                        ), true
                                    )
                                }
                            } else if (postnTypeCd.equals(HierarchyRole.DSM.name, true)) {
                                // DSM: the tapped division goes to TdSmFragment.newInstance
                                // instead.
                                fragmentManager?.let {
                                    DialogHelper.replaceFragment(
                                        it,
                                        TdSmFragment.newInstance(
                                            divisionListAdapter.getItem(position),
                                            null
                                        ), true
                                    )
                                }
                            } else if (postnTypeCd.equals(HierarchyRole.DAM.name, true)
                                || postnTypeCd.equals(HierarchyRole.DP.name, true)
                                || postnTypeCd.equals(HierarchyRole.DGM.name, true)
                                || postnTypeCd.equals(HierarchyRole.RM.name, true)
                                || postnTypeCd.equals("EMRG MKT RM", true)) {
                                // DAM, DP, DGM, RM and EMRG MKT RM: the tapped division goes to
                                // MissedDsmFragment.forTestDrives.
                                fragmentManager?.let {
                                    DialogHelper.replaceFragment(
                                        it,
                                        MissedDsmFragment.forTestDrives(
                                            divisionListAdapter.getItem(position),
                                            null
                                        ), true
                                    )
                                }
                            }
                        }
                    }
                })
        }
        val binding = requireView().findViewById<RecyclerView>(ViewIds2.divisionRecyclerView)
        binding.adapter = divisionListAdapter

        // RM and EMRG MKT RM skip this block and rely on the fetch. ZM, SHQ and EMRG MKT ZM fetch
        // and also pass this check, but their divisionDetails is never set, so the empty text
        // shows until onSuccess hides it.
        if (positionType != HierarchyRole.RM.name && positionType != "EMRG MKT RM") {
            // Handle divisions from arguments if available
            divisionDetails?.let { details ->
                if (details.isNotEmpty()) {
                    // Exceptions from addItems are swallowed and the list keeps its previous
                    // contents.
                    try {
                        divisionListAdapter.addItems(details)
                    } catch (e: Exception) {
                    }
                } else {
                    // A null list and an empty list both show the empty text.
                    showEmptyState()
                }
            } ?: showEmptyState()
        }
    }
    
    /**
     * This only ever shows the empty text, and onSuccess is what hides it. If the view is already
     * gone, nothing happens.
     */
    private fun showEmptyState() {
        val binding = view?.findViewById<TextView>(ViewIds2.emptyText)
        binding?.visibility = View.VISIBLE
    }
    
    /**
     * Called from onSuccess. An empty result shows the empty text again, and a non-empty one goes
     * to addItems with its errors swallowed, as in initViews.
     */
    private fun showDivisions(details: List<DivisionDetail>) {
        if (details.isNotEmpty()) {
            try {
                divisionListAdapter.addItems(details)
            } catch (e: Exception) {
            }
        } else {
            val binding = requireView().findViewById<TextView>(ViewIds2.emptyText)
            binding.visibility = View.VISIBLE
        }
    }


    /**
     * A null argument is ignored and the previous value kept.
     */
    fun setFallbackLoginId(loginId: String?) {
        // Both the field and the loginId argument are updated, creating a Bundle if none was set,
        // so onCreate can restore the value from the arguments when the fragment is recreated.
        loginId?.let {
            fallbackLoginId = it
            (arguments ?: Bundle().also { arguments = it }).putString("loginId", loginId)
        }
    }

    private fun requestDivisionList(positionId: String) {
        // Without an activity nothing happens, not even the offline toast.
        activity?.let {
            // Offline, only a toast is shown and no request is sent; the progress dialog opens
            // only when a request goes out.
            if (NetworkUtils.isConnected(it)) {
                DialogHelper.showProgressDialog(it)
                
                // toString on a null login returns the text "null", which would then be sent.
                val userLoginS = SessionHolder.SESSION.getAppSession().getLoginData()?.getUser_login_s().toString()
                // For ZM, SHQ and EMRG MKT ZM the request carries fallbackLoginId instead of the
                // session login, while RM and EMRG MKT RM send their own. With no fallback set, an
                // empty string is sent.
                val actualUserLoginS = if (positionType == HierarchyRole.ZM.name || positionType == HierarchyRole.SHQ.name
                    || positionType == "EMRG MKT ZM") {
                    fallbackLoginId
                } else {
                    userLoginS
                }
                
                // The fields in order are a fixed string, the chosen login, the session position
                // type, the position id from the arguments, and an empty last field. The position
                // type also goes through toString, so a null one reaches the request the same way
                // a null login does.
                val requestData = DivisionRequest(
                    "com.example.app",
                    actualUserLoginS,
                    SessionHolder.SESSION.getAppSession().getLoginData()?.getPostn_type_cd().toString(),
                    positionId,
                    ""
                )

                AppLogger.log("DivisionRequest : " + Gson().toJson(requestData))
                // onSuccess and onError are the methods that hide the progress dialog opened
                // above.
                viewModel5.fetchDivisions(requestData)
            } else {
                DialogHelper.showToast(it, getString(R.string.action_check_network))
            }
        }
    }


    /**
     * The progress dialog is hidden before requireView, so it still closes if the view is gone and
     * the exception is swallowed. The empty text is cleared first; showDivisions shows it again
     * for an empty result.
     */
    override fun onSuccess(responseData: DivisionResponse) {
        try {
            AppLogger.log("DivisionResponse : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(ViewIds2.emptyText).visibility = View.GONE
            // division_details goes straight to showDivisions, and an empty list brings the empty
            // text back.
            val divisions = responseData.division_details
            showDivisions(divisions)
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog is hidden first for the same reason as in onSuccess.
     */
    override fun onError(message: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, message)
            // The empty text is shown even if rows from an earlier load are still in the list.
            requireView().findViewById<TextView>(ViewIds2.emptyText).visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * The host must implement DivisionInteractionListener, otherwise attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DivisionInteractionListener) {
            interactionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing loginId argument leaves the field as it is, which is empty by default.
        arguments?.getString("loginId")?.let { fallbackLoginId = it }
        viewModel5.attachView(this)
        val loginResponse: Data? = SessionHolder.SESSION.getAppSession().getLoginData()
        // Without login data, or with a null position type, positionType stays null. Null then
        // counts as a non-fetching role both here and in initViews, so the list is read from the
        // arguments.
        if (loginResponse != null) {
            val myPostId = loginResponse.getPostn_type_cd()
            if (myPostId != null) {
                positionType = myPostId
            }
        }
        // Exact-case role match. These roles receive a String argument instead of a list, so only
        // the others read divisionDetails.
        if (positionType != HierarchyRole.RM.name && positionType != HierarchyRole.ZM.name && positionType != HierarchyRole.SHQ.name && positionType != "EMRG MKT RM" && positionType != "EMRG MKT ZM") {
            arguments?.let {
                // For these roles ARG_PARAM1 should hold the list from newInstanceWithDetails; a
                // non-null String from newInstance makes this cast throw.
                divisionDetails = it.getSerializable(ARG_PARAM1) as List<DivisionDetail>?
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        /**
         * One key serves both factories: a position id String for fetching roles, or a division
         * list for the others.
         */
        private const val ARG_PARAM1 = "param1"

        /**
         * Used by the fetching roles. param1 is the position id passed to requestDivisionList.
         */
        fun newInstance(param1: String?): TdDivisionListFragment {
            return TdDivisionListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
        }
        
        /**
         * The list must be Serializable at runtime (for example an ArrayList), otherwise this cast
         * throws.
         */
        fun newInstanceWithDetails(divisionDetails: List<DivisionDetail>?): TdDivisionListFragment {
            return TdDivisionListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, divisionDetails as Serializable?)
                }
            }
        }
    }
}
