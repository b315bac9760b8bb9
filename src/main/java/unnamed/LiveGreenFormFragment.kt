/*
 * Shows a paged list of opportunities either for the signed-in user or for the person passed in as
 * DetailData, with contact shortcuts and an activity log dialog. onCreate reads the argument, and
 * onViewCreated attaches the presenter, builds the list and adapter, then sends the first search.
 * The presenter calls back onOptySearchSuccess or onError, which switch the list and empty views
 * and append rows to the adapter. Scrolling reuses the same request object with a larger offset to
 * fetch later pages. Tapping a row's activity log sends a second search whose reply either opens a
 * new dialog or, after a refresh, refills the open one.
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
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements OptySearchView so the presenter can deliver search results and errors back to this
 * fragment.
 */
class LiveGreenFormFragment : BaseBindingFragment<BaseViewModel, OptySearchPresenter>(),
    OptySearchView {
    /**
     * Null means the screen describes the signed-in user; onCreate sets it from the "param1"
     * argument.
     */
    private var detailData: DetailData? = null
    /**
     * Built by showActivityLogDialog and reused by populateActivityLogDialog when a refresh
     * response arrives.
     */
    private var activityLogDialog: Dialog? = null
    /**
     * Holds the total from the latest search response; the scroll listener compares the adapter
     * size with it to decide whether another page exists. It is still 0 when the adapter is built,
     * because setupRecyclerView runs before any response arrives.
     */
    private var totalCount: Int = 0
    /**
     * True only between a refresh tap and the next activity search reply; it picks between
     * refilling the open dialog and creating a new one.
     */
    private var activityLogRequested: Boolean = false
    /**
     * Created with the fragment so getViewModel and onViewCreated hand out the same presenter
     * instance.
     */
    private val presenter = OptySearchPresenter()
    override fun getBindingVariable(): Int {
        // data binding variable id
        return 30
    }

    override fun getViewModel(): OptySearchPresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lg_ca
    }



    companion object {
        /**
         * Stores data under "param1", the key onCreate reads back; null is accepted and makes the
         * screen fall back to session data.
         */
        fun newInstance(data: DetailData?): LiveGreenFormFragment {
            val fragment = LiveGreenFormFragment()
            val args = Bundle()
            args.putSerializable("param1", data)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var liveGfListAdapter: BookingListAdapter3
    /**
     * Last row whose activity log was asked for; the dialog's refresh button sends the request
     * again for this row.
     */
    private var selectedDetail: Detail? = null
    /**
     * Built in requestActivityLogs and used to format the dialog title.
     */
    private var contactName: String? = null
    /**
     * Set in onViewCreated from either the session or detailData and read by the call, SMS and
     * chat actions.
     */
    private var phoneNumber: String? = null
    private var leadId: String? = null
    /**
     * True while a page request is pending; set in loadMoreItems and cleared by
     * onOptySearchSuccess, onError and the offline branch of requestNextPage.
     */
    private var isLoading = false
    private var isLastPage = false


    /**
     * Assigned once in loadLiveGfList; requestNextPage only changes its offset, so loadLiveGfList
     * must have run before any later page is requested.
     */
    private lateinit var optySearchRequest: MTDOptySearchRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            detailData = args.getSerializable("param1") as DetailData?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter needs this view attached before the search below can report back.
        presenter.attachView(this)
        // The adapter must exist before loadLiveGfList, because the success callback appends rows
        // to it.
        setupRecyclerView()
        loadLiveGfList()

        // With no detailData, the header fields come from the session user, and leadId is the
        // user's own login.
        if (detailData == null) {
            requireView().findViewById<TextView>(ViewIds2.txtName)
                ?.setText(SessionHolder.SESSION.getSession().userData?.dsm_name)
            requireView().findViewById<TextView>(ViewIds2.txtPhone)
                ?.setText(SessionHolder.SESSION.getSession().userData?.postn_pr_emp_cell_ph_num_s)
            requireView().findViewById<TextView>(ViewIds2.txtLoginId)
                ?.setText(SessionHolder.SESSION.getSession().userData?.primary_postnid)
            phoneNumber = SessionHolder.SESSION.getSession().userData?.postn_pr_emp_cell_ph_num_s
            leadId = SessionHolder.SESSION.getSession().userData?.user_login_s
        } else {
            // For another person, the plain header is hidden and the info card is shown with that
            // person's fields and live count.
            val emptyView: TextView? = requireView().findViewById<TextView>(ViewIds2.txtHeader)
            emptyView?.visibility = View.GONE
            val primaryView = requireView().findViewById<CardView>(ViewIds2.cardInfo)
            primaryView.visibility = View.VISIBLE

            requireView().findViewById<TextView>(ViewIds2.txtPosition)
                ?.setText(detailData?.position_name)
            requireView().findViewById<TextView>(ViewIds2.txtName)
                .setText(detailData?.user_name)
            requireView().findViewById<TextView>(ViewIds2.txtPhone)
                ?.setText(detailData?.phone_number)
            requireView().findViewById<TextView>(ViewIds2.txtLoginId)
                ?.setText(detailData?.login_id)

            val countView: TextView? = requireView().findViewById<TextView>(ViewIds2.txtLiveCount)
            countView?.setText(detailData?.livegreen_opty_Count)

            phoneNumber = detailData?.phone_number
            leadId = detailData?.lead_id

        }

        // Each icon forwards to a handler that passes the current phoneNumber, leadId and session
        // details to ContactActions.
        val phone: ImageView = requireView().findViewById<ImageView>(ViewIds2.imgCall)
        phone.setOnClickListener { view1 ->
            onPhoneClick(view1)
        }

        val mail: ImageView = requireView().findViewById<ImageView>(ViewIds2.imgSms)
        mail.setOnClickListener { view1 ->
            onMessageClick(view1)
        }
        val chat: ImageView = requireView().findViewById<ImageView>(ViewIds2.imgWhatsApp)
        chat.setOnClickListener { view1 ->
            onLeadClick(view1)
        }
        val email: ImageView = requireView().findViewById<ImageView>(ViewIds2.imgEmail)
        email.setOnClickListener { view1 ->
            onEmailClick(view1)
        }
        val location: ImageView = requireView().findViewById<ImageView>(ViewIds2.imgLocation)
        location.setOnClickListener { view1 ->
            onNavigateClick(view1)
        }
    }

    /**
     * The email address comes only from detailData, so on the signed-in user's own screen a null
     * address is passed.
     */
    fun onEmailClick(view: View) {
        getActivity()?.let {
            ContactActions.sendEmail(
                it, "", detailData?.email_id,
                SessionHolder.SESSION.getSession().userData?.user_login_s,
                SessionHolder.SESSION.getSession().userData?.postn_type_cd,
                leadId,
                SessionHolder.SESSION.getSession().userData?.division_id
            )
        }
    }

    fun onNavigateClick(view: View) {
        getActivity()?.let {
            ContactActions.navigate(
                it, "")

        }
    }

    fun onPhoneClick(view: View) {
        getActivity()?.let {
            with(ContactActions) {
                call(
                    it,
                    phoneNumber,
                    SessionHolder.SESSION.getSession().userData?.user_login_s,
                    SessionHolder.SESSION.getSession().userData?.postn_type_cd,
                    leadId,
                    SessionHolder.SESSION.getSession().userData?.division_id
                )
            }
        }
    }

    fun onMessageClick(view: View) {
        getActivity()?.let {
            ContactActions.sendSms(
                it, "", phoneNumber,
                SessionHolder.SESSION.getSession().userData?.user_login_s,
                SessionHolder.SESSION.getSession().userData?.postn_type_cd,
                leadId,
                SessionHolder.SESSION.getSession().userData?.division_id
            )
        }
    }
    /**
     * Unlike the other actions, nothing happens when phoneNumber is null.
     */
    fun onLeadClick(view: View) {
        phoneNumber?.let { phone ->
            getActivity()?.let {
                ContactActions.openChat(
                    it, phone,
                    SessionHolder.SESSION.getSession().userData?.user_login_s,
                    SessionHolder.SESSION.getSession().userData?.postn_type_cd,
                    leadId,
                    SessionHolder.SESSION.getSession().userData?.division_id
                )
            }
        }
    }

    /**
     * Clearing isLoading lets a later scroll retry. The message is shown as a toast along with the
     * no-records label, and any exception, such as requireView failing once the view is gone, is
     * swallowed.
     */
    override fun onError(throwable: String, message: String ) {
        isLoading = false
        try {
            AppLogger.logWriter.write("lost_response1$throwable")
            if (getActivity() != null)
                DialogHelper.instance.hideProgressDialog()
            DialogHelper.instance.showToast(getActivity(), throwable)
            requireView().findViewById<TextView>(ViewIds2.txtNoRecords)
                .visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    override fun onActivitySearchSuccess(responseData: SearchActivityResponse) {
        try {
            AppLogger.logWriter.write(Gson().toJson(responseData))
            // A total of 0 only shows a toast; otherwise the flag decides between refilling the
            // open dialog after a refresh and building a new one.
            if (responseData.total != 0) {

                if (activityLogRequested) {
                    activityLogRequested = false
                    populateActivityLogDialog(responseData)
                } else {
                    showActivityLogDialog(responseData)
                }

            } else {
                DialogHelper.instance.showToast(
                    getActivity(), getString(R.string.no_activity_log_found)
                )
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Handles both the first page and later pages; each reply appends its rows to the adapter
     * rather than replacing them.
     */
    override fun onOptySearchSuccess(responseData: OptySearchResponse) {
        try {
            AppLogger.logWriter.write("OptySearchResponse : " + Gson().toJson(responseData))
            if (isLoading) {
                isLoading = false
            }
            if (getActivity() != null)
                DialogHelper.instance.hideProgressDialog()
            totalCount = responseData.total
            // A zero or negative total hides the list and its title and shows the no-records
            // label; otherwise the reverse.
            if (totalCount <= 0) {
                requireView().findViewById<TextView>(ViewIds2.txtNoRecords)
                    .visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds2.txtListTitle).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(ViewIds2.txtListTitle).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds2.txtNoRecords).visibility = View.GONE


                // The coach mark appears only while the stored flag for this key is false; with no
                // activity the let yields null, the comparison fails, and nothing is shown.
                if (getActivity()?.let {
                        PreferenceStore(it).getBoolean("show_coach_mark_lg_details_sm_list")
                    } == false) {
                    showCoachMark("show_coach_mark_lg_details_sm_list")
                }

            }
            // The overall total is copied onto the first row of each page before appending. With
            // an empty details list the index throws, and the catch leaves the adapter unchanged.
            responseData.details[0].total = responseData.total
            liveGfListAdapter.addItems(responseData.details)

        } catch (e: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter writes its own state into the bundle and reads it back in
        // onViewStateRestored.
        liveGfListAdapter.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        liveGfListAdapter.restoreState(savedInstanceState)
    }

    /**
     * Builds the first-page request. The from-date is the first of the current month at 00:00:00,
     * reached by formatting and parsing with a date-only pattern. The to-date is now, truncated to
     * seconds. For example, on the 17th at 14:05:09 the range is the 1st at 00:00:00 to the 17th
     * at 14:05:09. The 'Z' in the pattern is literal text, so both values are written in the
     * device's default time zone.
     */
    private fun loadLiveGfList() {
        val calendar = Calendar.getInstance()
        val outputFormat1: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        val outputFormat11: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = Calendar.getInstance()
        date.set(Calendar.DATE, 1)
        val frmDate = outputFormat11.parse(outputFormat11.format(date.time))
        val outputDate1: Date? = outputFormat1.parse(outputFormat1.format(calendar.time))
        AppLogger.logWriter.write("frmdate ${outputFormat11.format(date.time)}")
        if (frmDate == null || outputDate1 == null) {
            return
        }

        getContext()?.let {
            DialogHelper.instance.hideKeyboard(it)
            // When offline, only a toast is shown and no request is sent.
            if (NetworkUtils.holder.isConnected(it)) {
                try {
                    DialogHelper.instance.showProgressDialog(it)

                    // Without detailData the request is for the signed-in user's own login and
                    // division.
                    detailData.let {
                        // Uses detailData's lead and division when present, else the session
                        // user's login and division, and passes the two listed stage names.
                        optySearchRequest = MTDOptySearchRequest(
                            it?.lead_id ?: SessionHolder.SESSION.getSession().userData?.user_login_s,
                            "com.peldera.myleadsanalytics",
                            "",
                            "",
                            "",
                            "",
                            it?.div_id ?: SessionHolder.SESSION.getSession().userData?.division_id,
                            outputFormat1.format(frmDate),
                            "",
                            "",
                            0,
                            "",
                            "",
                            "",
                            "",
                            arrayOf("02 Open Green Form", "02a Pink Form"),
                            10,
                            outputFormat1.format(outputDate1),
                            AppConstants.live_gf.toString()
                        )
                    }
                    AppLogger.logWriter.write(
                        "request " + Gson().toJson(optySearchRequest)
                    )
                    // The presenter replies through onOptySearchSuccess or onError.
                    presenter.searchOpty(optySearchRequest)
                } catch (error: Exception) {
                }
            } else {
                DialogHelper.instance.showToast(
                    it, getString(R.string.action_check_network)
                )
            }
        }
    }

    private fun setupRecyclerView() {
        // Kept in a field because the scroll listener below is built from it.
        layoutManager = LinearLayoutManager(getActivity())
        requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).layoutManager = layoutManager

        getActivity()?.let {
            // Each row's activity log action goes through requestActivityLogs and remembers the
            // row for refresh.
            liveGfListAdapter = BookingListAdapter3(it, totalCount, object :
                BookingListAdapter3.ActivityLogListener {
                override fun onActivityLogRequested(item: Detail) {
                    requestActivityLogs(item)
                    selectedDetail = item
                }
            })
        }
        requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities).adapter = liveGfListAdapter
        // Loads the next page while fewer items than the reported total are shown
        requireView().findViewById<RecyclerView>(ViewIds2.rvOpportunities)
            .addOnScrollListener(
                object : EndlessScrollListener(layoutManager) {
                    override fun isLastPage(): Boolean {
                        return this@LiveGreenFormFragment.isLastPage
                    }

                    override fun isLoading(): Boolean {
                        return this@LiveGreenFormFragment.isLoading
                    }

                    override fun loadMoreItems() {
                        // Cleared again when the request succeeds, fails or cannot be sent, so
                        // scrolling does not fire a second page request while one is pending.
                        this@LiveGreenFormFragment.isLoading = true
                        // Example: with a total of 25 and 10 rows held, a new page is requested;
                        // once 25 rows are held, no further request is sent.
                        if (liveGfListAdapter.getDataSize() < totalCount) {
                            requestNextPage()
                        }
                    }
                }
            )

    }

    private fun requestNextPage() {
        getActivity()?.let {
            if (NetworkUtils.holder.isConnected(it)) {
                DialogHelper.instance.showProgressDialog(it)
                // The offset equals the rows already held, so the next page starts right after
                // them; for example, 20 loaded rows give offset 20.
                optySearchRequest.offset = liveGfListAdapter.getDataSize()
                presenter.searchOpty(optySearchRequest)
            } else {
                // Clearing the flag lets the scroll listener try again once the network returns.
                isLoading = false
                DialogHelper.instance.hideProgressDialog()
                DialogHelper.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    private fun requestActivityLogs(item: Detail) {
        // A null first or last name appears as the text "null" because of how Kotlin string
        // templates render null.
        contactName = "${item.PR_CONTACT_FST_NAME_s} ${item.PR_CONTACT_LAST_NAME_s}"
        activity?.let {
            if (NetworkUtils.holder.isConnected(it)) {
                // Identifies the activity search by the row's ROW_ID and LEAD_ID_s; the reply
                // arrives in onActivitySearchSuccess, and no progress dialog is shown.
                val request = SearchActivityRequest(
                    "", "", "", "", "",
                    item.ROW_ID,
                    "", "", "", "",
                    "${item.LEAD_ID_s}",
                    "com.peldera.myleadsanalytics"
                )
                presenter.searchActivity(request)

            } else {
                DialogHelper.instance.showToast(
                    getActivity(), getString(R.string.action_check_network)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Refills the already open dialog with a fresh adapter over the new details, leaving its title
     * and buttons as they were.
     */
    private fun populateActivityLogDialog(response: SearchActivityResponse) {
        val logRecyclerView =
            activityLogDialog?.findViewById(R.id.rvLog) as RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        logRecyclerView.layoutManager = layoutManager
        var logAdapter: ActivityLogsAdapter? = null
        val activity = activity
        if (activity != null) {
            logAdapter = ActivityLogsAdapter(activity, response.details)
        }
        logRecyclerView.adapter = logAdapter
        logAdapter?.notifyDataSetChanged()

    }

    /**
     * Creates a new full-screen dialog on each call; since it is not cancelable, only the close
     * icon dismisses it.
     */
    private fun showActivityLogDialog(response: SearchActivityResponse) {
        AppLogger.logWriter.write("response activity log " + Gson().toJson(response))
        getActivity()?.let {
            activityLogDialog = Dialog(it).apply {
                setContentView(R.layout.activity_log_dialog)
            }
            activityLogDialog?.setCancelable(false)
            activityLogDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val imgClose = activityLogDialog?.findViewById(R.id.imgClose) as ImageView
            val title = activityLogDialog?.findViewById(R.id.txtTitle) as TextView
            val btnCreate = activityLogDialog?.findViewById(R.id.btnCreateNewT) as Button
            val noData = activityLogDialog?.findViewById(R.id.txtNoData) as TextView
            val btnRefresh = activityLogDialog?.findViewById(R.id.btn_refresh) as Button
            // The no-data label shows when details is null or empty, and the list is still given
            // an adapter.
            noData.visibility = if (response.details.isNullOrEmpty()) View.VISIBLE else View.GONE
            btnCreate.visibility = View.GONE
            // The title is the activity_log_for string formatted with contactName.
            title.text =
                activity?.getString(R.string.activity_log_for)?.let { format ->
                    String.format(format, contactName)
                }

            val logRecyclerView =
                activityLogDialog?.findViewById(R.id.rvLog) as RecyclerView
            val layoutManager = LinearLayoutManager(it)
            layoutManager.orientation = RecyclerView.VERTICAL
            logRecyclerView.layoutManager = layoutManager

            imgClose.setOnClickListener { view ->
                onDialogCloseClick(view)

            }
            btnRefresh.setOnClickListener { view ->
                onRefreshClick(view)
            }

            logRecyclerView.adapter = ActivityLogsAdapter(it, response.details)
            activityLogDialog?.show()

        }

    }

    private fun onDialogCloseClick(view: View) {
        // Clearing the flag makes the next activity search reply open a new dialog instead of
        // refilling this one.
        activityLogRequested = false
        activityLogDialog?.dismiss()
    }

    private fun onRefreshClick(view: View?) {
        // Setting the flag routes the reply to populateActivityLogDialog; with no selected row, no
        // request is sent.
        activityLogRequested = true
        selectedDetail?.let { requestActivityLogs(it) }
    }


}
