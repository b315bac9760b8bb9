/*
 * Screen listing division rows in a RecyclerView, filled one of two ways depending on the position
 * type read from the session in onCreate. For RM, ZM, SHQ and the two emerging-market roles, the
 * argument is a level string that setupRecycler passes to requestDivisions, which sends a
 * DivisionRequest through the presenter; rows then arrive in onDivisionsLoaded, or the no-records
 * text appears in showError. For any other role the argument is a ready list of DivisionDetail
 * shown directly. Row clicks open a role-specific fragment, and expand clicks either toggle a row
 * or ask the hosting activity to load its products.
 */
package unnamed

import unnamed.ViewIds2 as ViewIds
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

class DivisionFragment : BaseBindingFragment<BaseListBinding, DealershipModel>(), DivisionView {

    /**
     * Created in setupRecycler only when the fragment has an activity; the click callbacks read
     * rows back from it by position.
     */
    private lateinit var divisionListAdapter: MissedDivisionAdapter
    /**
     * Host activity, set in onAttach; asked to load products for a row that has none yet.
     */
    private var listener: DivisionActionListener? = null
    /**
     * List taken from the arguments in onCreate for roles that don't fetch; stays null for RM, ZM,
     * SHQ and the emerging-market roles.
     */
    var divisionDetails: MutableList<DivisionDetail>? = null
    /**
     * Session position type code, copied in onCreate; it picks between fetching and using the
     * passed list, so it must be set before setupRecycler runs in onViewCreated.
     */
    var postnType: String? = null
    private val presenter: DealershipModel = DealershipModel()
    /**
     * Login id sent for ZM, SHQ and EMRG MKT ZM requests; it keeps its initial value until
     * updateUserLoginId sets it.
     */
    private var userLoginId: String = ""
    override fun getBindingVariable(): Int {
        return 26
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ma_division
    }

    override fun getViewModel(): DealershipModel {
        return presenter
    }

    /**
     * The presenter is attached before setupRecycler because setupRecycler may start a fetch
     * through it straight away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        setupRecycler()
    }

    /**
     * Builds a DivisionRequest for the given level and hands it to the presenter; does nothing
     * without an activity and shows a toast when offline. The progress dialog opened here is
     * hidden in onDivisionsLoaded or showError.
     */
    fun requestDivisions(level_P: String) {
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isConnected(activity)) {
                DialogHelper.showProgressDialog(activity)
                val userLoginIdDetail =
                    SessionHolder.session.userData?.getUser_login_s().toString()
                // The login id depends on role: ZM, SHQ and EMRG MKT ZM send userLoginId, while
                // any other role, for example RM, sends the session's own login id.
                val divisionRequest = DivisionRequest(
                    "com.example.salesapp",
                    if (postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT ZM") userLoginId else userLoginIdDetail,
                    SessionHolder.session.userData?.getPostn_type_cd().toString(),
                    level_P,
                    ""
                )
                AppLogger.log("DivisionRequest : " + Gson().toJson(divisionRequest))
                presenter.fetchDivisions(divisionRequest)
            } else {
                DialogHelper.showToast(
                    activity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * The host must implement DivisionActionListener; any other host makes attachment fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DivisionActionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Flips the expanded flag of the given row and hands the changed item back to the adapter at
     * the same position.
     */
    fun toggleExpand(position: Int, item: DivisionDetail) {
        item.isExpand = !item.isExpand
        divisionListAdapter.updateItem(position, item)
    }

    /**
     * Starts the fetch for fetching roles, then builds the list and adapter and, for roles other
     * than RM and EMRG MKT RM, shows the passed list or the empty view.
     */
    fun setupRecycler() {
        if (postnType == HierarchyRole.RM.name || postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT RM" || postnType == "EMRG MKT ZM") {
            // For these roles the argument is the level string stored by newInstance.
            arguments?.let {
                requestDivisions(
                    it.getSerializable(ARG_PARAM1) as String
                )
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.divisionRecycler)


        recyclerView.layoutManager = layoutManager

        val activity = activity
        if (activity != null) {
            divisionListAdapter = MissedDivisionAdapter(activity, object : MissedDivisionAdapter.Listener {
                override fun onItemClick(position: Int) {
                    // Clicks on positions with no item are ignored.
                    if (divisionListAdapter.getItem(position) != null) {
                        val userId = SessionHolder.session.userData?.getUser_login_s()
                        val postnTypeCd = SessionHolder.session.userData?.getPostn_type_cd()
                        AnalyticsTracker.trackMissedActivityOnDivisionClick(
                            activity,
                            userId,
                            postnTypeCd,
                            divisionListAdapter.getItem(position)?.div_id
                        )

                        // The next screen depends on the session's role code compared ignoring
                        // case: for example "dsm" opens HierarchyDetailFragment and "RM" opens
                        // MissedDsmFragment.
                        val fragment: BaseBindingFragment<*, *>? =
                            when {
                                SessionHolder.session.userData?.getPostn_type_cd().equals(HierarchyRole.TL.name, true) -> {
                                    MissedTlFragment.newInstance(
                                        divisionListAdapter.getItem(position),
                                        null
                                    )
                                }
                                SessionHolder.session.userData?.getPostn_type_cd().equals(HierarchyRole.DSM.name, true) -> {
                                    HierarchyDetailFragment.companion.newInstance(
                                        divisionListAdapter.getItem(position),
                                        null
                                    )
                                }
                                SessionHolder.session.userData?.getPostn_type_cd().equals(HierarchyRole.DAM.name, true)
                                        || SessionHolder.session.userData?.getPostn_type_cd().equals(HierarchyRole.DP.name, true)
                                        || SessionHolder.session.userData?.getPostn_type_cd().equals(HierarchyRole.DGM.name, true)
                                        || SessionHolder.session.userData?.getPostn_type_cd().equals(HierarchyRole.RM.name, true)
                                        || SessionHolder.session.userData?.getPostn_type_cd().equals("EMRG MKT RM", true)-> {
                                    MissedDsmFragment.newInstance(
                                        divisionListAdapter.getItem(position),
                                        null
                                    )
                                }
                                else -> {
                                    // Any other role, including a missing one, returns from
                                    // onItemClick without opening anything, after the analytics
                                    // event above has already been sent.
                                    return
                                }
                            }

                        fragment?.let {
                            // fragmentManager is null while the fragment isn't attached, and then
                            // no replacement happens.
                            val fragmentManager: FragmentManager? = fragmentManager
                            if (fragmentManager != null) {
                                DialogHelper.replaceFragment(
                                    fragmentManager, fragment, true
                                )
                            }
                        }
                    }
                }

                // Rows without products ask the host to load them instead of expanding; rows that
                // have products just toggle open or closed.
                override fun onExpandClick(position: Int) {
                    val divisionDetail = divisionListAdapter.getItem(position)
                    if (divisionDetail == null) {
                        // do nothing
                    } else {
                        val productListResponse = divisionDetail.productListResponse
                        if (productListResponse == null || productListResponse.isEmpty()) {
                            // no products yet: the host is asked to load them
                            listener?.onProductsRequested(position, divisionDetail)
                        } else {
                            divisionDetail.isExpand = !divisionDetail.isExpand
                            divisionListAdapter.updateItem(position, divisionDetail)
                        }
                    }
                }
            })
        }

        recyclerView.adapter = divisionListAdapter
        // RM and EMRG MKT RM rows come only from the fetch. ZM, SHQ and EMRG MKT ZM still reach
        // this block with divisionDetails null, so the empty view shows until onDivisionsLoaded
        // hides it.
        if(postnType != HierarchyRole.RM.name && postnType != "EMRG MKT RM"){

        if (divisionDetails != null) {
            if (divisionDetails!!.isNotEmpty()) {
                divisionListAdapter.setItems(divisionDetails!!)
            } else {
                showEmptyView()
            }
        } else {
            showEmptyView()
        }}


    }

    /**
     * Uses the nullable view, so calling it when there is no view does nothing.
     */
    fun showEmptyView() {
        val textView = view?.findViewById<TextView>(ViewIds.noRecordsText)
        textView?.visibility = View.VISIBLE
    }

    /**
     * An empty result shows the no-records text and leaves the adapter's current rows in place.
     */
    fun showDivisions(divisionDetailList: List<DivisionDetail>) {
        if (divisionDetailList.isNotEmpty()) {
            try {
                divisionListAdapter.setItems(divisionDetailList)
            } catch (e: Exception) {
            }
        } else {
            requireView().findViewById<TextView>(ViewIds.noRecordsText).visibility = View.VISIBLE
        }
    }

    /**
     * A null id is ignored, keeping the previous value.
     */
    fun updateUserLoginId(userLoginId: String?) {
        if (userLoginId != null) {
            this.userLoginId = userLoginId
        }
    }


    /**
     * All steps sit in the try because requireView throws once the view is gone; the empty catch
     * then skips whatever remains.
     */
    override fun showError(errorMsg: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, errorMsg)
            requireView().findViewById<TextView>(ViewIds.noRecordsText).visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the no-records text before showDivisions, which shows it again if the list is empty.
     */
    override fun onDivisionsLoaded(data: DivisionResponse) {
        try {
            AppLogger.log("DivisionResponse : " + Gson().toJson(data))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(ViewIds.noRecordsText)?.visibility = View.GONE
            showDivisions(data.division_details)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        presenter.attachView(this)
        // postnType changes only when the session has a role code; otherwise it stays null.
        SessionHolder.session.userData?.getPostn_type_cd()
            ?.let { postnType = it }

        // A null postnType differs from every listed role, so it also takes the passed-list path.
        if (postnType != HierarchyRole.RM.name && postnType != HierarchyRole.ZM.name && postnType != HierarchyRole.SHQ.name && postnType != "EMRG MKT RM" && postnType != "EMRG MKT ZM") {
            if (arguments != null) {
                // The cast expects the list stored by newInstanceWithDetails; newInstance stores a
                // String under the same key.
                arguments?.getSerializable(ARG_PARAM1)
                    .let { divisionDetails = it as MutableList<DivisionDetail>? }
            }

        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Implemented by the hosting activity, as onAttach requires.
     */
    interface DivisionActionListener {
        fun onProductsRequested(position: Int, currentDivision: DivisionDetail)
    }

    companion object {

        /**
         * One key for both factories: a level String from newInstance, a DivisionDetail list from
         * newInstanceWithDetails.
         */
        private const val ARG_PARAM1 = "param1"

        fun newInstance(userId: String): DivisionFragment {
            val fragment = DivisionFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, userId)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithDetails(divisionDetailList: MutableList<DivisionDetail>): DivisionFragment {
            val fragment = DivisionFragment()
            val args = Bundle()
            // The cast needs the runtime list to be Serializable, as ArrayList is.
            args.putSerializable(ARG_PARAM1, divisionDetailList as Serializable)
            fragment.arguments = args
            return fragment
        }

    }
}
