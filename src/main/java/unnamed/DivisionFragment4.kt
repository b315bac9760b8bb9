/*
 * Shows a vertical list of divisions and, on a tap, opens the next hierarchy screen chosen by the
 * signed-in user's position type. The "param1" argument holds either a login string or a
 * serializable division list. onCreate reads the position type from the session: for RM, ZM, SHQ
 * and the two EMRG MKT roles it leaves the list unset, and initViews reads "param1" as a string
 * and asks the presenter for divisions. The presenter replies through onDivisionsLoaded or
 * showError, which hide the progress dialog and then fill the adapter or reveal the no-data text.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * Implements DivisionNavigator so the presenter can hand results back through onDivisionsLoaded
 * and showError.
 */
class DivisionFragment4 : BaseBindingFragment<FragmentBookingYfDivisionBinding, DivisionViewModel>(), DivisionNavigator {

    /**
     * Copied from the session user's postn_type_cd in onCreate. It stays null when there is no
     * user or no code, so every role check fails and the argument-list path is taken.
     */
    private var positionType: String? = null
    /**
     * Sent instead of the session login for ZM, SHQ and EMRG MKT ZM requests. It is stored in the
     * "loginId" argument so onCreate can restore it when the fragment is recreated.
     */
    private var fallbackUserLogin: String = ""
    /**
     * Returned by getViewModel and attached to this fragment in both onCreate and onViewCreated.
     */
    private val presenter = DivisionViewModel()
    private lateinit var divisionListAdapter: DivisionListAdapter4
    /**
     * Set from "param1" only for roles outside the fetching set; otherwise it stays null.
     */
    private var divisionList: List<DivisionDetail>? = null

    companion object {
        /**
         * For fetching roles: initViews casts "param1" back to String and sends it as the
         * request's fourth field.
         */
        fun newInstance(userLogin: String): DivisionFragment4 {
            return DivisionFragment4().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", userLogin)
                }
            }
        }

        /**
         * Uses the same "param1" key as newInstance, so the stored type must match the viewer's
         * role. The cast throws ClassCastException if the given list is not Serializable.
         */
        fun newInstanceWithDivisions(divisions: List<DivisionDetail>): DivisionFragment4 {
            return DivisionFragment4().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", divisions as java.io.Serializable)
                }
            }
        }
    }

    override fun getViewModel(): DivisionViewModel = presenter

    override fun getBindingVariable(): Int = 16

    override fun getLayoutId(): Int = R.layout.fragment_booking_yf_division

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        // Runs after the view exists because initViews calls requireView.
        initViews()
    }

    /**
     * Initializes UI components, sets up the RecyclerView and its adapter,
     * and fetches divisions from the server if the user role requires it.
     */
    fun initViews() {
        // Fetch divisions for RM, ZM, SHQ, EMRG MKT RM, EMRG MKT ZM roles, using the "param1" argument
        if (positionType == HierarchyRole.RM.name ||
            positionType == HierarchyRole.ZM.name ||
            positionType == HierarchyRole.SHQ.name ||
            positionType == "EMRG MKT RM" ||
            positionType == "EMRG MKT ZM") {
            // With no arguments no request is made. For these roles, a list stored under "param1"
            // makes the String cast throw.
            arguments?.let { bundle ->
                val param1 = bundle.getSerializable("param1") as String
                loadDivisions(param1)
            }
        }

        // Initialize RecyclerView with linear layout
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(ViewIds2.rvDivisionList).layoutManager = linearLayoutManager

        activity?.let {
            // Set up adapter with click listener to navigate to next level
            divisionListAdapter = DivisionListAdapter4(it, object : DivisionListAdapter4.OnItemClickListener {
                // Does nothing for a null item. Otherwise it logs the click and picks the next
                // screen by comparing the session code case-insensitively: TL opens TlFragment,
                // DSM opens DsmFragment, and DAM, DP, DGM, RM or EMRG MKT RM open SmListFragment.
                // Any other code, such as ZM, only logs. If fragmentManager is null, the listener
                // returns without navigating.
                override fun onItemClick(position: Int) {
                    if (divisionListAdapter.getItem(position) != null) {
                        AnalyticsTracker.trackBookingYfOnDivisionClick(
                            it,
                            SessionHolder.getSession().getUser()?.user_login_s,
                            SessionHolder.getSession().getUser()?.postn_type_cd,
                            divisionListAdapter.getItem(position)?.div_id
                        )

                        if (SessionHolder.getSession().getUser()?.postn_type_cd.equals(HierarchyRole.TL.name, true)) {
                            DialogHelper.instance.replaceFragment(fragmentManager ?: return,
                                TlFragment.newInstance(divisionListAdapter.getItem(position), null), true)
                        } else if (SessionHolder.getSession().getUser()?.postn_type_cd.equals(HierarchyRole.DSM.name, true)) {
                            DialogHelper.instance.replaceFragment(fragmentManager ?: return,
                                DsmFragment.newInstance(divisionListAdapter.getItem(position), null), true)
                        } else if (SessionHolder.getSession().getUser()?.postn_type_cd.equals(HierarchyRole.DAM.name, true)
                            || SessionHolder.getSession().getUser()?.postn_type_cd.equals(HierarchyRole.DP.name, true)
                            || SessionHolder.getSession().getUser()?.postn_type_cd.equals(HierarchyRole.DGM.name, true)
                            || SessionHolder.getSession().getUser()?.postn_type_cd.equals(HierarchyRole.RM.name, true)
                            || SessionHolder.getSession().getUser()?.postn_type_cd.equals("EMRG MKT RM", true)) {
                            DialogHelper.instance.replaceFragment(fragmentManager ?: return,
                                SmListFragment.newInstance(divisionListAdapter.getItem(position), null), true)
                        }
                    }
                }
            })
        }
        requireView().findViewById<RecyclerView>(ViewIds2.rvDivisionList).adapter = divisionListAdapter

        // If role is RM, do not auto-populate from argument data
        if (positionType != HierarchyRole.RM.name) {
            // Every role except RM reaches this branch. ZM, SHQ and the EMRG roles have a null
            // list here, so the no-data text shows at once; onDivisionsLoaded hides it again
            // later.
            if (divisionList != null) {
                if (divisionList!!.isNotEmpty()) {
                    try {
                        divisionListAdapter.setItems(divisionList!!)
                    } catch(_: Exception) {
                    }
                } else {
                    requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Requests the divisions from the API.
     */
    fun loadDivisions(param1: String) {
        // Returns without a request or a toast when the fragment is detached.
        val context: FragmentActivity = activity ?: return
        if (NetworkUtils.isConnected(context)) {
            DialogHelper.instance.showProgressDialog(context)
            // Calling toString on a missing login gives the text "null", and that text is sent.
            var username = SessionHolder.getSession().getUser()?.user_login_s.toString()
            // For these three roles the request names the user set through setFallbackUserLogin
            // instead of the session user.
            if (positionType == HierarchyRole.ZM.name ||
                positionType == HierarchyRole.SHQ.name ||
                positionType == "EMRG MKT ZM"
            ) {
                username = fallbackUserLogin
            }
            val divisionRequest = DivisionRequest(
                "com.example.leadsapp",
                username,
                SessionHolder.getSession().getUser()?.postn_type_cd.toString(),
                param1,
                "yf_mtd"
            )
            AppLogger.logWriter.debug("DivisionRequest : ${Gson().toJson(divisionRequest)}")
            // The progress dialog shown above is hidden only by onDivisionsLoaded or showError.
            presenter.fetchDivisions(divisionRequest)
        } else {
            DialogHelper.instance.showToast(context, getString(R.string.action_check_network))
        }
    }

    /**
     * Updates the RecyclerView with the fetched divisions.
     */
    fun showDivisions(divisionData: List<DivisionDetail>) {
        // An empty response shows the no-data text; exceptions from the adapter are swallowed.
        if (divisionData.isNotEmpty()) {
            try {
                divisionListAdapter.setItems(divisionData)
            } catch (_: Exception) {
            }
        } else {
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
        }
    }

    // Custom setter for fallbackUserLogin
    fun setFallbackUserLogin(value: String?) {
        // A null value is ignored, and the previous login is kept. If there are no arguments yet,
        // a new Bundle is created to hold "loginId".
        if (value != null) {
            fallbackUserLogin = value
            (arguments ?: Bundle().also { arguments = it }).putString("loginId", value)
        }
    }

    /**
     * Handles errors during division data loading.
     */
    override fun showError(throwable: String) {
        // requireView throws when the view is gone, so the whole handler is guarded.
        try {
            DialogHelper.instance.hideProgressDialog()
            DialogHelper.instance.showToast(activity, throwable)
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Handles successful retrieval of division data from the API.
     */
    override fun onDivisionsLoaded(responseData: DivisionResponse) {
        try {
            AppLogger.logWriter.debug("DivisionResponse : ${Gson().toJson(responseData)}")
            DialogHelper.instance.hideProgressDialog()
            // Hides the no-data text that initViews may already have shown before the list is
            // filled.
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.GONE
            showDivisions(responseData.division_details)
        } catch (_: Exception) {
        }
    }

    /**
     * Called when the fragment is created. Initializes divisionList and positionType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the login saved by setFallbackUserLogin before any request can use it.
        arguments?.getString("loginId")?.let { fallbackUserLogin = it }
        presenter.attachView(this)
        SessionHolder.getSession().getUser()?.let {
            // positionType changes only when both the user and the code are present.
            it.postn_type_cd?.let { pos -> positionType = pos }
        }
        // Only initialize divisionList from arguments if not RM/ZM/ETC
        if (positionType != HierarchyRole.RM.name &&
            positionType != HierarchyRole.ZM.name &&
            positionType != HierarchyRole.SHQ.name &&
            positionType != "EMRG MKT RM" &&
            positionType != "EMRG MKT ZM"
        ) {
            // For these roles "param1" must hold the list form from newInstanceWithDivisions. A
            // String stored there makes this cast throw.
            arguments?.let { bundle ->
                @Suppress("UNCHECKED_CAST")
                divisionList = bundle.getSerializable("param1") as List<DivisionDetail>?
            }
        }
    }
}
