/*
 * Shows one person's month-to-date closed retail sales as a paged list, plus a contact header and
 * an activity-log dialog for each sale. The person is either the DetailData passed through
 * newInstance or, when none was passed, the signed-in user from SessionHolder. OptySearchPresenter
 * carries the network calls, and its results come back through the OptySearchView callbacks
 * (onOptySearchSuccess, onActivitySearchSuccess, onError). Paging uses shared state: isLoading,
 * isLastPage and totalCount are read by the scroll listener and updated by the callbacks, and the
 * adapter's result count sets the next offset. The adapter must exist before the first search is
 * sent and before any saved state is restored.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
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
import java.util.Locale

/**
 * Fragment that acts as the presenter's view, so search results and errors arrive here as
 * callbacks rather than as return values.
 */
class  RetailDetailFragment : BaseBindingFragment<BaseViewModel, OptySearchPresenter>(),
    OptySearchView {

    companion object {
        /**
         * Packs the DetailData under the key "param1", which onCreate reads back; a fragment
         * created without it shows the signed-in user instead.
         */
        fun newInstance(data: DetailData): RetailDetailFragment {
            return RetailDetailFragment().apply {
                arguments = Bundle().apply { putSerializable("param1", data) }
            }
        }
    }

    // data-binding variable id
    override fun getBindingVariable(): Int = 76

    /**
     * The view ids used below (rvSalesList, tvNoData, cvRetailSales, ivCall and others) are looked
     * up in this layout, and a missing non-null lookup would throw.
     */
    override fun getLayoutId(): Int = R.layout.fragment_retail_ca_fragment

    /**
     * The same presenter instance also sends the searches, so the binding and the network calls
     * share one object.
     */
    override fun getViewModel(): OptySearchPresenter = presenter

    private lateinit var bookingRetailListAdapter: BookingAdapter
    /**
     * Set true when the scroll listener asks for more, and cleared on a search result, on an error
     * or when there is no network; while it is true the listener asks for no further pages.
     */
    private var isLoading = false
    private var isLastPage = false
    private lateinit var optySearchRequest: MTDOptySearchRequest
    /**
     * Total matching records from the latest search response, compared against the adapter's
     * result count to decide whether another page exists.
     */
    private var totalCount = 0
    private val presenter = OptySearchPresenter()
    private lateinit var layoutManager: LinearLayoutManager
    private var phoneNumber: String? = null
    private var detailData: DetailData? = null
    private var leadId: String? = null
    /**
     * Tells onActivitySearchSuccess whether the response is for a refresh of the open dialog
     * (true) or should open a new dialog (false).
     */
    private var activityLogRequested: Boolean = false
    /**
     * Remembered so the dialog's refresh button can ask again for the same record's log.
     */
    private var selectedDetail: Detail? = null
    private var customerName: String? = null
    private var activityLogDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is built without newInstance, and detailData then
        // stays null.
        arguments?.let {
            detailData = (it.getSerializable("param1") as DetailData?)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is attached before any search is sent so that the callbacks have a target.
        presenter.attachView(this)
        // The adapter must be built before the first search is sent, because onOptySearchSuccess
        // writes into bookingRetailListAdapter.
        setupRecyclerView()
        buildOptySearchRequest()

        // With no detailData the header is filled from the login data, and phoneNumber and leadId,
        // later used by the call, SMS and chat actions, are the user's own.
        if (detailData == null) {
            view.findViewById<TextView?>(R.id.tvEmpDetails)?.text =
                SessionHolder.getInstance().getLoginData()?.dsm_name
            view.findViewById<TextView?>(R.id.tvEmpMobile)?.text =
                SessionHolder.getInstance().getLoginData()?.postn_pr_emp_cell_ph_num_s
            view.findViewById<TextView?>(R.id.tvEmpId)?.text =
                SessionHolder.getInstance().getLoginData()?.primary_postnid
            phoneNumber = SessionHolder.getInstance().getLoginData()?.postn_pr_emp_cell_ph_num_s
            leadId = SessionHolder.getInstance().getLoginData()?.user_login_s
        } else {
            // When another person is being viewed, the tab bar is hidden and the sales card shows
            // their achieved and target figures, each written as "achieved / target", for example
            // "3 / 10".
            requireView().findViewById<View>(R.id.llTabBar)?.visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cvRetailSales)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvEmpDetails).text = detailData?.user_name
            requireView().findViewById<TextView?>(R.id.tvEmpMobile)?.text =
                detailData?.phone_number
            requireView().findViewById<TextView?>(R.id.tvEmpId)?.text = detailData?.login_id
            requireView().findViewById<TextView?>(R.id.tvEmpRole)?.text = detailData?.position_name
            phoneNumber = detailData?.phone_number
            leadId = detailData?.lead_id

            val cvRetailSales = requireView().findViewById<CardView>(R.id.cvRetailSales)
            cvRetailSales?.findViewById<View?>(R.id.llAchievedView)?.visibility =
                View.VISIBLE
            cvRetailSales?.findViewById<ConstraintLayout?>(R.id.clBackground)
                ?.setBackgroundResource(R.drawable.blue_highlight_card_view)
            cvRetailSales?.findViewById<TextView?>(R.id.tvGalassiaTargetValue)?.text =
                "${detailData?.gf_achieved} / ${detailData?.gf_target}"
            cvRetailSales?.findViewById<TextView?>(R.id.tvYodhaTargetValue)?.text =
                "${detailData?.yf_achieved} / ${detailData?.yf_target}"
            cvRetailSales?.findViewById<TextView?>(R.id.tvRetailTargetValue)?.text =
                "${detailData?.retail_achieved} / ${detailData?.retail_target}"

        }
        // Listeners are attached last, after phoneNumber and leadId have been set for either case.
        setupClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the adapter write its own state into the bundle; this relies on setupRecyclerView
        // having already run in onViewCreated.
        bookingRetailListAdapter.saveState(outState)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, so the adapter already exists when its state is restored.
        bookingRetailListAdapter.restoreState(savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the presenter when a search fails: it releases the paging lock, closes the
     * progress dialog, shows the message as a toast and shows the empty-data label. Any exception
     * is swallowed so that a detached view does not crash the fragment.
     */
    override fun onError(it: String, type: String) {
        try {

            AppLogger.log("lost_response1$it")
            isLoading = false
            DialogHelper.hideProgressDialog()
            DialogHelper.showToast(activity, it)
            if (activity != null) DialogHelper.hideProgressDialog()

            requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                View.VISIBLE

        } catch (e: Exception) {

        }
    }

    override fun onActivitySearchSuccess(responseData: SearchActivityResponse) {
        try {

            AppLogger.log(Gson().toJson(responseData))
            // A zero total gives only a toast; otherwise the flag decides between refreshing the
            // open dialog and creating a new one.
            if (responseData.total != 0) {
                if (activityLogRequested) {
                    // The flag is reset before refreshing, so that the next result opens a new
                    // dialog unless refresh is pressed again.
                    activityLogRequested = false
                    refreshActivityLogList(responseData)
                } else showActivityLogDialog(responseData)
            } else {
                DialogHelper.showToast(activity, getString(R.string.no_activity_log_found))
            }

        } catch (e: Exception) {

        }
    }


    /**
     * Handles each page of sales results, the first page as well as later ones; every page is
     * appended to the adapter rather than replacing what is there.
     */
    override fun onOptySearchSuccess(responseData: OptySearchResponse) {
        try {

            AppLogger.log("OptySearchResponse : " + Gson().toJson(responseData))
            if (isLoading) isLoading = false
            if (activity != null) DialogHelper.hideProgressDialog()
            // totalCount follows the latest response, so paging stops once the adapter holds that
            // many results.
            totalCount = responseData.total
            if (totalCount <= 0) {
                requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSalesList).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvLastSyncedTime).visibility =
                    View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tvLastSyncedTime).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSalesList).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                    View.GONE
                // The coach mark is shown only when the stored flag is false; with no activity the
                // comparison is null == false, and nothing is shown.
                if (activity?.let {
                        PreferenceStore(it).getBoolean("show_coach_mark_retail_details_sm_list")
                    } == false) {
                    showCoachMark("show_coach_mark_retail_details_sm_list")
                }
            }
            // The total is copied onto the first item of the page, presumably so the adapter can
            // read it from its items.
            responseData.details[0].total = responseData.total
            bookingRetailListAdapter.addItems(responseData.details)

        } catch (e: Exception) {

        }
    }


    /**
     * Records the customer's full name for the dialog title, then asks for the activity log of the
     * clicked record by its ROW_ID and lead id; the other request fields are left as empty
     * strings.
     */
    private fun requestActivityLog(detail: Detail) {
        customerName = detail.PR_CONTACT_FST_NAME_s + " " + detail.PR_CONTACT_LAST_NAME_s
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                val request = SearchActivityRequest(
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
                    "com.example.leadsanalytics"
                )
                presenter.searchActivity(request)
            } else {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Builds the month-to-date search once and sends the first page; fetchOptyList later reuses
     * the same request object and changes only its offset.
     */
    private fun buildOptySearchRequest() {
        val calToDate: Calendar = Calendar.getInstance()
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        val formatted = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        var cal_from_date = Calendar.getInstance()
        // The from date is the first day of the current month. Formatting it as "yyyy-MM-dd" and
        // parsing it back drops the time, so on day 15 at 14:30:05 the range runs from day 01 at
        // 00:00:00 to day 15 at 14:30:05.
        cal_from_date.set(Calendar.DAY_OF_MONTH, 1)
        val frmttofrmdate = formatted.parse(formatted.format(cal_from_date.time))
        // The 'Z' in the pattern is a literal character, so both ends keep the device's default
        // time zone.
        val frmttodate = date.parse(date.format(calToDate.time))
        AppLogger.log("frmdate ${formatted.format(cal_from_date.time)}")

        // Without a context (fragment detached) nothing is sent and no progress dialog is shown.
        if (frmttofrmdate != null && frmttodate != null) {
            context?.let {
                DialogHelper.hideKeyboard(it)
                if (NetworkUtils.isNetworkAvailable(it)) {
                    try {
                        DialogHelper.showProgressDialog(it)
                        // Without detailData the request is for the signed-in user's own login
                        // and division.
                        detailData.let { data ->
                            optySearchRequest = MTDOptySearchRequest(
                                data?.lead_id ?: SessionHolder.getInstance().getLoginData()?.user_login_s,
                                "com.example.leadsanalytics",
                                "",
                                "",
                                "",
                                "",
                                data?.div_id ?: SessionHolder.getInstance().getLoginData()?.division_id,
                                date.format(frmttofrmdate),
                                "",
                                "",
                                0,
                                "",
                                "",
                                "",
                                "",
                                arrayOf("06 Sale Closed"),
                                10,
                                date.format(frmttodate),
                                AppConstants.retail_mtd.toString()
                            )
                        }
                        AppLogger.log("request " + Gson().toJson(optySearchRequest))
                        // The progress dialog opened above is closed by onOptySearchSuccess or
                        // onError.
                        presenter.searchOpty(optySearchRequest)
                    } catch (e: Exception) {

                    }
                } else {
                    DialogHelper.showToast(it, getString(R.string.action_check_network))

                }
            }
        }
    }

    /**
     * Creates the list, its adapter and the endless-scroll paging; onViewCreated calls it before
     * the first search because results are written into this adapter.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvSalesList).layoutManager = layoutManager
        activity?.let {
            // The adapter is built only when an activity is present, since the lateinit field
            // stays unset otherwise.
            bookingRetailListAdapter = BookingAdapter(
                it,
                totalCount, object : BookingAdapter.ActivityLogListener {
                    // Clicking a record's activity-log action sends the log request and remembers
                    // the record for later refreshes.
                    override fun onActivityLog(detail: Detail) {
                        requestActivityLog(detail)
                        selectedDetail = detail
                    }

                }
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvSalesList).adapter =
            bookingRetailListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvSalesList)
            .addOnScrollListener(object : EndlessScrollListener(layoutManager) {

                override fun isLastPage(): Boolean {
                    return this@RetailDetailFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@RetailDetailFragment.isLoading
                }

                override fun loadMoreItems() {
                    // isLoading is cleared when the search returns or cannot be sent.
                    this@RetailDetailFragment.isLoading = true
                    // More is fetched only while fewer results are loaded than the server
                    // reported; for example, with 10 loaded and a total of 25 the next page is
                    // requested.
                    if (bookingRetailListAdapter.getResultCount() < totalCount) {
                        fetchOptyList()
                    }
                }


            })

    }

    /**
     * Asks for the next page, with the offset equal to the number of results already in the
     * adapter, so after two pages of 10 the offset is 20.
     */
    private fun fetchOptyList() {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                DialogHelper.showProgressDialog(it)
                optySearchRequest.offset = bookingRetailListAdapter.getResultCount()
                presenter.searchOpty(optySearchRequest)
            } else {
                // With no network, the loading flag is released here, since no callback will
                // arrive to clear it.
                isLoading = false
                if (activity != null) DialogHelper.hideProgressDialog()
                DialogHelper.showToast(it, getString(R.string.action_check_network))

            }
        }
    }

    /*
     * Method to handle click listeners for the various buttons (call, message, chat) and open activity creation.*/
    private fun setupClickListeners() {

        requireView().findViewById<ImageView>(R.id.ivCall).setOnClickListener {
            onCallClick(it)
        }

        requireView().findViewById<ImageView>(R.id.ivMessage).setOnClickListener {
            onMessageClick(it)
        }

        requireView().findViewById<ImageView>(R.id.ivChat).setOnClickListener {
            onChatClick(it)
        }

        requireView().findViewById<ImageView>(R.id.ivEmail).setOnClickListener {
            onEmailClick(it)
        }

        requireView().findViewById<ImageView>(R.id.ivCreateActivity).setOnClickListener {
            onCreateActivityClick(it)
        }
    }



    /**
     * The email address comes from detailData, so it is null when the fragment shows the signed-in
     * user; the login and division ids from the session are passed with each contact action.
     */
    private fun onEmailClick(view: View) {
        activity?.let {
            ContactActions.sendEmail(
                it,
                "",
                detailData?.email_id,
                SessionHolder.getInstance().getLoginData()?.user_login_s,
                SessionHolder.getInstance().getLoginData()?.postn_type_cd,
                leadId,
                SessionHolder.getInstance().getLoginData()?.division_id
            )
        }
    }


    private fun onCreateActivityClick(view: View) {
        // Passes an empty string as the navigation argument.
        activity?.let { ContactActions.navigate(it, "") }
    }

    /**
     * Calls phoneNumber, which is the viewed person's number or the signed-in user's own, as set
     * in onViewCreated.
     */
    private fun onCallClick(view: View) {
        activity?.let {
            ContactActions.call(
                it,
                phoneNumber,
                SessionHolder.getInstance().getLoginData()?.user_login_s,
                SessionHolder.getInstance().getLoginData()?.postn_type_cd,
                leadId,
                SessionHolder.getInstance().getLoginData()?.division_id
            )
        }
    }

    private fun onMessageClick(view: View) {
        activity?.let {
            ContactActions.sendSms(
                it,
                "",
                phoneNumber,
                SessionHolder.getInstance().getLoginData()?.user_login_s,
                SessionHolder.getInstance().getLoginData()?.postn_type_cd,
                leadId,
                SessionHolder.getInstance().getLoginData()?.division_id
            )
        }
    }

    private fun onChatClick(view: View) {
        // Chat opens only when a phone number is known; a null number makes the click do nothing.
        phoneNumber?.let {
            activity?.let { it1 ->
                ContactActions.openChat(
                    it1,
                    it,
                    SessionHolder.getInstance().getLoginData()?.user_login_s,
                    SessionHolder.getInstance().getLoginData()?.postn_type_cd,
                    leadId,
                    SessionHolder.getInstance().getLoginData()?.division_id
                )
            }
        }
    }

    /**
     * Clears the refresh flag so that the next log request opens a new dialog rather than updating
     * the dismissed one.
     */
    private fun onDismissDialogClick(v: View) {
        activityLogRequested = false
        activityLogDialog?.dismiss()
    }

    private fun onRefreshLogClick(v: View) {
        // The flag is set before the request so that the response updates the open dialog instead
        // of stacking a second dialog.
        activityLogRequested = true
        selectedDetail?.let { requestActivityLog(it) }
    }

    /**
     * Replaces the dialog list's layout manager and adapter with new ones built from the refreshed
     * response, rather than updating the old adapter in place.
     */
    private fun refreshActivityLogList(response: SearchActivityResponse) {
        val rvLog = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog)!!
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvLog.layoutManager = layoutManager
        val activityLogsAdapter =
            activity?.let { ActivityLogsAdapter(it, response.details) }
        rvLog.adapter = activityLogsAdapter
        activityLogsAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new full-screen dialog each time a log opens after a close, and keeps it in
     * activityLogDialog so that refresh and close can reach it.
     */
    private fun showActivityLogDialog(response: SearchActivityResponse) {

        AppLogger.log("response activity log " + Gson().toJson(response))
        activity?.let {
            activityLogDialog = Dialog(it)
            activityLogDialog?.setContentView(R.layout.activity_log_dialog)
            // Not cancelable, so back presses and outside touches do not close it; only the close
            // icon dismisses it, which also clears the refresh flag.
            activityLogDialog?.setCancelable(false)
            activityLogDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val imgClose = activityLogDialog?.findViewById<ImageView>(R.id.imgClose)!!
            val txtTitle = activityLogDialog?.findViewById<TextView>(R.id.txtTitle)!!
            val btnCreateNewT = activityLogDialog?.findViewById<Button>(R.id.btnCreateNewT)!!
            val txtNoData = activityLogDialog?.findViewById<TextView>(R.id.txtNoData)!!
            val btnRefresh = activityLogDialog?.findViewById<Button>(R.id.btn_refresh)!!

            // The empty label shows for a null or empty detail list, even though the dialog itself
            // opens only when the response total is non-zero.
            txtNoData.visibility = if (response.details.isNullOrEmpty()) {
                View.VISIBLE
            } else View.GONE
            btnCreateNewT.visibility = View.GONE
            // The title fills the format string's placeholder with customerName, which
            // requestActivityLog stored before the request was sent.
            txtTitle.text = activity?.getString(R.string.activity_log_for)?.let { it1 ->
                String.format(
                    it1,
                    customerName
                )
            }

            val rvLog = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog)!!
            val layoutManager = LinearLayoutManager(it)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvLog.layoutManager = layoutManager


            imgClose.setOnClickListener { view -> onDismissDialogClick(view) }
            btnRefresh.setOnClickListener { view -> onRefreshLogClick(view) }
            val activityLogsAdapter =
                ActivityLogsAdapter(it, response.details)
            rvLog.adapter = activityLogsAdapter
            activityLogDialog?.show()

        }
    }
}
