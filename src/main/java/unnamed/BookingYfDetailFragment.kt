/*
 * Shows one person's month-to-date bookings in a paged list, and opens an activity-log dialog for
 * a tapped entry. The person is either the DetailData passed through newInstance or, when none is
 * passed, the signed-in user from the session. onCreate reads the argument. onViewCreated attaches
 * the presenter, builds the list, sends the first opportunity search and fills the header. The
 * presenter answers through onOptySearchSuccess, onActivitySearchSuccess or onError. The shared
 * flags isLoading, totalCount and activityLogRequested tie those answers back to scroll paging and
 * to the refresh button in the dialog.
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
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the OptySearchView that the presenter calls back, so each search result reaches this
 * fragment through the overridden callbacks below.
 */
class BookingYfDetailFragment : BaseBindingFragment<BaseViewModel, OptySearchPresenter>(), OptySearchView {


    /**
     * Created with the fragment. getViewModel hands the same instance to the base class, and
     * onViewCreated attaches it to this view.
     */
    private val presenter: OptySearchPresenter = OptySearchPresenter()
    /**
     * Built by fetchMtdOpportunities and then reused for every later page, with only its offset
     * changed. loadOpportunities reads it only after a response has set totalCount above the item
     * count, so by then it has been assigned.
     */
    private lateinit var optySearchRequest: MTDOptySearchRequest
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Null means the screen shows the signed-in user; otherwise it shows the person from the
     * newInstance argument.
     */
    private var detailData: DetailData? = null
    /**
     * leadId and phoneNumber are copied from whichever source filled the header, and the contact
     * buttons use them.
     */
    private var leadId: String? = null
    private var customerName: String? = null
    private var phoneNumber: String? = null
    private lateinit var bookingYfListAdapter: BookingListAdapter
    /**
     * Set true by the scroll listener before a page request, and cleared by a success, an error or
     * a missing network, so scrolling cannot stack requests.
     */
    private var isLoading = false
    /**
     * The server's total from the latest response; paging stops once the adapter holds this many
     * items.
     */
    private var totalCount = 0
    private var isEndReached = false
    private var activityLogDialog: Dialog? = null
    private var selectedDetail: Detail? = null
    /**
     * True only between a refresh tap in the dialog and the next activity response, so that
     * response refills the open dialog instead of creating another one.
     */
    private var activityLogRequested = false


    override fun getViewModel(): OptySearchPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument casts to null, which selects the signed-in user's branch in
            // onViewCreated.
            detailData = it.getSerializable("param1") as DetailData?
        }
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ca_yf_form
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before any request, so that callbacks triggered by the fetch below have a view
        // to reach.
        presenter.attachView(this)
        // The adapter must exist before fetchMtdOpportunities, because its response handler adds
        // items to bookingYfListAdapter.
        setupRecyclerView()
        fetchMtdOpportunities()
        // Without DetailData the header comes from the session user, and that user's own login
        // becomes the lead id.
        if (detailData == null) {
            requireView().findViewById<android.widget.TextView>(R.id.tvName)
                .setText(SessionHolder.SESSION.currentSession().getUserData()?.dsm_name)
            requireView().findViewById<android.widget.TextView>(R.id.tvPhoneNumber)
                .setText(SessionHolder.SESSION.currentSession().getUserData()?.postn_pr_emp_cell_ph_num_s)
            requireView().findViewById<android.widget.TextView>(R.id.tvEmpId)
                .setText(SessionHolder.SESSION.currentSession().getUserData()?.primary_postnid)
            phoneNumber =
                SessionHolder.SESSION.currentSession().getUserData()?.postn_pr_emp_cell_ph_num_s
            leadId = SessionHolder.SESSION.currentSession().getUserData()?.user_login_s
        } else {
            // A passed person gets the highlighted card in place of the sub-header.
            requireView().findViewById<View>(R.id.rlSubHead).visibility = View.GONE
            requireView().findViewById<CardView?>(R.id.cardView)?.apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<android.widget.TextView>(R.id.tvName)
                .setText(detailData?.user_name)
            requireView().findViewById<android.widget.TextView>(R.id.tvPhoneNumber)?.apply {
                text = detailData?.phone_number
            }
            requireView().findViewById<android.widget.TextView>(R.id.tvEmpId)?.apply {
                text = detailData?.login_id
            }

            requireView().findViewById<android.widget.TextView>(R.id.tvPhoneNumber).text =
                detailData?.phone_number
            requireView().findViewById<android.widget.TextView>(R.id.tvEmpId).text =
                detailData?.login_id
            phoneNumber = detailData?.phone_number
            leadId = detailData?.lead_id
            requireView().findViewById<android.widget.TextView?>(R.id.tvDsm)?.apply {
                text = detailData?.position_name
            }
            requireView().findViewById<CardView?>(R.id.cardView)?.apply {
                findViewById<ConstraintLayout?>(R.id.parentLayout)?.setBackgroundResource(
                    R.drawable.yellow_highlight_card_view
                )
            }
            requireView().findViewById<CardView?>(R.id.cardView)?.findViewById<View?>(
                R.id.vClubLeader
            )?.apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<CardView?>(R.id.cardView)
                ?.findViewById<android.widget.TextView?>(R.id.tvMonthly)?.apply {
                    // Kotlin templates print a null field as the text "null". Achieved 3 and
                    // target 10 show as "3 / 10", and a missing pair shows as "null / null".
                    text = "${detailData?.gf_achieved} / ${detailData?.gf_target}"
                }
            requireView().findViewById<CardView?>(R.id.cardView)
                ?.findViewById<android.widget.TextView?>(R.id.tvCumulative)?.apply {
                    text = "${detailData?.yf_achieved} / ${detailData?.yf_target}"
                }
            requireView().findViewById<CardView?>(R.id.cardView)
                ?.findViewById<android.widget.TextView?>(R.id.tvRetailTarget)?.apply {
                    text = "${detailData?.retail_achieved} / ${detailData?.retail_target}"
                }
        }

        // Each contact icon forwards to its handler, and all of them use the phoneNumber and
        // leadId chosen above.
        requireView().findViewById<ImageView>(R.id.ivSms).apply {
            setOnClickListener {
                onMessageClick(it)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivWhatsApp).apply {
            setOnClickListener {
                onWhatsAppClick(it)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivDirections).apply {

            setOnClickListener {
                onDirectionsClick(it)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivEmail).apply {
            setOnClickListener {
                onEmailClick(it)
            }
        }

        requireView().findViewById<ImageView>(R.id.ivCall).apply {
            setOnClickListener {
                onCallClick(it)
            }
        }
    }
    /**
     * The email address comes only from detailData, so on the signed-in user's own screen it is
     * null. The session login, position type and division go along with the lead id.
     */
    fun onEmailClick(view: View){
        activity?.let {
            ContactActions.sendEmail(
                it, "",
                detailData?.email_id,
                SessionHolder.SESSION.currentSession().getUserData()?.user_login_s,
                SessionHolder.SESSION.currentSession().getUserData()?.postn_type_cd,
                leadId,
                SessionHolder.SESSION.currentSession().getUserData()?.division_id
            )
        }
    }
    /**
     * Dials phoneNumber and passes the same session and lead details as the other contact
     * handlers. Nothing happens once the fragment is detached.
     */
    fun onCallClick(view: View){
        activity?.let {
            ContactActions.call(it, phoneNumber,
                SessionHolder.SESSION.currentSession().getUserData()?.user_login_s,
                SessionHolder.SESSION.currentSession().getUserData()?.postn_type_cd,
                leadId,
                SessionHolder.SESSION.currentSession().getUserData()?.division_id
            )
        }
    }
    fun onMessageClick(view : View){
        activity?.let {
            ContactActions.sendSms(
                it,"",phoneNumber,
                SessionHolder.SESSION.currentSession().getUserData()?.user_login_s,
                SessionHolder.SESSION.currentSession().getUserData()?.postn_type_cd,
                leadId,
                SessionHolder.SESSION.currentSession().getUserData()?.division_id)
        }
    }
    fun onWhatsAppClick(view : View){
        activity?.let {
            ContactActions.openChat(
                it,phoneNumber,
                SessionHolder.SESSION.currentSession().getUserData()?.user_login_s,
                SessionHolder.SESSION.currentSession().getUserData()?.postn_type_cd,
                leadId,
                SessionHolder.SESSION.currentSession().getUserData()?.division_id

                )
        }

    }
    fun onDirectionsClick(view : View){
        // Navigation receives phoneNumber as its target and is skipped when no number is known.
        phoneNumber?.let {
            activity?.let { it1 ->
                ContactActions.navigate(it1, it)

            }
        }
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Relies on the adapter built in onViewCreated, which the framework calls before this
        // method.
        bookingYfListAdapter.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bookingYfListAdapter.saveState(outState)
    }

    /**
     * Clearing isLoading lets a later scroll retry. Any exception, for example from requireView
     * after the view is gone, is swallowed.
     */
    override fun onError(error: String, method: String) {
        try {
            AppLogger.logWriter.log("lost_response1$error")
            isLoading = false

            activity?.let {
                //hide progress
                DialogHelper.instance.hideProgressDialog()
                requireView().findViewById<android.widget.TextView>(R.id.txtNoData).visibility =
                    View.VISIBLE
                DialogHelper.instance.showToast(it, error)
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivitySearchSuccess(responseData: SearchActivityResponse) {

        try {
            AppLogger.logWriter.log(Gson().toJson(responseData))
            // A refresh fills the open dialog again, otherwise a new dialog is shown
            if (responseData.total != 0) {
                if (activityLogRequested) {
                    activityLogRequested = false
                    populateActivityLogDialog(responseData)
                } else {
                    showActivityLogDialog(responseData)
                }
            } else {
                DialogHelper.instance.showToast(
                    activity,
                    getString(R.string.no_activity_log_found)
                )
            }

        } catch (e: Exception) {
        }


    }

    /**
     * Handles both the first page and each later page. Every response replaces totalCount and
     * appends its details to the list.
     */
    override fun onOptySearchSuccess(responseData: OptySearchResponse) {
        try {
            AppLogger.logWriter.log("OptySearchResponse : " + Gson().toJson(responseData))
            if (isLoading) {
                isLoading = false
            }
            activity?.let {
                //hide progress
                DialogHelper.instance.hideProgressDialog()

            }


            totalCount = responseData.total

            if (totalCount > 0) {
                requireView().findViewById<android.widget.TextView>(R.id.txtHeader).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvSearch).visibility = View.VISIBLE

                requireView().findViewById<android.widget.TextView>(R.id.txtNoData).visibility =
                    View.GONE

                // The coach mark is shown only when the stored flag reads false. With no activity
                // the value is null, and the coach mark is skipped.
                val showCoachMark = activity?.let { PreferenceStore(it).getBoolean("show_coach_mark_byf_details_sm_list") }
                if (showCoachMark == false) {
                    showCoachMark("show_coach_mark_byf_details_sm_list")
                }
            } else {
                requireView().findViewById<android.widget.TextView>(R.id.txtNoData).visibility =
                    View.VISIBLE
                requireView().findViewById<android.widget.TextView>(R.id.txtHeader).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvSearch).visibility = View.GONE
            }
            // The overall total is stored on the first item of each page. An empty details list
            // makes get(0) throw, and the catch below then skips addItems.
            responseData.details.get(0).total = responseData.total

            // Appends the page. With a total of 25, pages of 10, 10 and 5 build up to 25 items,
            // and at that point loadMoreItems stops requesting.
            bookingYfListAdapter.addItems(responseData.details)

        } catch (e: Exception) {
        }

    }

    /**
     * Requests the activity log for the specified detail.
     *
     * @param detail The opportunity detail for which the activity log is requested.
     */
    fun requestActivityLog(detail: Detail) {
        // Set the customer name for the activity log
        customerName = detail.PR_CONTACT_FST_NAME_s + " " + detail.PR_CONTACT_LAST_NAME_s

        // customerName is set before this check, so the dialog title uses the name of the last
        // tapped entry. Only the row id and lead id are filled; the other fields are empty
        // strings.
        activity?.let { context ->
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Create a SearchActivityRequest using the opportunity details
                val searchRequest = SearchActivityRequest(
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
                    detail.LEAD_ID_s.toString(), "com.peldera.myleadsanalytics"
                )

                // The result comes back through onActivitySearchSuccess or onError.
                presenter.searchActivity(searchRequest)
            } else {

                // Display an error toast if the network is not available.
                DialogHelper.instance.showToast(
                    context,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * Builds the month-to-date window, from the first day of this month at midnight up to now, and
     * sends the first page request.
     */
    private fun fetchMtdOpportunities() {
        val cal = Calendar.getInstance()
        // The quoted 'Z' is literal text, so local times are written with a Z suffix and are not
        // converted to UTC.
        val fmt: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        val fmtdate: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        // First day of the current month
        val cal1 = Calendar.getInstance()
        cal1.set(Calendar.DATE, 1)

        // Formatting with the date-only pattern and parsing back drops the time of day. Formatted
        // through fmt, it becomes something like yyyy-MM-01T00:00:00Z.
        val fromdate: Date? = fmtdate.parse(fmtdate.format(cal1.time))
        // The same round trip through fmt drops the milliseconds from the current time.
        val todate: Date? = fmt.parse(fmt.format(cal.time))
        AppLogger.logWriter.log("frmdate " + fmtdate.format(cal1.time))

        if (fromdate != null && todate != null) {
            context?.let { context ->
                DialogHelper.instance.hideKeyboard(context)
                // Without a network no request is stored, so totalCount stays 0 and the scroll
                // listener never calls loadOpportunities.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        DialogHelper.instance.showProgressDialog(context)
                        // The request uses the lead and division ids of the person passed in, or
                        // the signed-in user's own login and division without detail data.
                        detailData.let {
                            // A passed person supplies lead_id and div_id. Each one falls back
                            // separately to the session user's login and division when it is null.
                            optySearchRequest = MTDOptySearchRequest(
                                it?.lead_id ?: SessionHolder.SESSION.currentSession().getUserData()?.user_login_s,
                                "com.peldera.myleadsanalytics",
                                "",
                                "",
                                "",
                                "",
                                it?.div_id ?: SessionHolder.SESSION.currentSession().getUserData()?.division_id,
                                fmt.format(fromdate),
                                "",
                                "",
                                0,
                                "",
                                "",
                                "",
                                "",
                                arrayOf(
                                    "02 Open Green Form",
                                    "02a Pink Form",
                                    "03 Open Yellow / Booked",
                                    "04 Vehicle Allotted",
                                    "05 Invoice Printed",
                                    "06 Sale Closed",
                                    "07 Closed Lost"
                                ),
                                10,
                                fmt.format(todate),
                                AppConstants.yf_mtd.toString()
                            )
                        }
                        AppLogger.logWriter.log("request " + Gson().toJson(optySearchRequest))
                        // The answer arrives in onOptySearchSuccess, which hides the progress
                        // dialog shown above.
                        presenter.searchOpty(optySearchRequest)


                    } catch (e: Exception) {
                    }
                } else {
                    DialogHelper.instance.showToast(
                        context, getString(R.string.action_check_network)
                    )
                }
            }
        }

    }

    /**
     * Runs before any data arrives. The adapter starts with totalCount at 0 and is assigned only
     * while an activity is attached.
     */
    private fun setupRecyclerView() {
        layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvSearch).layoutManager = layoutManager
        activity?.let {
            bookingYfListAdapter = BookingListAdapter(it, totalCount, object : BookingListAdapter.ItemClickListener {
                override fun onItemAction(item: Detail, position: Int) {
                    // selectedDetail is kept so that the dialog's refresh button can repeat the
                    // request for the same entry.
                    requestActivityLog(item)
                    selectedDetail = item
                }
            })
        }

        requireView().findViewById<RecyclerView>(R.id.rvSearch).adapter = bookingYfListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvSearch).addOnScrollListener(object :
            EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return isEndReached
            }

            override fun isLoading(): Boolean {
                return this@BookingYfDetailFragment.isLoading
            }

            override fun loadMoreItems() {

                // Marks a load in progress first. A page is requested only while the adapter holds
                // fewer than totalCount items: 10 of 25 requests more, 25 of 25 does not.
                this@BookingYfDetailFragment.isLoading = true
                // Load the next page while items remain on the server

                if (bookingYfListAdapter.countItems() < totalCount) {
                    loadOpportunities()
                }
            }
        })
    }
    private fun loadOpportunities() {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                DialogHelper.instance.showProgressDialog(it)
                // The offset equals the number of items already shown. After two pages of 10 the
                // next request starts at 20.
                optySearchRequest.offset = bookingYfListAdapter.countItems()
                presenter.searchOpty(optySearchRequest)
            } else {
                // Clearing the flag lets the next scroll try again once the network is back.
                this@BookingYfDetailFragment.isLoading = false
                //hide progress
                DialogHelper.instance.hideProgressDialog()
                DialogHelper.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
 * Populates the ActivityLog dialog with the given response data.
 *
 * @param responseData The SearchActivityResponse containing the data to populate the dialog.
 */
    private fun populateActivityLogDialog(responseData: SearchActivityResponse) {
        // Does nothing if no dialog was created. Otherwise it swaps in a fresh adapter built from
        // the new details, so earlier rows are replaced rather than appended.
        activityLogDialog?.let { dialog ->

            // Find the RecyclerView in the dialog layout and set the layout manager and adapter
            val recyclerView: RecyclerView = dialog.findViewById(R.id.rvLog)
            recyclerView.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            val adapter =
                activity?.let {
                    ActivityLogsAdapter(
                        it,
                        responseData.details
                    )
                }
            recyclerView.adapter = adapter
            adapter?.notifyDataSetChanged()
        }
    }
    /**
 * Shows the ActivityLog dialog with the given response data.
 *
 * @param responseData The SearchActivityResponse containing the data to populate the dialog.
 */
    private fun showActivityLogDialog(responseData: SearchActivityResponse) {

        // Creates a new Dialog on each call and replaces the stored reference.
        // populateActivityLogDialog and onCloseDialogClick then work on the newest dialog.
        AppLogger.logWriter.log("response activity log ${Gson().toJson(responseData)}")

         // Create and show the ActivityLog dialog
        activity?.let { context ->
            activityLogDialog = Dialog(context).apply {
                setContentView(R.layout.activity_log_dialog)
                // The dialog cannot be cancelled, so closing it goes through imgClose and
                // onCloseDialogClick.
                setCancelable(false)
                // Stretches the dialog window to fill the screen.
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // Find views in the dialog layout
                val ivClose: ImageView = findViewById(R.id.imgClose)
                val tvTitle: TextView = findViewById(R.id.txtTitle)
                val btnCreateLog: Button = findViewById(R.id.btnCreateNewT)
                val txtNoData: TextView = findViewById(R.id.txtNoData)
                val refresh: Button = findViewById(R.id.btn_refresh)

                // Set visibility of views based on response data
                txtNoData.visibility =
                    if (responseData.details != null && responseData.details.isNotEmpty()) View.GONE else View.VISIBLE
                // The create button stays hidden in this dialog.
                btnCreateLog.visibility = View.GONE
                // Set the dialog title
                tvTitle.text = context.getString(R.string.activity_log_for)?.format(customerName)
                // Find the RecyclerView in the dialog layout and set the layout manager and adapter
                val recyclerView: RecyclerView = findViewById(R.id.rvLog)
                recyclerView.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // Set click listeners for close and refresh buttons
                ivClose.setOnClickListener {
                    onCloseDialogClick(it)
                }
                // Refresh sets activityLogRequested and repeats the request for selectedDetail,
                // and the response then refills this same dialog.
                refresh.setOnClickListener {
                    onRefreshClick(it)
                }


                // Set the adapter for the RecyclerView with the response data
                val adapter = ActivityLogsAdapter(
                    context,
                    responseData.details
                )
                recyclerView.adapter = adapter
            }

            // Show the dialog
            activityLogDialog?.show()
        }
    }

    /**
     * Handles the click event for closing the ActivityLog dialog.
     *
     * @param view The view that received the click event.
     */
    fun onCloseDialogClick(view: View) {
        // Resetting the flag makes the next activity response open a new dialog.
        activityLogRequested = false
        activityLogDialog?.dismiss()
    }

    /**
     * Handles the click event for refreshing the ActivityLog dialog.
     *
     * @param view The view that received the click event.
     */
    fun onRefreshClick(view: View) {
        // The flag is set before the request is sent, so the response sees it and repopulates the
        // open dialog instead of creating a second one.
        activityLogRequested = true
        selectedDetail?.let {
            requestActivityLog(it)
        }


    }
    companion object {

        /**
         * Stores the person under "param1", the key that onCreate reads back into detailData.
         */
        fun newInstance(detailData: DetailData): BookingYfDetailFragment {
            val fragment = BookingYfDetailFragment()
            val args = Bundle()
            args.putSerializable("param1", detailData)
            fragment.arguments = args
            return fragment
        }

    }
}
