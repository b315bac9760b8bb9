/*
 * Shows a vertical list of division rows that come either from a list passed in the arguments or
 * from a server fetch, depending on the session's position type. onAttach requires the host
 * activity to be an OnDivisionSelectedListener, and onCreate copies the position type from the
 * session before onViewCreated runs setupList, so the order of these lifecycle calls matters. For
 * RM, ZM, SHQ and the two "EMRG MKT" codes, setupList passes the "param1" string to
 * requestDivisions, which calls presenter.fetchDivisions; the results come back through
 * onDivisionsLoaded or onError. For the other codes, the list read in onCreate is added to the
 * adapter directly.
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
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

class DivisionListFragment:
        BaseBindingFragment<DivisionBinding, DivisionViewModel>(),
    DivisionView2 {

    lateinit var divisionListAdapter: DivisionListAdapter
    /**
     * Stays null until onCreate copies the session's position code. If it is null, no role
     * comparison matches, so "param1" is read as a list.
     */
    private var postnType: String? = null
    private var divisionDetails: List<DivisionDetail>? = null
    private var listener: OnDivisionSelectedListener? = null
    private val presenter: DivisionViewModel = DivisionViewModel()
    /**
     * Used as the request's rm id only for ZM, SHQ and "EMRG MKT ZM". It is restored from the
     * "loginId" argument in onCreate, so it outlives the instance.
     */
    private var selectedRmId: String = ""

    companion object {
        /**
         * Both factories write the key "param1", but onCreate and setupList choose how to cast it
         * from the session's position type. The caller must pick the factory that matches that
         * type, because the other reader casts to a different type.
         */
        fun newInstanceFromList(divisionDetails: List<DivisionDetail>
        ): DivisionListFragment {
            val fragment = DivisionListFragment()
            val args = Bundle()
            args.putSerializable("param1", divisionDetails as Serializable)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(rmId: String): DivisionListFragment {
            val fragment = DivisionListFragment()
            val args = Bundle()
            args.putSerializable("param1", rmId)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        setupList()
    }
    override fun getBindingVariable():Int {
        return 32
    }

    override fun getLayoutId():Int {
        return R.layout.fragment_lg_division
    }

    override fun getViewModel():DivisionViewModel {
        return presenter
    }

    /**
     * Does nothing if the fragment is detached. When offline it only shows a toast, and no
     * progress dialog is opened.
     */
    fun requestDivisions(rmId: String) {
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isConnected(activity)) {
                DialogHelper.showProgressDialog(activity)
                // If the session has no data, calling toString on the null value gives the text
                // "null" rather than null.
                val user_login_s = SessionHolder.SESSION.getSession().getData()?.user_login_s.toString()
                // For example, postnType "ZM" sends selectedRmId, while "RM" sends the logged-in
                // user's id.
                val rm_id = if (postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT ZM") selectedRmId else {
                    user_login_s
                }
                val divisionRequest = DivisionRequest(
                        "com.example.app",
                        rm_id,
                        SessionHolder.SESSION.getSession().getData()?.postn_type_cd.toString(),
                        rmId,
                        ""
                )
                AppLogger.writer.log("DivisionRequest : " + Gson().toJson(divisionRequest))
                presenter.fetchDivisions(divisionRequest)
            } else {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Needs divisionListAdapter to be initialised, which happens only in setupList when the
     * activity is present.
     */
    fun toggleDivisionExpand(position: Int, divisionDetail: DivisionDetail) {
        divisionDetail.isExpand =
                !divisionDetail.isExpand
        divisionListAdapter.updateDivision(position, divisionDetail)
    }

    private fun setupList() {

        // Only these five position types fetch from the server. The argument must then be the rm
        // id string that newInstance stored.
        if (postnType == HierarchyRole.RM.name || postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT RM" || postnType == "EMRG MKT ZM") {
            arguments?.let {
                requestDivisions(it.getSerializable("param1") as String)
            }
        }

        val rvItem: RecyclerView = requireView().findViewById(ViewIds2.rvItem)

        val llManager = LinearLayoutManager(activity)
        llManager.orientation = LinearLayoutManager.VERTICAL
        rvItem.layoutManager = llManager

        // The adapter is created only when an activity exists. The later assignment to rvItem
        // reads this lateinit field and throws if it was never set.
        activity?.let {
            divisionListAdapter = DivisionListAdapter(it, object :
                    DivisionListAdapter.DivisionClickListener {

                // Sends an analytics event, then opens a next-level screen chosen by the session's
                // position code, compared ignoring case. TL opens TeamLeadListFragment, DSM opens
                // DealerDetailFragment, and DAM, DP, DGM, RM or "EMRG MKT RM" open
                // DsmListFragment. Any other code does nothing.
                override fun onRowSelected(pos: Int) {
                    if (divisionListAdapter!!.getDivision(pos) != null) {
                        val user_login_s =
                                SessionHolder.SESSION.getSession().getData()?.user_login_s
                        val postn_type_cd =
                            SessionHolder.SESSION.getSession().getData()?.postn_type_cd
                        val divisionDetail = divisionListAdapter!!.getDivision(pos)
                        AnalyticsTracker.trackLiveGfOnDivisionClick(
                                it,
                                user_login_s,
                                postn_type_cd,
                            divisionDetail?.div_id
                        )
                        if (SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals(HierarchyRole.TL.name, true)) {
                            // If there is no fragment manager, this returns from onRowSelected
                            // without navigating.
                            DialogHelper.replaceFragment(fragmentManager ?: return, TeamLeadListFragment.newInstance(divisionListAdapter!!.getDivision(pos), null), true)
                        } else if (SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals(HierarchyRole.DSM.name, true)) {
                            fragmentManager?.let { it1 -> DialogHelper.replaceFragment(it1, DealerDetailFragment.newInstance(divisionListAdapter!!.getDivision(pos), null), true) }
                        } else if (SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals(HierarchyRole.DAM.name, true)
                                || SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals(HierarchyRole.DP.name, true)
                                || SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals(HierarchyRole.DGM.name, true)
                                || SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals(HierarchyRole.RM.name, true)
                                || SessionHolder.SESSION.getSession().getData()?.postn_type_cd.equals("EMRG MKT RM", true)) {
                            fragmentManager?.let { it1 -> DialogHelper.replaceFragment(it1, DsmListFragment.newInstance(divisionListAdapter!!.getDivision(pos), null), true) }
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }

                // A position whose row is null is ignored.
                override fun onExpandToggled(position: Int) {
                    val detail = divisionListAdapter!!.getDivision(position)
                    if (detail != null) {
                        val productListResponse = detail.productListResponse
                        if (productListResponse == null || productListResponse.isEmpty()) {
                            // No products on the row yet: hand it to the listener
                            listener?.onDivisionSelected(position, divisionListAdapter.getDivision(position))
                        } else {
                            // Products present: only toggle the row
                            detail.isExpand = !detail.isExpand
                            divisionListAdapter.updateDivision(position, detail)
                        }
                    }
                }
            })
        }

        rvItem.adapter = divisionListAdapter

        // ZM, SHQ and "EMRG MKT ZM" also reach this block. Their divisionDetails is null because
        // onCreate skipped reading it, so the empty label appears at once until onDivisionsLoaded
        // hides it.
        if (postnType != HierarchyRole.RM.name && postnType != "EMRG MKT RM") {
            divisionDetails?.let {
                if (it.isNotEmpty()) {
                    divisionListAdapter.addDivisions(it)
                } else {
                    requireView().findViewById<TextView>(ViewIds2.tvNoData)?.visibility = View.VISIBLE

                }
            } ?: run {
                requireView().findViewById<TextView>(ViewIds2.tvNoData)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An empty server list shows the no-data label instead of changing the adapter.
     */
    private fun showDivisions(divisionDetailList: List<DivisionDetail>) {
        if (divisionDetailList.isNotEmpty()) {
            try {
                divisionListAdapter.addDivisions(divisionDetailList)
            } catch (e: Exception) { }

        } else {
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
        }
    }

    /**
     * A null id is ignored. Otherwise the id is also stored under "loginId", with a Bundle created
     * if none exists, so that onCreate can restore it.
     */
    fun setSelectedRmId(rmId: String?) {
        rmId?.let {
            selectedRmId = it
            (arguments ?: Bundle().also { arguments = it }).putString("loginId", rmId)
        }
    }

    /**
     * Closes the progress dialog opened in requestDivisions, shows the message and reveals the
     * empty label. Any exception, such as having no view yet, is swallowed.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity,throwable)
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
        } catch (e: Exception) { }
    }

    /**
     * Hides the empty label first; showDivisions shows it again if division_details is empty.
     */
    override fun onDivisionsLoaded(responseData: DivisionResponse) {
        try {
            AppLogger.writer.log("DivisionResponse : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.GONE
            showDivisions(responseData.division_details)
        } catch (e: Exception) { }
    }

    /**
     * The listener stored here is what onExpandToggled calls for rows that have no products yet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDivisionSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * postnType must be set here, before the check below decides whether "param1" holds a list.
     * For example, a session code of "DSM" makes "param1" be read as List<DivisionDetail>.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("loginId")?.let { selectedRmId = it }
        presenter.attachView(this)
        SessionHolder.SESSION.getSession().getData()?.postn_type_cd?.let { postn_type_cd -> postnType = postn_type_cd }
        if (postnType == HierarchyRole.RM.name || postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT ZM" || postnType == "EMRG MKT RM") {
            AppLogger.writer.log("NO FRAGMENT SEARCH ")
        } else {
            if (arguments != null) {
                arguments?.let {
                    // An unchecked cast: if "param1" holds the rm id string from newInstance, this
                    // throws a ClassCastException.
                    divisionDetails = it.getSerializable("param1") as List<DivisionDetail>?
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity and checked in onAttach. It receives the row position and
     * the division, which may be null.
     */
    interface OnDivisionSelectedListener {
        fun onDivisionSelected(position: Int, division: DivisionDetail?)
    }
}
