/*
 * Shows a paged list of opty records for a search whose filters arrive in the fragment arguments,
 * and lets the user open each record's activity log and create a test drive from it. onCreate
 * reads the arguments into filter arrays. onViewCreated wires the RecyclerView and its scroll
 * pager, sends the first search through OptyListPresenter, and registers a receiver for refresh
 * broadcasts. The presenter answers through the OptyListView callbacks: onSearchSuccess fills the
 * adapter, onActivityLogLoaded opens a log dialog or refreshes the one already open, and
 * onActivityCreated or onActivityCreateError finish a test-drive request. Shared fields such as
 * clickedDetail, loading and activityLogRequested tie a user action to the later callback that
 * completes it.
 */
package unnamed

import unnamed.ViewIds2 as ViewIds
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityRequest
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchOptyRequestNew
import com.peldera.myleadsanalytics.data.api.updateactivity_model.ChipDetail
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityResponse
import com.peldera.myleadsanalytics.ui.tdfeedback.activity.TDFeedbackViewActivity
import com.peldera.restapicommunicator.models.ApiError
import java.util.Calendar

/**
 * Acts as the presenter's view. Each network reply comes back through one of the overridden
 * OptyListView methods below, not as a return value, so any state a reply needs must be stored in
 * fields before the request is sent.
 */
class OptyListFragment : BaseBindingFragment<BaseBinding2, OptyListPresenter>(),
    OptyListView {

    // Pagination fields
    private var loading = false
    /**
     * Assigned only inside setupRecyclerView's activity block. The RecyclerView wiring and the
     * scroll pager both read it, so that block must run first.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The server's total from the last search reply. The pager asks for more only while the
     * adapter holds fewer items than this, and a value of 0 shows the no-records text.
     */
    private var totalCount = 0
    private var opportunityAdapter: OptyAdapter? = null
    /**
     * Built once by loadInitialSearch and reused by every later page load, which only rewrites its
     * offset. searchOpties builds its own request and leaves this one alone.
     */
    private var optySearchRequest: SearchOptyRequestNew? = null


    /**
     * The row whose activity log is open or being fetched. The dialog's Refresh button and the
     * refresh broadcast both reload the log for this row, so it must stay set while the log dialog
     * is open.
     */
    private var clickedDetail: Detail? = null
    /**
     * Views from the most recent create-test-drive dialog, together with createTestProgress below.
     * They are kept in fields so that the reply callbacks, which run later, can hide the progress
     * and restore the background.
     */
    private var testDriveLayout: ConstraintLayout? = null
    private var selectedDetail: Detail? = null

    /**
     * The log dialog that showActivityLogInDialog refreshes in place. It is replaced each time
     * showActivityLogDialog builds a new one.
     */
    var activityLogDialog: Dialog? = null
    private var createTestDriveDialog: Dialog? = null
    private var createTestProgress: ProgressBar? = null
    /**
     * Copied from clickedDetail on every log fetch. createTestDrive builds its request from it,
     * and when it is null createTestDrive shows the no-data toast instead of sending anything.
     */
    private var testDriveDetail: Detail? = null
    private var refreshing: Boolean = false

    /**
     * The search passed in under "param1". It stays null when the fragment has no arguments.
     */
    private var searchArgs: SearchOptyRequestNew? = null
    private var contactLastName: String? = null
    /**
     * Filter arrays that are copied into the first search request. Null means the matching
     * argument array was empty or absent.
     */
    var leadClassifications: Array<String>? = null
    var leadCategories: Array<String>? = null
    var pplFilters: Array<String>? = null
    private var currentFilter: String = ""
    private var searchQuery: String = ""

    /**
     * Created with the fragment and returned by getViewModel. onCreate attaches this fragment to
     * it, and every reply callback below arrives from it.
     */
    private val presenter = OptyListPresenter()

    private var pendingOptyId: String = ""
    private var contactFullName: String = ""

    private var pendingFilter: String = ""
    private var emptyMessage: String = ""
    private var extraFilter: String = ""
    /**
     * The adapter position of the row whose pending transaction started a searchOpties lookup.
     */
    private var clickedPosition = 0


    /**
     * Decides how the next onActivityLogLoaded shows its data: true refreshes the list in the open
     * dialog, and false builds a new dialog. It is set just before a refresh fetch and cleared
     * when that reply arrives. A plain row tap leaves it false.
     */
    private var activityLogRequested = false

    /**
     * "refreshActivityLog" (an In Progress row tapped, a test drive created) reloads the open log
     * as its Refresh button does; the reply hides the progress dialog the row tap showed.
     */
    private val refreshActivityLogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Setting the flag before fetching makes the reply update the open dialog rather than
            // open a second one on top of it.
            activityLogRequested = true
            fetchActivityLog(clickedDetail)
        }
    }


    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_all_opty_list

    override fun getViewModel(): OptyListPresenter = presenter

    /**
     * Reads what newInstance packed: "param1" carries the search request and "param2" the contact
     * last name. Only these two keys are read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view must be attached before onViewCreated sends the first search, because every
        // reply is delivered to it.
        presenter.attachView(this)
        var bundle = this.arguments
        if (bundle != null) {
            searchArgs = arguments?.getSerializable("param1") as SearchOptyRequestNew?
            contactLastName = bundle.getString("param2")
        }
        AppLogger.log("param1 " + Gson().toJson(searchArgs))
        // An empty or null lead_classification array, or a missing "param1", skips the loop and
        // leaves leadClassifications null, not empty. After the loop, currentFilter holds the last
        // element visited.
        for (t in searchArgs?.lead_classification ?: arrayOf()) {
            println(t)
            currentFilter = t
            if (mutableListOf(t).isNullOrEmpty() || searchArgs?.lead_classification!! == arrayOf(
                    ""
                )
            ) {
                currentFilter = "[]"
                leadClassifications = arrayOf()
            } else {
                leadClassifications = searchArgs?.lead_classification!!
            }
            AppLogger.log("leadClassString " + leadClassifications)
        }

        // This works like lead_classification. An empty or null lead_category leaves
        // leadCategories null.
        for (t in searchArgs?.lead_category ?: arrayOf()) {
            println(t)
            currentFilter = t
            if (mutableListOf(t).isNullOrEmpty() || searchArgs?.lead_category!! == arrayOf(
                    ""
                )
            ) {
                currentFilter = "[]"
                leadCategories = arrayOf()
            } else {
                leadCategories = searchArgs?.lead_category!!
            }
            AppLogger.log("categArray " + leadCategories)
        }
        // This works the same way for ppl. An empty or null array leaves pplFilters null.
        for (t in searchArgs?.ppl ?: arrayOf()) {
            println(t)
            currentFilter = t
            if (mutableListOf(t).isNullOrEmpty() || searchArgs?.ppl!! == arrayOf("")) {
                currentFilter = "[]"
                pplFilters = arrayOf()
            } else {
                pplFilters = searchArgs?.ppl!!
            }
            AppLogger.log("PPLArray " + pplFilters)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.log("contact_last_name " + searchArgs + " " + contactLastName + " " + extraFilter)
        // The container's parent must accept FrameLayout.LayoutParams. The height is fixed at 2200
        // pixels regardless of screen size; the parent scrolls where the screen is shorter.
        val flParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            2200
        )
        view.findViewById<ConstraintLayout>(ViewIds.optyListContainer).layoutParams = flParams

        // The adapter and scroll pager are attached before the first search goes out, so the first
        // reply has an adapter to fill.
        setupRecyclerView()
        loadInitialSearch()
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it. Broadcasts
        // from this app, such as the one onActivityCreated sends, still reach it.
        ContextCompat.registerReceiver(requireActivity(), refreshActivityLogReceiver, IntentFilter("refreshActivityLog"), ContextCompat.RECEIVER_NOT_EXPORTED)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Must stay paired with the registration in onViewCreated. Unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(refreshActivityLogReceiver)
        super.onDestroyView()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setupRecyclerView() {
        activity?.let { activity ->
            layoutManager = LinearLayoutManager(activity)
            opportunityAdapter = OptyAdapter(activity, object : OptyAdapter.OptyActionListener {

                override fun onDetailsOpening() {
                    refreshing = false
                }

                // Shows the list's progress bar first. onActivityLogLoaded hides it when the log
                // reply comes back.
                override fun onActivityLogRequested(detail: Detail) {
                    clickedDetail = detail
                    if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                        requireView().findViewById<LinearLayout>(ViewIds.optyListProgress).visibility =
                            View.VISIBLE
                    }
                    fetchActivityLog(clickedDetail)

                }

                // Opens the feedback screen. The fetchflag value goes under the "opty_id" extra
                // and "no" goes under "isFromSearchFeedack".
                override fun onFeedbackRequested(
                    detail: Detail,
                    optyId: String,
                    fetchflag: String?
                ) {
                    Log.d("TD Feedback", "onTD Feedback ")
                    val intent = Intent(this@OptyListFragment.activity, TDFeedbackViewActivity::class.java)
                    intent.putExtra("isFromSearchFeedack", "no")
                    intent.putExtra("opty_id", fetchflag)
                    startActivity(intent)
                }

                // Remembers the row's position, then runs a one-off search for that single opty id
                // through searchOpties.
                override fun onTransactionPending(
                    optyyId: String,
                    position: Int
                ) {
                    clickedPosition = position
                    searchOpties(optyyId)
                }
            })
        }

        // Always ensure recyclerview gets adapter etc (if view available)
        view?.findViewById<RecyclerView>(ViewIds.rvOptyList)?.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = opportunityAdapter

            recyclerView.addOnScrollListener(object :
                EndlessScrollListener(layoutManager) {
                // While a page request is out, the pager does not ask for another. onSearchSuccess
                // and onSearchFinished clear this flag.
                override fun isLoading(): Boolean {
                    return loading
                }

                override fun isLastPage(): Boolean {
                    return lastPage
                }

                // Example: with totalCount 25 and 10 items in the adapter, loadMoreOpties runs
                // with offset "10". With 25 of 25 shown, no request is sent.
                override fun loadMoreItems() {
                    loading = true
                    if (opportunityAdapter!!.countItems() < totalCount) {
                        AppLogger.log("")
                        loadMoreOpties()
                    }
                }


            })
        }
    }


    private var lastPage = false


    /**
     * Sends the first page of the search. It formats a start time one month back and the current
     * time, and it searches only when both formatting calls return non-null and a network is
     * available. A null result shows a toast instead, and no network shows the network toast.
     */
    fun loadInitialSearch() {
        refreshing = true

        val calender = Calendar.getInstance()
        // Calendar.add clamps the day of the month when the earlier month is shorter, so the start
        // lands on that month's last day instead of spilling over.
        calender.add(Calendar.MONTH, -1)
        val fromDate = calender.time

        val OptyFinalFirstDate = DateFormatUtils.convertDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            fromDate
        )

        val calender1 = Calendar.getInstance()
        val toDate = calender1.time
        val OptyFinalLastDate = DateFormatUtils.convertDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            toDate
        )
        if (OptyFinalFirstDate == null) {
            DialogHelper.showToast(context, "Please select From Date")
        }
        if (OptyFinalLastDate == null) {
            DialogHelper.showToast(context, "Please select To Date")
        }
        if (OptyFinalFirstDate != null && OptyFinalLastDate != null) {
            activity?.let { activity ->
                DialogHelper.hideKeyboard(activity)
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                        DialogHelper.animateProgressVisibility(
                            activity,
                            requireView().findViewById<LinearLayout>(ViewIds.optyListProgress), true
                        )
                    }
                    // The request is built only once, and later calls reuse it with whatever
                    // offset paging has set. It is built only when searchArgs has a
                    // sales_stage_name. Otherwise optySearchRequest stays null, and null is what
                    // the presenter receives.
                    if (optySearchRequest == null) {

                        if (searchArgs?.sales_stage_name != null) {
                            // Null argument fields become the four-letter string "null" through
                            // toString, for example an absent phone_number. An empty
                            // sales_stage_name array is replaced by a fresh empty array.
                            optySearchRequest = SearchOptyRequestNew(
                                "",
                                searchArgs?.contact_last_name.toString(),
                                searchArgs?.from_date.toString(),
                                "",
                                leadCategories,
                                leadClassifications,
                                "",
                                "",
                                searchArgs?.opty_id.toString(),
                                searchArgs?.phone_number.toString(),
                                "",
                                pplFilters,
                                if (searchArgs?.sales_stage_name!!.isNullOrEmpty()) arrayOf() else searchArgs?.sales_stage_name!!,
                                searchArgs?.to_date.toString(),
                                "",
                                searchArgs?.dealer_code.toString(),
                                "10",
                                ""
                            )

                        }
                    }
                    AppLogger.log("optySearchRequestoptySearchRequest $optySearchRequest")
                    presenter.searchOpties(optySearchRequest)
                } else {
                    DialogHelper.showToast(
                        activity,
                        getString(R.string.action_check_network)
                    )
                }
            }
        }
    }


    /**
     * Asks for the next page by setting the shared request's offset to the adapter's current item
     * count, so the server skips what is already shown. Any exception, including one from a null
     * adapter, is caught and dropped without a toast.
     */
    fun loadMoreOpties() {
        try {
            activity?.let { act ->
                if (NetworkUtils.isNetworkAvailable(act)) {
                    AppLogger.log("opportunityListAdapter?.getSize()!!.toString() " + opportunityAdapter!!.countItems().toString())
                    if (optySearchRequest != null) {
                        // Example: 20 items shown gives offset "20". The value is stored as a
                        // string because the request field takes a string.
                        optySearchRequest!!.offset =
                            opportunityAdapter?.countItems()!!.toString()
                    }

                    if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                        DialogHelper.animateProgressVisibility(
                            act,
                            requireView().findViewById<LinearLayout>(ViewIds.optyListProgress),
                            true
                        )
                    }
                    presenter.searchOpties(optySearchRequest)
                } else {
                    DialogHelper.showToast(
                        act,
                        getString(R.string.action_check_network)
                    )
                }
            }
        } catch (exception: Exception) {

        }
    }

    /**
     * Handles a page reply. It clears loading, hides the progress, records the total, toggles the
     * no-records text, and hands the adapter the reply's items along with the total. An exception,
     * such as requireView failing after the view is gone, is only logged.
     */
    override fun onSearchSuccess(responseData: OptySearchResponse) {
        AppLogger.log("OptySearchResponseOptySearchResponse: " + responseData.details)
        loading = false
        try {
            if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                context?.let { ctx ->
                    DialogHelper.animateProgressVisibility(
                        ctx,
                        requireView().findViewById<LinearLayout>(ViewIds.optyListProgress),
                        false
                    )
                }
            }

            // Update total count
            totalCount = responseData.total
            val response = responseData.details

            AppLogger.log(
                "total " + responseData.total + " data size " + responseData.details.size
                        + " data= " + Gson().toJson(responseData.details)
            )

            // clear previous list
            details.clear()

            // Only the server total decides this. A total of 0 shows the text even if the reply
            // carries items, and any positive total hides it.
            if (totalCount == 0) {
                requireView().findViewById<TextView>(ViewIds.txtNoRecords).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(ViewIds.txtNoRecords).visibility = View.GONE
            }

            // add incoming items
            for (i in 0 until response.size) {
                // Once the loop ends, details holds exactly this reply's items, in the order the
                // server sent them.
                details.add(response.get(i))
            }
            ListUtils.logItems(ListUtils.copyOf(details))
            opportunityAdapter?.setItems(details, totalCount)
        } catch (ex: Exception) {
            AppLogger.log("OPENSUCESS EXception $ex")
        }
    }


    /**
     * Looks up one opty by id with a fresh request. The lead filters are null, ppl is empty, the
     * sales stage comes from Defaults.defaultValue(), and the dates, phone number and dealer code
     * come from searchArgs. The request is sent through presenter.loadMoreOpties and
     * optySearchRequest is not touched, so paging state is unaffected. With no network, the
     * progress is hidden and a toast is shown.
     */
    private fun searchOpties(optyID: String) {
        activity?.let { act ->
            if (NetworkUtils.isNetworkAvailable(act)) {
                refreshing = true
                val calender = Calendar.getInstance()

                calender.add(Calendar.MONTH, -1)

                val fromDate = calender.time
                val OptyFinalFirstDate = DateFormatUtils.convertDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    fromDate
                )

                val calender1 = Calendar.getInstance()

                val toDate = calender1.time
                val OptyFinalLastDate = DateFormatUtils.convertDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    toDate
                )

                if (OptyFinalFirstDate == null) {
                    DialogHelper.showToast(context, "Please select From Date")
                }
                if (OptyFinalLastDate == null) {
                    DialogHelper.showToast(context, "Please select To Date")
                }
                if (OptyFinalFirstDate != null && OptyFinalLastDate != null) {
                    activity?.let { activity ->
                        DialogHelper.hideKeyboard(activity)
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                                DialogHelper.animateProgressVisibility(
                                    activity, requireView().findViewById<LinearLayout>(ViewIds.optyListProgress), true
                                )
                            }

                            val req = SearchOptyRequestNew(
                                "",
                                "",
                                searchArgs?.from_date.toString(),
                                "",
                                null,
                                null,
                                "",
                                "",
                                optyID,
                                searchArgs?.phone_number.toString(),
                                "",
                                arrayOf(),
                                Defaults.defaultValue(),
                                searchArgs?.to_date.toString(),
                                "",
                                searchArgs?.dealer_code.toString(),
                                "10",
                                ""
                            )
                            presenter.loadMoreOpties(req)
                        } else {
                            DialogHelper.showToast(
                                activity,
                                getString(R.string.action_check_network)
                            )
                        }
                    }
                }

            } else {
                if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                    DialogHelper.animateProgressVisibility(
                        act, requireView().findViewById<LinearLayout>(ViewIds.optyListProgress), false
                    )
                }
                DialogHelper.showToast(
                    act,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    override fun onSessionExpired(throwable: String) {
        // This hides both the list progress and the test-drive progress; a refused token refresh
        // opens the session-expired dialog. Any exception, such as a missing view, is ignored.
        try {

            if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                context?.let { ctx ->
                    DialogHelper.animateProgressVisibility(
                        ctx,
                        requireView().findViewById<LinearLayout>(ViewIds.optyListProgress),
                        false
                    )
                }
            }
            createTestProgress?.visibility = View.GONE
            // Only the exact refresh_token_expire_msg text opens the dialog. Any other message
            // only clears the progress views.
            if (throwable == getString(R.string.refresh_token_expire_msg)) showSessionExpiredDialog(throwable)
        } catch (ex: Exception) {
        }
    }


    /**
     * Closes whatever progress the request showed: the progress dialog, and the list's progress
     * bar from a row tap. It then redraws the list and routes the data by activityLogRequested.
     * The flag is cleared before the dialog is updated, so a later row tap opens a new dialog.
     */
    override fun onActivityLogLoaded(responseData: SearchActivityResponse) {
        try {
            DialogHelper.hideProgressDialog()
            AppLogger.log(Gson().toJson(responseData))
            view?.findViewById<RecyclerView>(ViewIds.rvOptyList)?.adapter?.notifyDataSetChanged()
            activity?.let { activity ->
                if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                    DialogHelper.animateProgressVisibility(
                        activity,
                        requireView().findViewById<LinearLayout>(ViewIds.optyListProgress),
                        false
                    )
                }
            }
            if (activityLogRequested) {

                activityLogRequested = false
                showActivityLogInDialog(responseData)
            } else {
                showActivityLogDialog(responseData)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Requests the log for one row. testDriveDetail is copied from the clickedDetail field, not
     * from the parameter; both callers pass that field, so the two match. The request carries the
     * row's ROW_ID, STAGE_NAME_s and LEAD_ID_s, and a null value or a null detail becomes the
     * string "null" through toString.
     */
    private fun fetchActivityLog(clickedDetail: Detail?) {
        testDriveDetail = this.clickedDetail  // Store for possible test drive creation
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // Example: first name "A" and last name "B" give "A B", which becomes the dialog
                // title. A null part prints as "null".
                contactFullName =
                    "${clickedDetail?.PR_CONTACT_FST_NAME_s} ${clickedDetail?.PR_CONTACT_LAST_NAME_s}"
                selectedDetail = clickedDetail
                val request = SearchActivityRequest(
                    "",
                    "",
                    "",
                    "",
                    "",
                    clickedDetail?.ROW_ID.toString(),
                    "",
                    clickedDetail?.STAGE_NAME_s.toString(),
                    "",
                    "",
                    clickedDetail?.LEAD_ID_s.toString(),
                    ""
                )
                AppLogger.log("req: " + Gson().toJson(request))
                presenter.getActivityLog(request)
            } else {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }


    /**
     * Builds a new full-screen, non-cancelable log dialog and replaces the activityLogDialog
     * reference, so only the close icon dismisses it. The title uses contactFullName, which
     * fetchActivityLog set before the request.
     */
    fun showActivityLogDialog(activityLog: SearchActivityResponse) {
        activity?.let { act ->
            activityLogDialog = Dialog(act)
            activityLogDialog!!.setContentView(R.layout.activity_log_dialog)
            activityLogDialog!!.setCancelable(false)
            activityLogDialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val imgClose = activityLogDialog!!.findViewById<ImageView>(R.id.imgClose)
            val txtTitle = activityLogDialog!!.findViewById<TextView>(R.id.txtTitle)
            val btnCreateNewTestDrive =
                activityLogDialog!!.findViewById<Button>(R.id.btnCreateNewT)
            val txtNoData = activityLogDialog!!.findViewById<TextView>(R.id.txtNoData)
            val btnRefresh = activityLogDialog!!.findViewById<Button>(R.id.btn_refresh)


            txtTitle.text =
                String.format(getString(R.string.activity_log_for), contactFullName)

            txtNoData.visibility =
                if (activityLog.details.isNullOrEmpty()) View.VISIBLE else View.GONE
            btnCreateNewTestDrive.visibility = View.GONE
            imgClose.setOnClickListener { activityLogDialog?.dismiss() }

            btnRefresh.setOnClickListener {
                activityLogRequested = true
                fetchActivityLog(clickedDetail)
            }

            // Collects the log's test-drive entries whose status is Open or In Progress. Both
            // comparisons are exact and case-sensitive.
            val resultData : MutableList<com.peldera.myleadsanalytics.data.api.search_activity.Detail> =
                ArrayList()
            for (data in activityLog.details) {
                if (data.TODO_CD_so.equals("Test Drive") && (data.EVT_STAT_CD_s.equals("Open") || data.EVT_STAT_CD_s.equals(
                        "In Progress"
                    ))
                ) {
                    resultData.add(data)
                }
            }

            AppLogger.log("resulddrive " + Gson().toJson(resultData) + " size =" + resultData.size)

            // Example: a log whose only test drive is Completed leaves resultData empty, so the
            // button shows unless checkStage reports Lost. A null stage also shows it, since the
            // check then yields null rather than true.
            if (resultData.isEmpty()) {
                // A new test drive is offered only when no open test drive exists and the
                // enquiry is not lost.
                if (clickedDetail?.STAGE_NAME_s?.checkStage("Lost") != true) btnCreateNewTestDrive.visibility = View.VISIBLE
            } else btnCreateNewTestDrive.visibility = View.GONE

            // Each tap builds a new create dialog and replaces createTestProgress and
            // testDriveLayout, so the reply callbacks act on the newest dialog.
            btnCreateNewTestDrive.setOnClickListener(View.OnClickListener { view ->
                // Show Create Test Drive Dialog
                createTestDriveDialog = Dialog(btnCreateNewTestDrive.getContext())
                createTestDriveDialog!!.setContentView(R.layout.create_test_drive_dialog)
                createTestDriveDialog?.setCancelable(false)

                val imgClose = createTestDriveDialog?.findViewById<ImageView>(R.id.imgClose)!!
                var planDateTime =
                    createTestDriveDialog?.findViewById<EditText>(R.id.planned_date_time_test_drive)!!

                val btnCreateActivity =
                    createTestDriveDialog?.findViewById<Button>(R.id.create_test_drive_submit_btn)!!
                createTestProgress =
                    createTestDriveDialog?.findViewById<ProgressBar>(R.id.cretateTest_Progress)!!
                testDriveLayout =
                    createTestDriveDialog?.findViewById<ConstraintLayout>(R.id.creaettestdrive)!!
                planDateTime.setOnClickListener { view -> }
                // createTestDrive runs first and, when its checks pass, shows the progress bar
                // before returning. The check below relies on that, so a blank date or no network
                // leaves the button enabled for another try.
                btnCreateActivity.setOnClickListener(View.OnClickListener { view ->
                    // Save the test drive entry

                    createTestDrive(planDateTime.text.toString())

                    try {
                        // Greying the layout and disabling the button blocks a second submission
                        // while a request is out. A refused request re-enables it.
                        if (createTestProgress?.visibility == View.VISIBLE) {
                            context?.resources?.getColor(R.color.light_grey)
                                ?.let { testDriveLayout!!.setBackgroundColor(it) }
                            btnCreateActivity.isEnabled = false
                        }
                    } catch (ex: Exception) {
                        AppLogger.log("On CreateActivity Exception $ex")
                    }
                })

                // Close the dialog
                imgClose.setOnClickListener { view -> createTestDriveDialog?.dismiss() }
                createTestDriveDialog?.show()
            })

            // Setup RecyclerView
            val rvLog = activityLogDialog!!.findViewById<RecyclerView>(R.id.rvLog)
            rvLog.layoutManager = LinearLayoutManager(act).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The adapter gets the reply's details list directly. An empty list leaves only the
            // no-data text visible.
            rvLog.adapter = ActivityLogListAdapter(act, activityLog.details)

            activityLogDialog!!.show()
        }
    }

    /**
     * Refreshes the open log dialog's list with new data and keeps its title and buttons. If no
     * dialog has been built, or no activity is attached, nothing is shown. The create button's
     * visibility is not recomputed here.
     */
    fun showActivityLogInDialog(activityLog: SearchActivityResponse) {
        // Find RecyclerView inside the currently visible dialog
        val rvLog = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog)
        rvLog?.apply {
            // Use a fresh LayoutManager
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Re-assign a new adapter instance and notify change
            adapter = activity?.let { ActivityLogListAdapter(it, activityLog.details) }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends an Open Test Drive activity for testDriveDetail at the given planned date. The checks
     * run in this order: network, a non-empty date, then a stored detail. Each failure shows its
     * own toast and sends nothing.
     */
    fun createTestDrive(planDate: String) {
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (!TextUtils.isEmpty(planDate)) {
                    if (testDriveDetail != null) {
                        createTestProgress?.visibility = View.VISIBLE
                        // Converts the picker text from day-first, 12-hour time with AM/PM to
                        // month-first, 24-hour time. The new name shadows the parameter, so the
                        // request gets the converted value.
                        val planDate = DateFormatUtils.reformatDate(
                            "dd/MM/yyyy hh:mm:ss a",
                            "MM/dd/yyyy HH:mm:ss",
                            planDate
                        )
                        // The first and last names are forced with !!, so a row missing either one
                        // throws NullPointerException before the request is sent.
                        val request = CreateUpdateActivityRequest(
                            testDriveDetail?.PR_CONTACT_FST_NAME_s!!,
                            testDriveDetail?.PR_CONTACT_LAST_NAME_s!!,
                            "Open",
                            "Test Drive",
                            "",
                            testDriveDetail?.PR_CON_ID_s,
                            "",
                            "",
                            planDate,
                            testDriveDetail?.ROW_ID,
                            "",
                            "",
                            "",
                            ArrayList<ChipDetail>(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            testDriveDetail,
                            "Android",
                            "3.2.3",
                            true
                        )
                        if (testDriveDetail != null) {
                            if (testDriveDetail!!.ROW_ID != null) {
                                // The click is tracked only when the row has a ROW_ID.
                                AnalyticsTracker.trackTestDriveCreationClick(
                                    activity,
                                    SessionHolder.SESSION.session().userData()?.user_login_s
                                        .toString(),
                                    testDriveDetail!!.ROW_ID!!, true
                                )
                            }
                        }

                        AppLogger.log("create  test drive Req: " + Gson().toJson(request))
                        presenter.createTestDrive(request)
                    } else {
                        createTestProgress?.visibility = View.GONE
                        DialogHelper.showToast(this.activity, this.getString(R.string.nodata))
                    }
                } else {
                    DialogHelper.showToast(activity, this.getString(R.string.plandate_error))
                }
            } else {
                DialogHelper.showToast(activity, this.getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Reports success to analytics immediately, then finishes the flow after the delay. At that
     * point it hides the progress, shows the server message, broadcasts refreshActivityLog so the
     * receiver fetches the log again, and dismisses the create dialog and the log dialog.
     */
    override fun onActivityCreated(
        responseData: CreateUpdateActivityResponse,
        createUpdateActivity: CreateUpdateActivityRequest?
    ) {
        activity?.let { activity ->
            AnalyticsTracker.trackActivityUpdateSuccessfully(
                activity,
                SessionHolder.SESSION.session().userData()?.user_login_s
                    .toString(),
                createUpdateActivity?.opty_id, createUpdateActivity?.activity_id,
                createUpdateActivity?.activity_type,
                createUpdateActivity?.activity_status,
                createUpdateActivity?.next_planned_date, createUpdateActivity?.contact_id,
                responseData.msg
            )
        }

        // Handler() binds to the calling thread's looper, so this block runs there 5000 ms later.
        // The list's progress bar is hidden only if the fragment's view still exists then.
        val handler = Handler()
        handler.postDelayed({
            activity?.let { activity ->
                if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                    DialogHelper.animateProgressVisibility(
                        activity,
                        requireView().findViewById<LinearLayout>(ViewIds.optyListProgress),
                        false
                    )
                }
            }
            DialogHelper.showToast(activity, responseData.msg)
            if (createTestProgress != null) {
                createTestProgress?.visibility = View.GONE
            }
            // The broadcast reaches refreshActivityLogReceiver only while the view is alive,
            // because the receiver is registered between onViewCreated and onDestroyView.
            val intent = Intent("refreshActivityLog")
            this.getActivity()?.sendBroadcast(intent)

            if (createTestDriveDialog != null) {
                createTestDriveDialog?.dismiss()
            }

            if (activityLogDialog != null) {
                activityLogDialog?.dismiss()
            }
        }, 5000)
    }

    /**
     * Undoes the submit lock set in the click handler. It hides the progress, clears the grey
     * background and re-enables the submit button so the user can retry.
     */
    override fun onActivityCreateError(
        throwable: String,
        createUpdateActivity: CreateUpdateActivityRequest?,
        apiError: ApiError
    ) {
        try {


            if (createTestProgress != null)
                createTestProgress?.visibility = View.GONE
            testDriveLayout?.background = null
            createTestDriveDialog?.findViewById<Button>(R.id.create_test_drive_submit_btn)?.isEnabled = true
            // Error codes 321, 322 and 323 open the session-expired dialog with the API's msg. Any
            // other code shows the throwable text as a toast. Because && binds tighter than ||,
            // 321 is matched as a number and the other two through their string form.
            if (apiError.error_code != null && apiError.error_code == 321 || apiError.error_code.toString() == "322"
                || apiError.error_code.toString() == "323"
            ) {
                showSessionExpiredDialog(apiError.msg.toString())
            } else {
                DialogHelper.showToast(activity, throwable)
            }
            // The failure is tracked whatever the error code, after the dialog or toast has been
            // shown.
            activity?.let { activity ->
                AnalyticsTracker.trackActivityUpdateFailure(
                    activity,
                    SessionHolder.SESSION.session().userData()?.user_login_s
                        .toString(),
                    throwable,
                    createUpdateActivity?.opty_id,
                    createUpdateActivity?.activity_id,
                    createUpdateActivity?.activity_type,
                    createUpdateActivity?.activity_status,
                    createUpdateActivity?.next_planned_date,
                    createUpdateActivity?.contact_id
                )
            }
        } catch (ex: Exception) {

        }
    }


    companion object Factory {
        /**
         * Packs the search under "param1", the contact last name under "param2" and the flag under
         * "activity_flag". onCreate reads back the first two.
         */
        fun newInstance(
            param1: SearchOptyRequestNew?,
            param2: String,
            activityFlag: String?
        ): OptyListFragment {

            val fragment = OptyListFragment()
            val args = Bundle()
            // Bundle.putSerializable only accepts Serializable values, so SearchOptyRequestNew
            // must implement Serializable.
            args.putSerializable("param1", param1)
            args.putString("param2", param2)
            args.putSerializable("activity_flag", activityFlag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the items of the latest search reply. onSearchSuccess clears and refills it before
     * passing it to the adapter.
     */
    private var details: ArrayList<Detail> = ArrayList<Detail>()




    /**
     * A second end-of-search callback. It clears loading and hides the list's progress bar, but
     * leaves the adapter, the total and the no-records text as they were.
     */
    override fun onSearchFinished(responseData: OptySearchResponse) {
        loading = false
        try {
            if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                context?.let { ctx ->
                    DialogHelper.animateProgressVisibility(
                        ctx,
                        requireView().findViewById<LinearLayout>(ViewIds.optyListProgress),
                        false
                    )
                }
            }
            val listSize: Int = responseData.details.size
        } catch (ex: Exception) {
        }
    }


}
