/*
 * Lists the organisations of one alert flag and reports a tapped one, with the flag, to the host
 * activity through OnDealerSelectedListener. onCreate restores rmLoginId, the flag and any
 * argument list, reads the signed-in position type and attaches this fragment to the
 * DealershipViewModel. onViewCreated then either sends a DivisionRequest through
 * fetchOrganisations or builds the list at once. The model answers through onOrgDetailsLoaded or
 * onError, and each answer rebuilds the list through setupList. For network roles a one-time
 * walkthrough dialog is also offered and remembered under a PreferenceStore key.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

/**
 * In network roles the organisation list comes from fetchOrganisations. Other roles use the list
 * passed in "param1".
 */
class AlertDealershipFragment:BaseBindingFragment<DealershipBinding, DealershipViewModel>(),
    DealershipView {

    /**
     * Assigned only inside setupList's activity?.let, so reading it while the fragment has no
     * activity throws UninitializedPropertyAccessException.
     */
    private lateinit var dealershipListAdapter: DealershipListAdapter
    private var orgDetails: List<OrgDetail>? = null
    private var listener: OnDealerSelectedListener? = null
    private var flag: String? = null
    /**
     * Copied from the session's postn_type_cd in onCreate. It stays null when the session has no
     * data, and onViewCreated then takes the argument-list path.
     */
    private var postnType: String? = null

    companion object {
        /**
         * The list goes into the arguments as a Serializable, so it must be a Serializable list
         * such as ArrayList, or the cast throws. A null list is stored as null and later shows the
         * no-data text for non-network roles.
         */
        fun newInstance(flag: String, orgDetails: List<OrgDetail>?):
                AlertDealershipFragment {
            val fragment = AlertDealershipFragment()
            val args = Bundle()
            args.putSerializable("param1", orgDetails as Serializable?)
            args.putString("flag", flag)
            fragment.arguments = args
            // flag is also kept in the arguments, so a fragment recreated by the system reads it
            // back in onCreate.
            fragment.flag = flag
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Network roles build the list only after onOrgDetailsLoaded. Other roles build it now
        // from the arguments.
        if (postnType == HierarchyRole.RM.name || postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT RM" || postnType == "EMRG MKT ZM") {
            Log.e("bv ", "flag==" + flag)
            requestOrganisations(flag)
            // The walkthrough check runs only on this network path, so other roles never see it.
            checkCoachMark()
        } else {
            setupList()
        }
    }

    override fun getBindingVariable(): Int {
        return 25
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dealership
    }

    override fun getViewModel(): DealershipViewModel {
        return presenter
    }

    /**
     * Created with the fragment and returned by every getViewModel call; attachView in onCreate
     * makes this fragment the DealershipView that receives the responses.
     */
    private  val presenter: DealershipViewModel=
        DealershipViewModel()
    /**
     * Only used for ZM, SHQ and "EMRG MKT ZM". It must be set through setRmLoginId before the view
     * is created, or the request carries "".
     */
    private var rmLoginId: String = ""

    /**
     * Also the failure path of fetchOrganisations. The catch drops any exception, for example
     * requireView throwing after the view is destroyed.
     */
    override fun onError(throwable: String) {
        try {
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, throwable)
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.VISIBLE
        } catch (e: Exception) { }
    }

    /**
     * Does nothing when the fragment is detached. When offline it only shows a toast, with no
     * progress dialog and no call to setupList.
     */
    fun requestOrganisations(flag: String?) {
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isConnected(activity)) {
                DialogHelper.showProgressDialog(activity)
                val user_login_s = SessionHolder.SESSION.getSession().getData()?.user_login_s.toString()
                // Example: a ZM after setRmLoginId("A1") sends "A1", while an RM sends its own
                // user_login_s. With no session data, Kotlin's toString of null makes that "null".
                val rm_id = if (postnType == HierarchyRole.ZM.name || postnType == HierarchyRole.SHQ.name || postnType == "EMRG MKT ZM") rmLoginId else {
                    user_login_s
                }

                // Every session value is turned into a string, so a missing value travels as
                // "null" rather than as an empty field.
                val divisionRequest = DivisionRequest(
                    "com.example.app",
                    rm_id,
                    SessionHolder.SESSION.getSession().getData()?.postn_type_cd.toString(),
                    SessionHolder.SESSION.getSession().getData()?.dealer_code.toString(),
                    ""
                )
                AppLogger.writer.log("DealerRequest Organisation: " + Gson().toJson(divisionRequest))
                // The response returns through onOrgDetailsLoaded, or a failure through onError.
                presenter.fetchOrganisations(divisionRequest,flag)
            } else {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * This can run again after each response, and each time it builds a fresh adapter for the
     * RecyclerView.
     */
    private fun setupList() {

        // Needs the view, so it can run only from onViewCreated or from a response that arrives
        // while the view exists.
        val rvItem: RecyclerView = requireView().findViewById(ViewIds2.rvItem)

        val llManager = LinearLayoutManager(activity)
        llManager.orientation = LinearLayoutManager.VERTICAL
        rvItem.layoutManager = llManager

        activity?.let {
            dealershipListAdapter = DealershipListAdapter(it, object :
                    DealershipListAdapter.ItemListener {

                // pos is the adapter position. A position with no dealer is ignored; otherwise the
                // host receives the dealer with this fragment's flag.
                override fun onItemSelected(pos: Int) {
                    if (dealershipListAdapter!!.getDealer(pos) == null) return
                    val selected = dealershipListAdapter!!.getDealer(pos)
                    if (selected != null) {
                        listener?.onDealerSelected(selected, flag)
                    }
                }

            })
        }

        rvItem.adapter = dealershipListAdapter
        // orgDetails is either the argument list or the latest response list. Null and empty both
        // show the no-data text.
        orgDetails?.let {
            if (it.isNotEmpty()) {
                dealershipListAdapter.addDealers(it)
            } else {
                requireView().findViewById<TextView>(ViewIds2.tvNoData)?.visibility = View.VISIBLE

            }
        } ?: run {
            requireView().findViewById<TextView>(ViewIds2.tvNoData)?.visibility = View.VISIBLE
        }
    }

    /**
     * Also stores the id in the arguments, creating a Bundle when none exists, so onCreate can
     * restore it after the system recreates the fragment.
     */
    fun setRmLoginId(rmLoginId: String) {
        this.rmLoginId = rmLoginId
        (arguments ?: Bundle().also { arguments = it }).putString("rmLoginId", rmLoginId)
    }


    private fun checkCoachMark() {
        val preferenceStore = activity?.let { PreferenceStore(it) }
        // The walkthrough shows only when the stored value is exactly true. onGotItClicked writes
        // false so it is not shown again.
        val coahMarkTestDrive = preferenceStore?.getBoolean("coach_marK_testdrive_dealership")
        if (coahMarkTestDrive == true) {
            showCoachMark2("coach_marK_testdrive_dealership")
        }
    }

    private fun showCoachMark2(prefName: String) {

        // Throws if the fragment is no longer attached to an activity.
        val fragmentShowed2 = Dialog(activity!!, R.style.WalkthroughTheme)
        fragmentShowed2.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fragmentShowed2.setContentView(R.layout.layout_coachmark_rm_sep)
        // Dismissing by an outside touch skips onGotItClicked, so the preference stays true and
        // the walkthrough returns next time.
        fragmentShowed2.setCanceledOnTouchOutside(true)

        val ivGotItButton = fragmentShowed2.findViewById<ImageView>(R.id.btnGotIt)
        // The click hands the dialog, the preference key and the clicked view to onGotItClicked.
        ivGotItButton.setOnClickListener { onGotItClicked(fragmentShowed2, prefName, it) }
        fragmentShowed2.show()
    }

    /**
     * Writes false under the same key checkCoachMark reads, then dismisses. When detached, no
     * preference is written but the dialog still closes.
     */
    private fun onGotItClicked(dialog: Dialog, prefName: String, fragmentShowed2: View) {
        val preferenceStore = activity?.let { PreferenceStore(it) }
        preferenceStore?.putBoolean(prefName, false)
        dialog!!.dismiss()
    }

    /**
     * The response replaces any list read from the arguments. Exceptions are swallowed, which can
     * leave the progress dialog showing.
     */
    override fun onOrgDetailsLoaded(responseData: DealerDivisionResponse) {
        try {
            // A null org_details falls to the no-data branch of setupList. For an empty list, the
            // text is hidden below and then shown again by setupList.
            orgDetails = responseData!!.org_details
            AppLogger.writer.log("DealerResponse Organisation : " + Gson().toJson(responseData))
            DialogHelper.hideProgressDialog()
            requireView().findViewById<TextView>(ViewIds2.tvNoData).visibility = View.GONE
            setupList()
        } catch (e: Exception) { }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnDealerSelectedListener; attaching to anything else
        // throws.
        if (context is OnDealerSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * rmLoginId is restored first, and attachView runs before onViewCreated can start a request.
     * postnType changes only when the session holds a position type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("rmLoginId")?.let { rmLoginId = it }
        presenter.attachView(this)
        SessionHolder.SESSION.getSession().getData()?.postn_type_cd?.let { postn_type_cd -> postnType = postn_type_cd }
        // Read for every role; network roles overwrite it once the response arrives.
        arguments?.let {
            orgDetails = it.getSerializable("param1") as List<OrgDetail>?
            flag = it.getString("flag")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * status_l receives the fragment's flag, which is null when the arguments lack one.
     */
    interface OnDealerSelectedListener {
        fun onDealerSelected(selected: OrgDetail, status_l: String?)
    }

}
