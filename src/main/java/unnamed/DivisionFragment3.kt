/*
 * Shows a list of divisions in a RecyclerView and opens a role-specific detail screen when a row
 * is tapped. The source of the list depends on the session's position type. RM, ZM, SHQ, "EMRG MKT
 * RM" and "EMRG MKT ZM" read a date string from ARG_PARAM1 and request the divisions from the
 * presenter. Every other role reads a ready-made division list from the same argument in onCreate.
 * The presenter answers through onDivisionsLoaded or onError, which close the progress dialog and
 * either fill the adapter or show the no-data text.
 */
package unnamed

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

class DivisionFragment3 : BaseBindingFragment<DivisionBinding, DivisionViewModel>(), DivisionView2 {

    /**
     * Assigned in setupViews only when the fragment has an activity; showDivisions and the row
     * click listener rely on it having been assigned there.
     */
    private lateinit var divisionListAdapter: DivisionListAdapter2
    /**
     * Stays empty until setLoginCode or restored state supplies a value; only ZM, SHQ and "EMRG
     * MKT ZM" requests use it as the login id.
     */
    private var loginCode = ""
    /**
     * Filled only in onCreate for roles outside the server-loading set, so it stays null for the
     * server-loading roles.
     */
    private var divisionList: List<DivisionDetail>? = null
    /**
     * Position type code read once from the session in onCreate; it is null when the session has
     * no user data.
     */
    private var userRole: String? = null

    private var presenter = DivisionViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_booking_green_division

    override fun getBindingVariable(): Int = 9

    override fun getViewModel(): DivisionViewModel = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored code is applied only while loginCode is still empty, so a code already
        // given through setLoginCode is kept.
        savedInstanceState?.getString(STATE_LOGIN_CODE)?.let {
            if (loginCode.isEmpty()) loginCode = it
        }
        presenter.attachView(this@DivisionFragment3)

        val userData = SessionHolder.currentSession().userData

        userData?.postn_type_cd?.let {
            userRole = it
        }
        AppLogger.info("UserRole : $userRole")

        // roles other than these receive their divisions as arguments
        if((userRole!= HierarchyRole.RM.name) && (userRole != HierarchyRole.ZM.name) && (userRole != HierarchyRole.SHQ.name) && (userRole!= "EMRG MKT RM") && (userRole != "EMRG MKT ZM")) {

            if (arguments != null) {
                // For these roles the argument is expected to come from newInstanceWithDivisions;
                // a null argument value leaves divisionList null.
                divisionList = requireArguments().getSerializable(ARG_PARAM1) as List<DivisionDetail>?
            }
        }
    }

    override fun clearViewCache() {
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this@DivisionFragment3)
        setupViews()
    }

    fun setupViews() {
        // these roles load their divisions from the server
        if((userRole== HierarchyRole.RM.name) || (userRole == HierarchyRole.ZM.name) || (userRole == HierarchyRole.SHQ.name) || (userRole == "EMRG MKT RM") || (userRole == "EMRG MKT ZM")) {
            arguments?.let {
                // Precondition: these roles must be created through newInstance with a non-null
                // date string, because the cast to a non-null String throws on null.
                loadDivisions(requireArguments().getSerializable(ARG_PARAM1) as String)
            }
        }

        val llm = LinearLayoutManager(activity)
        llm.orientation = RecyclerView.VERTICAL
        // requireView cannot fail here, since setupViews is called from onViewCreated.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.divisionList)

        recyclerView.layoutManager = llm

        activity?.let { fragmentActivity ->
            divisionListAdapter =
                DivisionListAdapter2(fragmentActivity, object : DivisionListAdapter2.OnDivisionClickListener {
                    override fun onDivisionClick(position: Int) {
                        // A null item from the adapter makes the tap do nothing, not even the
                        // analytics call.
                        divisionListAdapter.getItem(position)?.let {
                            val userData = SessionHolder.currentSession().userData
                            AnalyticsTracker.trackBookingGfOnDivisionClick(
                                fragmentActivity,
                                userData?.user_login_s,
                                userData?.postn_type_cd,
                                it.div_id
                            )
                            // The position code is read again from the session at tap time rather
                            // than taken from userRole, and each comparison ignores case. Codes
                            // that match no branch, such as ZM, SHQ or "EMRG MKT ZM", record the
                            // analytics event and open nothing.
                            val postionCode = SessionHolder.currentSession().userData?.postn_type_cd
                            when {
                                postionCode.equals(
                                    HierarchyRole.TL.name,
                                    true
                                ) -> {
                                    parentFragmentManager?.let {
                                        val fragment = DivisionDetailFragment.newInstance(
                                            divisionListAdapter.getItem(
                                                position
                                            ), null
                                        )
                                        DialogHelper.replaceFragment(it,fragment, true)
                                    }
                                }
                                postionCode.equals(
                                    HierarchyRole.DSM.name,
                                    true
                                ) -> {
                                    parentFragmentManager?.let {
                                        val fragment = DsmDivisionFragment.newInstance(
                                            divisionListAdapter.getItem(
                                                position
                                            ), null
                                        )
                                        DialogHelper.replaceFragment(it,fragment, true)
                                    }
                                }
                                // DAM, DP, DGM, RM and "EMRG MKT RM" all open the same manager
                                // division screen.
                                postionCode.equals(
                                    HierarchyRole.DAM.name,
                                    true
                                ) || postionCode.equals(
                                    HierarchyRole.DP.name,
                                    true
                                ) || postionCode.equals(
                                    HierarchyRole.DGM.name,
                                    true
                                ) || postionCode.equals(
                                    HierarchyRole.RM.name,
                                    true
                                ) || postionCode.equals(
                                    "EMRG MKT RM",
                                    true
                                ) -> {
                                    parentFragmentManager?.let {
                                        val fragment = ManagerDivisionFragment.newInstance(
                                            divisionListAdapter.getItem(position),
                                            null
                                        )
                                        DialogHelper.replaceFragment(it,fragment, true)
                                    }
                                }
                            }
                        }
                    }
                })
        }

        recyclerView.adapter = divisionListAdapter

        // RM skips this block entirely, so its list and no-data state come only from the response
        // callbacks. ZM, SHQ and the emerging-market roles have a null divisionList and show the
        // no-data text here until onDivisionsLoaded hides it.
        if((userRole!= HierarchyRole.RM.name)) {
            divisionList?.let {
                if (it.isNotEmpty()) {
                    try {
                        divisionListAdapter.updateDivisions(it)
                    } catch (e: Exception) {
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.noDataTextView).visibility =
                        View.VISIBLE
                }
            } ?: run {
                requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing once the fragment has no activity. Without a network connection it only shows a
     * toast and sends no request, so no progress dialog is left open.
     */
    fun loadDivisions(fromDate: String) {
        activity?.let { context ->
            if (NetworkUtils.isNetworkAvailable(context)) {
                // The dialog opened here is closed by onDivisionsLoaded or onError.
                DialogHelper.showProgressDialog(context)
                val session = SessionHolder.currentSession()
                // Calling toString on a null value yields the text "null", so a missing user
                // produces that login id instead of an exception.
                val userCode = session.userData?.user_login_s.toString()
                // The local copy shadows the field for the rest of this block.
                val userRole = userRole
                // these roles query with the login code set through setLoginCode
                val login_id = if (userRole == HierarchyRole.ZM.name
                    || userRole == HierarchyRole.SHQ.name
                    || userRole ==  "EMRG MKT ZM"
                ) loginCode else userCode
                val positionCode = session.userData?.postn_type_cd.toString()
                // The arguments are positional: a fixed package name, the chosen login id, the
                // position code, the date passed in, and a fixed report tag.
                val divisionRequestBRGY = DivisionRequest(
                    "com.example.app",
                    login_id,
                    positionCode,
                    fromDate,
                    "gf_mtd"
                )
                AppLogger.log("DivisionRequest : " + Gson().toJson(divisionRequestBRGY))
                AppLogger.log("DivisionRequest : " + Gson().toJson(divisionRequestBRGY))
                // The result comes back asynchronously through onDivisionsLoaded or onError.
                presenter.fetchDivisions(divisionRequestBRGY)
            } else {
                DialogHelper.showToast(
                    context,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * The body is wrapped in a try because requireView throws once the view has been destroyed,
     * and the response may arrive after that.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(
                activity,
                throwable
            )
            requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }


    /**
     * The no-data text is hidden first, and showDivisions shows it again for an empty list. A null
     * division_details leaves the text hidden and the adapter unchanged.
     */
    override fun onDivisionsLoaded(responseData: DivisionResponse) {
        try {
            AppLogger.log("DivisionResponse : " + Gson().toJson(responseData))
            AppLogger.log("DivisionResponse : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.GONE

            responseData.division_details?.let {
                showDivisions(it)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A non-empty list replaces the adapter contents. An empty list only reveals the no-data text
     * and leaves any earlier rows in place.
     */
    fun showDivisions(divisionList: List<DivisionDetail>) {

        if (divisionList.isNotEmpty()) {
            try {
                divisionListAdapter.updateDivisions(divisionList)
            } catch (e: Exception) {
            }
        } else {
            requireView().findViewById<TextView>(R.id.noDataTextView).visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the login code after the fragment is recreated.
        outState.putString(STATE_LOGIN_CODE, loginCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val STATE_LOGIN_CODE = "state_login_code"

        /**
         * Used for the server-loading roles, where param1 is the date sent as the request's date
         * field.
         */
        fun newInstance(param1: String?): DivisionFragment3 {
            val fragment = DivisionFragment3()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }

        /**
         * Used for the other roles. The cast is checked at runtime, so the list's runtime class
         * must implement Serializable.
         */
        fun newInstanceWithDivisions(param1: List<DivisionDetail>): DivisionFragment3 {
            val fragment = DivisionFragment3()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1 as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null code is ignored and the current value is kept. To take effect, it must be set before
     * onViewCreated triggers loadDivisions.
     */
    fun setLoginCode(code: String?) {
        if (code != null) {
            loginCode = code
        }
    }
}
