/*
 * Shows a list of divisions for the logged-in user's role. The list comes either from the fragment
 * arguments or from a server request made with a division code. onCreate reads the role from the
 * session and, for list roles, reads the list. onViewCreated fills the org header and calls
 * setupRecyclerView, which for code roles sends a DivisionRequest through the presenter; the
 * DivisionListener callbacks onDivisionLoaded and onError then show the rows or the no-data view.
 * Views are looked up once and kept in viewCache until onDestroyView clears it, and tapping a row
 * opens a detail fragment chosen by role.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

class DivisionFragment2 : BaseBindingFragment<SearchBinding, DivisionPresenter>(), DivisionListener {

    /**
     * Maps view ids to found views so findViewById runs once per id. It must be emptied when the
     * view is destroyed, or it would keep returning views from the old layout.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun getLayoutId(): Int = com.peldera.myleadsanalytics.R.layout.fragment_mt_division

    // Data-binding variable id of the view model
    override fun getBindingVariable(): Int = 54

    override fun getViewModel(): DivisionPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches again, as in onCreate, so the presenter holds this fragment before
        // setupRecyclerView may send a request.
        presenter.attachView(this)
        // orgDetail comes from "param2" in onCreate. When it is null, the header card and
        // recommendation text are hidden instead of filled.
        if (orgDetail != null) {
            (getCachedView(R.id.text_smtlCode) as android.widget.TextView?)?.text = orgDetail?.org_name
            (getCachedView(R.id.mt_dealer_id) as android.widget.TextView?)?.text = orgDetail?.dealer_code
        } else {
            (getCachedView(R.id.ll_orgDetails_mt) as CardView?)?.visibility = android.view.View.GONE
            (getCachedView(R.id.tv_alerRecommendation_mt) as android.widget.TextView?)?.visibility = android.view.View.GONE
        }
        // Runs after the view exists, because it reads views through getCachedView and casts the
        // RecyclerView as non-null.
        setupRecyclerView()
    }

    override fun clearViewCache() { viewCache.clear() }
    /**
     * Returns the cached view, or looks it up in the current view and stores it. If the fragment
     * has no view or the id is absent, it returns null and caches nothing, so a later call tries
     * again.
     */
    fun getCachedView(@IdRes id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    private var presenter: DivisionPresenter = DivisionPresenter()

    /**
     * Set only for list roles. For code roles it stays null and the rows arrive later through
     * onDivisionLoaded.
     */
    private var divisionDetails: List<DivisionDetail>? = null
    private var orgDetail: OrgDetail? = null
    /**
     * Assigned only inside setupRecyclerView's activity block, which must run before the adapter
     * line and onDivisionLoaded read it.
     */
    private lateinit var divisionListAdapter: MyTeamDivisionAdapter
    /**
     * Stays empty when the session has no login data. The role checks then treat it as a list
     * role.
     */
    private var postnTypeCode: String = ""
    /**
     * Sent instead of the session login for ZM, SHQ and "EMRG MKT ZM". It comes from the "loginId"
     * argument or setOverrideUserLogin, and is empty if neither gives one.
     */
    private var overrideUserLogin: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setOverrideUserLogin also writes "loginId" into the bundle, so reading it back here
        // keeps the value when the fragment is re-created from its arguments.
        arguments?.getString("loginId")?.let { overrideUserLogin = it }
        presenter.attachView(this)
        SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd?.let {
            postnTypeCode = it
        }
        // The role decides what "param1" holds. RM, ZM, SHQ, "EMRG MKT RM" and "EMRG MKT ZM" get a
        // division code String, read in setupRecyclerView. All other roles, including an empty
        // code when there is no login data, get a List<DivisionDetail>. Reading it with the
        // other cast throws ClassCastException.
        if (postnTypeCode != HierarchyRole.RM.name && postnTypeCode != HierarchyRole.ZM.name && postnTypeCode != HierarchyRole.SHQ.name && postnTypeCode != "EMRG MKT RM" && postnTypeCode != "EMRG MKT ZM") {
            arguments?.let {
                divisionDetails =
                    it.getSerializable("param1") as List<DivisionDetail>
            }
        }
        // Read for every role. A null OrgDetail is allowed.
        arguments?.let {
            orgDetail = it.getSerializable("param2") as OrgDetail?
        }
    }

    private fun setupRecyclerView() {
        // Code roles carry a division code in "param1". The request is sent here and the adapter
        // is filled later. For example, with "ZM" the request uses overrideUserLogin, while with
        // "TL" the list from "param1" is shown directly at the end of this method.
        if (postnTypeCode == HierarchyRole.RM.name || postnTypeCode == HierarchyRole.ZM.name || postnTypeCode == HierarchyRole.SHQ.name || postnTypeCode == "EMRG MKT RM" || postnTypeCode == "EMRG MKT ZM") {
            arguments?.let { bundle ->
                val code = bundle.getSerializable("param1") as String
                // Reads the same "param2" value onCreate already stored.
                orgDetail = bundle.getSerializable("param2") as OrgDetail?
                requestDivisionDetails(code)
            }
        }

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        (getCachedView(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView).layoutManager = layoutManager
        activity?.let { mActivity ->
            divisionListAdapter =
                MyTeamDivisionAdapter(mActivity, object : MyTeamDivisionAdapter.OnDivisionClickListener {
                    // The role is read again from the session and compared ignoring case, unlike
                    // the exact-case checks on postnTypeCode. TL opens RmDetailFragment2 and DSM
                    // opens DsmDetailFragment2. DAM, DP, DGM, RM and "EMRG MKT RM" open
                    // DefaultDetailFragment. Any other role, such as ZM or SHQ, only logs the
                    // click.
                    override fun onDivisionClick(position: Int) {
                        if (divisionListAdapter.getItem(position) != null) {
                            // The analytics event is recorded for every non-null row before
                            // navigation, including for roles that open nothing.
                            AnalyticsTracker.trackMyTeamOnDivisionClick(mActivity, SessionHolder.SESSION.getInstance().getLoginData()?.user_login_s, SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd, divisionListAdapter.getItem(position)?.div_id)

                            if (
                                SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals(HierarchyRole.TL.name, true)
                            ) {
                                // Nothing opens while fragmentManager is null.
                                fragmentManager?.let {
                                    DialogHelper.instance.replaceFragment(
                                        it,
                                        RmDetailFragment2.newInstance(divisionListAdapter.getItem(position), null),
                                        true
                                    )
                                }
                            } else if (SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals(HierarchyRole.DSM.name, true)
                            ) {
                                fragmentManager?.let {
                                    DialogHelper.instance.replaceFragment(
                                        it,
                                        DsmDetailFragment2.newInstance(
                                            divisionListAdapter.getItem(position),
                                            null
                                        ), true
                                    )
                                }
                            } else if (SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals(HierarchyRole.DAM.name, true)
                                || SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals(HierarchyRole.DP.name, true)
                                || SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals(HierarchyRole.DGM.name, true)
                                || SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals(HierarchyRole.RM.name, true)
                                || SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.equals("EMRG MKT RM", true)
                            ) {
                                fragmentManager?.let {
                                    DialogHelper.instance.replaceFragment(
                                        it,
                                        DefaultDetailFragment.newInstance(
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

        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = divisionListAdapter

        // Only RM and "EMRG MKT RM" skip this block. ZM, SHQ and "EMRG MKT ZM" also took the code
        // path, so divisionDetails is null for them and the no-data view shows until
        // onDivisionLoaded hides it.
        if (!(postnTypeCode == HierarchyRole.RM.name || postnTypeCode == "EMRG MKT RM")) {
            divisionDetails?.let {
                if (it.isNotEmpty()) {
                    divisionListAdapter.setItems(it)
                } else {
                    showEmptyState()
                }
            } ?: showEmptyState()
        }
    }

    /**
     * The safe call leaves the screen unchanged when the view is absent.
     */
    private fun showEmptyState() {
        (getCachedView(R.id.image_noData_mt) as android.widget.TextView?)?.visibility = View.VISIBLE
    }

    /**
     * Logs the response, hides the progress dialog and the no-data view, then hands the rows to
     * showDivisions. An exception at any step is swallowed, and the steps after it are skipped.
     */
    override fun onDivisionLoaded(responseData: DivisionResponse) {
        try {
            AppLogger.logWriter.log("DivisionResponse : " + Gson().toJson(responseData))
            DialogHelper.instance.hideProgressDialog()
            (getCachedView(R.id.image_noData_mt) as TextView).visibility = View.GONE
            showDivisions(responseData.division_details)
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing without an activity. When offline, it only shows a toast and sends nothing, so
     * no progress dialog is left open.
     */
    private fun requestDivisionDetails(code: String) {
        activity?.let {
            if (NetworkUtils.holder.isNetworkAvailable(it)) {
                DialogHelper.instance.showProgressDialog(it)

                // toString on a null login gives the text "null" rather than failing.
                val userLoginS = SessionHolder.SESSION.getInstance().getLoginData()?.user_login_s.toString()
                // ZM, SHQ and "EMRG MKT ZM" ask on behalf of the override login. RM and "EMRG MKT
                // RM" use their own session login.
                val userLoginId = if (postnTypeCode == HierarchyRole.ZM.name || postnTypeCode == HierarchyRole.SHQ.name || postnTypeCode == "EMRG MKT ZM") {
                    overrideUserLogin
                } else {
                    userLoginS
                }

                val requestData = DivisionRequest(
                    "YOUR_APP_ID",
                    userLoginId,
                    SessionHolder.SESSION.getInstance().getLoginData()?.postn_type_cd.toString(),
                    code,
                    "outlet"
                )
                AppLogger.logWriter.log("DivisionRequest : " + Gson().toJson(requestData))
                presenter.fetchDivisionDetails(requestData)
            } else {
                DialogHelper.instance.showToast(it, getString(com.peldera.myleadsanalytics.R.string.action_check_network))
            }
        }
    }

    /**
     * An empty list shows the no-data view instead. An exception thrown by setItems is swallowed.
     */
    private fun showDivisions(details: List<DivisionDetail>) {
        if (details.isNotEmpty()) {
            try {
                divisionListAdapter.setItems(details)
            } catch (e: Exception) {

            }
        } else {
            (getCachedView(R.id.image_noData_mt) as android.widget.TextView).visibility = View.VISIBLE
        }
    }

    /**
     * A null argument is ignored. Otherwise the field is set at once and the value is also stored
     * in arguments, creating the bundle if there is none, so onCreate picks it up again.
     */
    fun setOverrideUserLogin(userLogin: String?) {
        userLogin?.let {
            overrideUserLogin = it
            (arguments ?: Bundle().also { arguments = it }).putString("loginId", userLogin)
        }
    }

    /**
     * Hides the progress dialog, shows the message as a toast and reveals the no-data view.
     * Exceptions in these steps are swallowed.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.instance.hideProgressDialog()
            DialogHelper.instance.showToast(activity, throwable)
            (getCachedView(R.id.image_noData_mt) as android.widget.TextView).visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    companion object {
        /**
         * For code roles. setupRecyclerView casts "param1" to a non-null String.
         */
        fun newInstance(param1: String?, param2: OrgDetail?): DivisionFragment2 {
            val fragment = DivisionFragment2()
            val args = Bundle()
            args.putSerializable("param1", param1)
            args.putSerializable("param2", param2)
            fragment.arguments = args
            return fragment
        }

        /**
         * For list roles. The list must be a Serializable implementation, such as ArrayList, or
         * the cast throws ClassCastException.
         */
        fun newInstanceWithDivisions(param1: List<DivisionDetail>, param2: OrgDetail?): DivisionFragment2 {
            val fragment = DivisionFragment2()
            val args = Bundle()
            args.putSerializable("param1", param1 as Serializable)
            args.putSerializable("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Clears the cache after the view is gone, so later lookups reach the next layout rather than
     * stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
