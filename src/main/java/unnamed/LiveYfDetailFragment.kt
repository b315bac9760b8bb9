/*
 * Shows a paged list of opportunities in the booked, vehicle-allotted or invoice-printed stages,
 * either for the signed-in user or for the person passed to newInstance, with contact shortcuts
 * and a per-opportunity activity log dialog. onCreate reads the DetailData argument, and
 * onViewCreated then wires the list and header and sends the first search. OptySearchPresenter
 * answers through onOptySearchSuccess, onActivitySearchSuccess or onError. Later pages reuse the
 * same optySearchRequest and change only its offset, so loadOpportunities must run before any
 * scroll-triggered load. The loading flag, total and the adapter's size gate paging, and
 * pendingLogDialog decides whether an activity log result refills the open dialog or builds a new
 * one.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.search_activity.ActivityLogAdapter.ActivityLogsAdapter
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityRequest
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail
import com.peldera.myleadsanalytics.data.api.searchmodel.MTDOptySearchRequest
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the presenter's view as well as the screen; getViewModel returns the same presenter
 * instance that onViewCreated attaches this fragment to.
 */
class LiveYfDetailFragment : BaseBindingFragment<BaseViewModel, OptySearchPresenter>(), OptySearchView {

    /**
     * Null when opened without arguments, which switches the header, contact targets and request
     * ids to the signed-in user's login data.
     */
    private var detailData: DetailData? = null
    /**
     * Server-reported match count from the latest search; it is 0 until the first response and is
     * compared against the adapter size to decide whether another page exists.
     */
    private var total: Int = 0
    /**
     * Target number for SMS, call, WhatsApp and share, taken from detailData or from the session
     * in onViewCreated.
     */
    private var phoneNumber: String? = null

    private var leadId: String? = null
    private val presenter = OptySearchPresenter()

    /**
     * True from a scroll-triggered page request until success, error or a failed network check
     * clears it, so the scroll listener does not start overlapping requests.
     */
    private var loading: Boolean = false
    private var lastPage: Boolean = false

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Built by loadOpportunities; refreshList changes only its offset, so it must be initialised
     * before any further page is requested.
     */
    private lateinit var optySearchRequest : MTDOptySearchRequest
    /**
     * Kept so the refresh button can refill this dialog's list instead of opening another.
     */
    private var activityLogDialog: Dialog? = null
    private var contactName: String? = null
    /**
     * Row whose log was last requested; the dialog's refresh button repeats the request with it.
     */
    private var selectedDetail: Detail? = null
    /**
     * Set by the refresh button so the next activity search result updates the open dialog;
     * cleared by the close button or once that result is used.
     */
    private var pendingLogDialog = false

    private lateinit var liveYfListAdapter: BookingListAdapter2

    companion object {
        /**
         * Stores the data under the param1 key that onCreate reads back; passing null gives the
         * signed-in user's own view.
         */
        fun newInstance(data: DetailData?): LiveYfDetailFragment {
            val fragment = LiveYfDetailFragment()
            val args = Bundle()
            args.putSerializable("param1", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Assumes setupRecyclerView has already created the adapter.
        liveYfListAdapter.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        liveYfListAdapter.restoreState(savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The nullable cast tolerates a missing value and leaves detailData null.
            detailData = it.getSerializable("param1") as DetailData?
        }
    }

    override fun getViewModel(): OptySearchPresenter {
        return presenter
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ly_ca
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching first lets the search started by loadOpportunities deliver its callbacks to
        // this fragment.
        presenter.attachView(this)

        // The adapter must exist before loadOpportunities, because every search response ends in
        // liveYfListAdapter.addAll.
        setupRecyclerView()
        loadOpportunities()

        // Own-user case: the header shows the session's login data, and the contact buttons use
        // the session's phone number and login.
        if(detailData ==null) {

            requireView().findViewById<TextView>(ViewIds2.txtName)?.apply {
                text = SessionHolder.sessionManager.loginData?.dsm_name
            }
            requireView().findViewById<TextView>(ViewIds2.txtPhone)?.apply {
                text = SessionHolder.sessionManager.loginData?.postn_pr_emp_cell_ph_num_s
            }
            requireView().findViewById<TextView>(ViewIds2.txtLoginId)?.apply {
                text = SessionHolder.sessionManager.loginData?.primary_postnid
            }
            phoneNumber = SessionHolder.sessionManager.loginData?.postn_pr_emp_cell_ph_num_s
            leadId = SessionHolder.sessionManager.loginData?.user_login_s


        } else if(detailData!=null) {
            // Viewing another person: the header text gives way to the info card, and the live
            // count becomes visible.
            requireView().findViewById<TextView>(ViewIds2.txtHeader)?.apply {
                visibility = View.GONE
                }
            requireView().findViewById<CardView>(ViewIds2.cardInfo).visibility=View.VISIBLE

            requireView().findViewById<TextView>(ViewIds2.txtName).apply {
                text = detailData?.user_name
            }
            requireView().findViewById<TextView>(ViewIds2.txtPhone)?.apply {
                text = detailData?.phone_number
            }
            requireView().findViewById<TextView>(ViewIds2.txtLoginId)?.apply {
                text = detailData?.login_id
            }

            // livevalue
            requireView().findViewById<TextView>(ViewIds2.txtLiveCount)?.apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(ViewIds2.txtLiveCount)?.apply {
                text = detailData?.liveyellow_opty_Count
            }


            // These replace the session values, so the contact actions target the viewed person.
            phoneNumber = detailData?.phone_number
            leadId = detailData?.lead_id
            requireView().findViewById<TextView>(ViewIds2.txtPosition).apply {
                text =detailData?.position_name
            }
        }
        requireView().findViewById<ImageView>(ViewIds2.imgSms).setOnClickListener { view ->
            onSmsClick(view)
        }
        requireView().findViewById<ImageView>(ViewIds2.imgWhatsApp).setOnClickListener { view ->
            onWhatsAppClick(view)
        }
        requireView().findViewById<ImageView>(ViewIds2.imgCall).setOnClickListener { view ->
            onDialClick(view)
        }
        requireView().findViewById<ImageView>(ViewIds2.imgEmail).setOnClickListener { view ->
            onEmailClick(view)
        }
        requireView().findViewById<ImageView>(ViewIds2.imgShare).setOnClickListener { view ->
            onShareClick(view)
        }
    }

    /**
     * Builds the month-to-date search and sends the first page. On the 17th of a month at
     * 14:05:30, the window runs from the 1st at 00:00:00 to the 17th at 14:05:30, and both ends
     * are written with the yyyy-MM-dd'T'HH:mm:ss'Z' pattern.
     */
    private fun loadOpportunities() {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        val format激活 =Calendar.getInstance()
        format激活.set(Calendar.DAY_OF_MONTH, 1)
        // Formatting and then parsing with the date-only pattern drops the time, leaving midnight
        // of day one.
        val frmdate: Date? = format.parse(format.format(format激活.time))
        // The round trip through the seconds pattern drops the milliseconds from the current time.
        val todate: Date? = simpleDateFormat.parse(simpleDateFormat.format(calendar.time))
        AppLogger.log("frmdate "+format.format(format激活.time))
        if (frmdate != null) {
            if (todate != null) {
                // A detached fragment returns here without sending a request.
                val context = context ?: return
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // The progress dialog is hidden again in onOptySearchSuccess or onError.
                        DialogHelper.showProgressDialog(context)
                        // Only lead_id and div_id are taken from detailData; without it they are
                        // the signed-in user's own login and division.
                        detailData.let {
                            optySearchRequest = MTDOptySearchRequest(
                                it?.lead_id ?: SessionHolder.sessionManager.loginData?.user_login_s,
                                "com.peldera.myleadsanalytics",
                                "",
                                "",
                                "",
                                "",
                                it?.div_id ?: SessionHolder.sessionManager.loginData?.division_id,
                                simpleDateFormat.format(frmdate),
                                "",
                                "",
                                0,
                                "",
                                "",
                                "",
                                "",
                                arrayOf(
                                    "03 Open Yellow / Booked",
                                    "04 Vehicle Allotted",
                                    "05 Invoice Printed"
                                ),
                                10,
                                simpleDateFormat.format(todate),
                                AppConstants.live_yf.toString()
                            )
                        }
                        AppLogger.log("request "+Gson().toJson(optySearchRequest))
                        // The result arrives through onOptySearchSuccess or onError.
                        presenter.searchOpty(optySearchRequest)
                    } catch (_: Exception) {
                    }

                } else {
                    DialogHelper.showToast(context, getString(R.string.action_check_network))
                }

            }
        }
    }

    /**
     * Handles the first page and every later page alike. It clears loading, hides progress,
     * records total, switches between the list and the empty-state views, and appends the page to
     * the adapter.
     */
    override fun onOptySearchSuccess(responseData: OptySearchResponse) {
        try {
            AppLogger.log("OptySearchResponse : "+Gson().toJson(responseData))
            // hide progress from UI
            if(loading) loading = false
            activity?.let {
                DialogHelper.hideProgressDialog()
            }
            total = responseData.total
            // A total of zero or less shows the no-records text and hides both the list and its
            // title.
            if(total<=0){
                requireView().findViewById<TextView>(ViewIds2.txtNoRecords).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds2.txtListTitle).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(ViewIds2.txtListTitle).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds2.txtNoRecords).visibility = View.GONE
                // The coach mark shows only when the stored flag is false; with no activity the
                // comparison yields null rather than false, so it is skipped.
                if (activity?.let { PreferenceStore(it).getBoolean("show_coach_mark_yf_details_sm_list") } == false) {
                    showCoachMark("show_coach_mark_yf_details_sm_list")
                    }
                }
            // The first item carries the overall total for the adapter. If details is empty, this
            // indexing throws, the catch below swallows the exception, and addAll is not reached.
            responseData.details[0].total = responseData.total

            liveYfListAdapter.addAll(responseData.details)
        } catch (e: Exception) {
        }
    }

    /**
     * A non-empty log goes into the already open dialog when the refresh button set
     * pendingLogDialog, and into a newly built dialog otherwise. A total of zero only shows a
     * toast and leaves any open dialog unchanged.
     */
    override fun onActivitySearchSuccess(responseData: SearchActivityResponse) {
        try {
            AppLogger.log(Gson().toJson(responseData))
            if (responseData.total != 0) {
                if (pendingLogDialog) {
                    pendingLogDialog = false
                    showActivityLogList(responseData)
                } else {
                    showActivityLogDialog(responseData)
                }
            } else {
                DialogHelper.showToast(activity, getString(R.string.no_activity_log_found))
            }

        } catch (_: Exception) {

        }

    }

    /**
     * Clears loading so scrolling can try again, hides progress, shows the returned text as a
     * toast and reveals the no-records view.
     */
    override fun onError(throwable: String, message: String) {
        try {
            AppLogger.log("lost_response1"+throwable)
            loading = false
            activity?.let {
                DialogHelper.hideProgressDialog()
            }
            DialogHelper.showToast(activity, throwable)
            requireView().findViewById<TextView>(ViewIds2.txtNoRecords).visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }


    /**
     *
     * setup Recyclerview
     */
    private fun setupRecyclerView() {

        // The same manager goes to the scroll listener, which reads its positions to detect the
        // end of the list.
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).layoutManager = layoutManager

        activity?.let {
            // total is still 0 here, because no response has arrived yet.
            liveYfListAdapter = BookingListAdapter2(it, total, object : BookingListAdapter2.OnActivityLogListener {
                override fun onActivityLog(detail: Detail) {
                    requestActivityLog(detail)
                    // Keeps the tapped row so the dialog's refresh button can repeat this request.
                    selectedDetail = detail
                }
            })
        }

        requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).adapter = liveYfListAdapter


        requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun isLoading(): Boolean {
                return loading
            }

            // Asks for another page only while fewer rows are loaded than the server total. With a
            // total of 25 and 20 rows loaded, the next request uses offset 20.
            override fun loadMoreItems() {
                loading = true

                if (liveYfListAdapter.size < total) {
                    refreshList()
                }
            }
        })

    }

    /**
     *
     * check network and load the next page of opportunities
     */
    private fun refreshList() {
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                DialogHelper.showProgressDialog(activity)
                // The offset equals the number of rows already held, so each page continues where
                // the adapter ends.
                optySearchRequest.offset = liveYfListAdapter.size
                presenter.searchOpty(optySearchRequest)
            } else {
                // Clearing loading lets the scroll listener try again once the network is back.
                loading = false
                DialogHelper.hideProgressDialog()
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Records the contact name for the dialog title, then asks for the activity of the row's
     * ROW_ID and lead; the answer comes back through onActivitySearchSuccess. A null first or last
     * name appears in the title as the text null.
     */
    private fun requestActivityLog(detail: Detail) {
        contactName = "${detail.pR_CONTACT_FST_NAME_s} ${detail.pR_CONTACT_LAST_NAME_s}"
        activity?.let { activity ->

            if (NetworkUtils.isNetworkAvailable(activity)) {
                val searchActivityRequest = SearchActivityRequest(
                    "",
                    "",
                    "",
                    "",
                    "",
                    detail.ROW_ID,
                    "",
                    "",
                    "",
                    "",
                    detail.LEAD_ID_s.toString(),
                    "com.peldera.myleadsanalytics"
                )

                presenter.searchActivity(searchActivityRequest)
            } else {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Refills the existing dialog's list with a fresh adapter, so it depends on
     * showActivityLogDialog having already built activityLogDialog.
     */
    private fun showActivityLogList(response: SearchActivityResponse) {

        val recyclerView = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog) as RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        val adapter = activity?.let {
            ActivityLogsAdapter(it, response.details)
        }
        recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

    }




    /**
     * Each call builds a new full-screen dialog that cannot be cancelled, so only its close button
     * dismisses it. The no-data text is shown only when details is null or empty.
     */
    private fun showActivityLogDialog(response: SearchActivityResponse) {
        AppLogger.log("response activity log "+Gson().toJson(response))
        activity?.let { activity ->
            activityLogDialog = Dialog(activity)
            activityLogDialog?.setContentView(R.layout.activity_log_dialog)
            activityLogDialog?.setCancelable(false)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            activityLogDialog?.window?.setLayout(width, height)

            // Initialize views
            val closeButton = activityLogDialog?.findViewById<ImageView>(R.id.imgClose) as ImageView
            val titleTextView = activityLogDialog?.findViewById<TextView>(R.id.txtTitle) as TextView
            val createAccountButton = activityLogDialog?.findViewById<Button>(R.id.btnCreateNewT) as Button
            val txtNoData = activityLogDialog?.findViewById<TextView>(R.id.txtNoData) as TextView
            val imgRefresh = activityLogDialog?.findViewById<Button>(R.id.btn_refresh) as Button

            val details = response.details
            if (details.isNullOrEmpty()) {
                txtNoData.visibility = View.VISIBLE
            } else {
                txtNoData.visibility = View.GONE
            }

            // Hide the button
            createAccountButton.visibility = View.GONE

            // Set the title
            val activityLogTitle =
                activity?.getString(R.string.activity_log_for)?.let { String.format(it, contactName) }
            // The title fills the activity_log_for format string with the name stored by
            // requestActivityLog.
            titleTextView.text = activityLogTitle

            // Set up the RecyclerView
            val recyclerView = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog) as RecyclerView

            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = layoutManager
            // Set up click listeners
            closeButton.setOnClickListener {
                onCloseDialog(it)
            }

            imgRefresh.setOnClickListener {
                onRefreshClick(it)
            }

            recyclerView.adapter = ActivityLogsAdapter(activity, response.details)

            // Show the dialog
            activityLogDialog?.show()
        }
    }

    /**
     * The email address comes only from detailData, so it is null in the own-user view; the
     * sender's login, position type and division come from the session.
     */
    private fun onEmailClick(view: View) {
        activity?.let {
            val emailId = detailData?.email_id
            ContactActions.sendEmail(
                it,
                "",
                emailId,
                SessionHolder.sessionManager.loginData?.user_login_s,
                SessionHolder.sessionManager.loginData?.postn_type_cd,
                leadId,
                SessionHolder.sessionManager.loginData?.division_id
            )
        }
    }

    private fun onShareClick(view: View) {
        activity?.let {
            // Shares only the phone number; every other field is passed as null.
            ContactActions.shareContact(it, "", phoneNumber, null, null, null, null)
        }
    }

    private fun onSmsClick(view: View) {
        activity?.let {
            val number = phoneNumber
            ContactActions.sendSms(
                it,
                "",
                number,
                SessionHolder.sessionManager.loginData?.user_login_s,
                SessionHolder.sessionManager.loginData?.postn_type_cd,
                leadId,
                SessionHolder.sessionManager.loginData?.division_id
            )
        }
    }

    private fun onWhatsAppClick(view: View) {
        activity?.let {
            val number = phoneNumber
            ContactActions.openChat(
                it,
                number,
                SessionHolder.sessionManager.loginData?.user_login_s,
                SessionHolder.sessionManager.loginData?.postn_type_cd,
                leadId,
                SessionHolder.sessionManager.loginData?.division_id
            )
        }
    }

    private fun onDialClick(view: View) {
        // Unlike the other contact actions, calling is skipped entirely when no phone number is
        // known.
        val number = phoneNumber ?: return
        activity?.let {
            ContactActions.call(
                it,
                number,
                SessionHolder.sessionManager.loginData?.user_login_s,
                SessionHolder.sessionManager.loginData?.postn_type_cd,
                leadId,
                SessionHolder.sessionManager.loginData?.division_id
            )
        }
    }

    private fun onCloseDialog(view: View) {
        // Clearing the flag makes a later row tap build a fresh dialog instead of refilling this
        // dismissed one.
        pendingLogDialog = false
        activityLogDialog?.dismiss()
    }

    private fun onRefreshClick(view: View) {
        // Marks the next result for the open dialog and repeats the request for the last tapped
        // row; if no row has been tapped, nothing is sent.
        pendingLogDialog = true
        selectedDetail?.let {
            requestActivityLog(it)
        }
    }

}
