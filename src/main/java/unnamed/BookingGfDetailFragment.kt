/*
 * Shows a month-to-date, paged list of opportunities in a RecyclerView, for either the logged-in
 * user or the person passed in as DetailData, with contact buttons and an activity-log dialog for
 * a tapped row. onViewCreated attaches the presenter, builds the adapter and scroll listener, then
 * fires the first search. The presenter answers through onOptySearchSuccess or onError, and each
 * page is appended to the adapter. The loading flag is shared with the scroll listener so a page
 * request is not repeated while one is in flight. awaitingLogRefresh decides whether an
 * activity-log result refills the open dialog or builds a new one.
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
import java.util.Locale

class BookingGfDetailFragment : BaseBindingFragment<BaseViewModel, OptySearchPresenter?>(),
  OptySearchView {
  /**
   * Server total from the latest search response, compared with the adapter's row count to decide
   * whether another page exists; it is still 0 when the adapter is constructed.
   */
  private var totalCount = 0
  private var activityLogDialog: Dialog? = null
  private var selectedDetail: Detail? = null
  private var selectedName: String? = null
  /**
   * Set by the dialog's refresh button so the next activity result refills the existing dialog
   * list instead of opening a second dialog; cleared by close or by a refreshed result.
   */
  private var awaitingLogRefresh = false
  private var detailData: DetailData? = null
  /**
   * Built by loadMtdOpportunities and reused by requestNextPage with a new offset, so it must be
   * assigned before any next-page request or the lateinit read throws.
   */
  private lateinit var optySearchRequest: MTDOptySearchRequest
  private var phoneNumber: String? = null
  private var leadId: String? = null
  private lateinit var bookingGfListAdapter: BookingListAdapter4
  private lateinit var layoutManager: LinearLayoutManager
  /**
   * Set when the scroll listener asks for more rows; cleared by a search result, an error, or an
   * offline next-page attempt.
   */
  private var loading = false
  private var lastPage = false
  /**
   * Stores the contact's full name for the dialog title and sends an activity search keyed by the
   * row's ROW_ID and lead id; the reply arrives in onActivitySearchSuccess. A null name part
   * concatenates as the text "null".
   */
  private fun loadActivityLogs(detail: Detail) {
    selectedName = detail.PR_CONTACT_FST_NAME_s + " " + detail.PR_CONTACT_LAST_NAME_s
    activity?.let {
      if (NetworkUtils.isOnline(it)) {
        // Prefixing "" turns LEAD_ID_s into a String, so a null lead id is sent as "null".
        val searchActivityRequest = SearchActivityRequest(
          "", "", "", "", "",
          detail.ROW_ID, "", "", "",
          "", "" + detail.LEAD_ID_s, "com.peldera.myleadsanalytics"
        )
        presenter.searchActivity(searchActivityRequest)
      } else {
        DialogHelper.showToast(it, getString(R.string.action_check_network))
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.ca_fragment
  }

  /**
   * Clearing loading lets the scroll listener ask again later; the catch also absorbs requireView
   * failing when the view is already gone.
   */
  override fun onError(error: String, reason: String) {
    loading = false
    try {
      DialogHelper.hideProgressDialog()
      DialogHelper.showToast(activity, error)
      requireView().findViewById<TextView>(R.id.txt_no_booking_found).visibility = View.VISIBLE
    } catch (e: Exception) {
    }
  }

  override fun onActivitySearchSuccess(responseData: SearchActivityResponse) {
    try {

      AppLogger.log(Gson().toJson(responseData))
      // A zero total only shows a toast, so no dialog opens and awaitingLogRefresh keeps whatever
      // value it had.
      if (responseData.total == 0) {
        DialogHelper.showToast(activity, getString(R.string.no_activity_log_found))
      } else {
        if (awaitingLogRefresh) {
          awaitingLogRefresh = false
          showActivityLogList(responseData)
        } else {
          showActivityLogDialog(responseData)
        }
      }

    } catch (e: Exception) {
    }
  }

  override fun onOptySearchSuccess(responseData: OptySearchResponse) {
    try {

      AppLogger.log("OptySearchResponse : " + Gson().toJson(responseData))

      if (loading) {
        loading = false
      }
      if (activity != null) {
        DialogHelper.hideProgressDialog()
      }
      // Stored before the branch so the scroll listener compares against the newest server total.
      totalCount = responseData.total
      if (totalCount <= 0) {
        requireView().findViewById<TextView>(R.id.txt_no_booking_found).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvBookingList).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvNote).visibility = View.GONE
      } else {

        requireView().findViewById<TextView>(R.id.tvNote).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.txt_no_booking_found).visibility = View.GONE

        requireView().findViewById<RecyclerView>(R.id.rvBookingList).visibility = View.VISIBLE

        // Copies the server total onto the first row for the adapter; this assumes details is
        // non-empty whenever total is positive, otherwise the index throws and the catch swallows
        // it.
        responseData.details[0].total = responseData.total
        // Rows are appended, so successive pages accumulate rather than replace each other.
        bookingGfListAdapter.addItems(responseData.details)

        // The coach mark shows only when the stored flag is explicitly false; with no activity the
        // expression is null, which is not false, so it is skipped.
        if (activity?.let {
            PreferenceStore(it).getBoolean("show_coach_mark_gf_mtd_details_sm_list")
          } == false
        ) {
          showCoachMark("show_coach_mark_gf_mtd_details_sm_list")
        }
      }
    } catch (e: Exception) {
    }
  }

  override fun getBindingVariable(): Int {
    return 21
  }

  override fun getViewModel(): OptySearchPresenter {
    return presenter
  }

  private val presenter = OptySearchPresenter()

  companion object {
    // The data goes under "param1" for onCreate to read back; passing null makes the fragment show
    // the logged-in user's own details.
    fun newInstance(data: DetailData?): BookingGfDetailFragment {
      val fragment = BookingGfDetailFragment()
      val args = Bundle()
      args.putSerializable("param1", data)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      detailData = requireArguments().getSerializable("param1") as DetailData?
    }
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    presenter.attachView(this)
    // The adapter must exist before the first results arrive, because onOptySearchSuccess
    // adds rows to it.
    setupRecyclerView()
    loadMtdOpportunities()
    // With no DetailData the header and contact targets come from the session login; otherwise
    // they come from DetailData and the merge card is filled instead.
    if (detailData == null) {
      val data = SessionHolder.SESSION.getSession().getLoginData()
      (view.findViewById<View>(R.id.tv_user_name) as TextView).text = data?.dsm_name
      (view.findViewById<View>(R.id.tv_phone) as TextView).text =
        data?.postn_pr_emp_cell_ph_num_s
      (view.findViewById<View>(R.id.tv_dealer_code) as TextView).text =
        data?.primary_postnid
      // phoneNumber and leadId set here are what the call, SMS, WhatsApp and mail handlers use.
      phoneNumber = data?.postn_pr_emp_cell_ph_num_s
      leadId = data?.user_login_s
    } else {
      view.findViewById<View>(R.id.ll_my_details)?.visibility = View.GONE
      val cardView = view.findViewById<CardView?>(R.id.cv_merge)
      cardView?.visibility = View.VISIBLE
      (view.findViewById<View>(R.id.tv_user_name) as TextView).text = detailData?.user_name
      (view.findViewById<View>(R.id.tv_phone) as TextView).text = detailData?.phone_number
      (view.findViewById<View>(R.id.tv_dealer_code) as TextView).text = detailData?.login_id
      phoneNumber = detailData?.phone_number
      leadId = detailData?.lead_id
      view.findViewById<TextView?>(R.id.tv_position)?.text = detailData?.position_name

      cardView?.findViewById<ConstraintLayout>(R.id.ll_target1)?.setBackgroundResource(R.drawable.green_highlight_card_view)
      cardView?.findViewById<View>(R.id.card_mtd)?.visibility = View.VISIBLE

      // Each pair reads achieved over target, e.g. gf_achieved 4 and gf_target 10 give "4 / 10";
      // missing values print as "null".
      cardView?.findViewById<TextView>(R.id.tv_target1f)?.text =
        "${detailData?.gf_achieved} / ${detailData?.gf_target}"
      cardView?.findViewById<TextView>(R.id.tv_target2f)?.text =
        "${detailData?.yf_achieved} / ${detailData?.yf_target}"

      cardView?.findViewById<TextView>(R.id.tv_target3f)?.text =
        "${detailData?.retail_achieved} / ${detailData?.retail_target}"

    }
    view.findViewById<ImageView>(R.id.img_sms).setOnClickListener { v: View ->
      this.onSmsClick(
        v
      )
    }
    view.findViewById<ImageView>(R.id.img_call_wp).setOnClickListener { v: View ->
      this.onWhatsAppClick(
        v
      )
    }
    view.findViewById<ImageView>(R.id.img_call).setOnClickListener { v: View ->
      this.onCallClick(
        v
      )
    }
    view.findViewById<ImageView>(R.id.img_mail).setOnClickListener { v: View ->
      this.onMailClick(
        v
      )
    }

    view.findViewById<ImageView>(R.id.imgAddTask)
      .setOnClickListener { v: View -> this.onCreateTaskClick(v) }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Delegates list state to the adapter, which restoreState reads back in onViewStateRestored.
    bookingGfListAdapter.saveState(outState)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    bookingGfListAdapter.restoreState(savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Searches from the first day of the current month at midnight up to now, 10 rows per page,
   * limited to the listed stage names.
   */
  private fun loadMtdOpportunities() {
    val calendar = Calendar.getInstance()
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
    val simpleDateFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val calendar1 = Calendar.getInstance()
    // Only the day changes here, so the time of day is still the current one until the format and
    // parse round trip below.
    calendar1[Calendar.DAY_OF_MONTH] = 1
    // first day of the current month, at midnight
    val startDate = simpleDateFormat1.parse(simpleDateFormat1.format(calendar1.time))
    // The round trip drops milliseconds; the quoted Z is literal text, so no time-zone conversion
    // is applied to the clock time.
    val endDate = sdf.parse(sdf.format(calendar.time))
    if (startDate != null && endDate != null) {
      val context = context
      if (context != null) {
        DialogHelper.hideKeyboard(context)
        if (NetworkUtils.isOnline(context)) {
          try {
            // The progress dialog is hidden in onOptySearchSuccess or onError when the reply comes
            // back.
            DialogHelper.showProgressDialog(context)


            // Without detailData the request is for the logged-in user's own login and division.
            detailData.let { detailData ->
              optySearchRequest = MTDOptySearchRequest(
                detailData?.lead_id ?: SessionHolder.SESSION.getSession().getLoginData()?.user_login_s,
                "com.peldera.myleadsanalytics",
                "", "", "", "",
                detailData?.div_id ?: SessionHolder.SESSION.getSession().getLoginData()?.division_id,
                sdf.format(startDate),
                "", "",
                0,
                "", "", "", "",
                arrayOf(
                  "02 Open Green Form", "02a Pink Form", "03 Open Yellow / Booked",
                  "04 Vehicle Allotted", "05 Invoice Printed",
                  "06 Sale Closed", "07 Closed Lost"
                ),
                10,
                sdf.format(endDate),
                AppConstants.gf_mtd.toString(),
              )
            }

            AppLogger.log("request " + Gson().toJson(optySearchRequest))
            presenter.searchOpty(optySearchRequest)
          } catch (e: Exception) {
          }
        } else {
          DialogHelper.showToast(context, getString(R.string.action_check_network))
        }
      }
    }
  }

  /**
   * Needs the view to exist because of requireView, and must run before any search result arrives.
   * If activity is null the adapter is never assigned and the adapter line below throws.
   */
  private fun setupRecyclerView() {
    layoutManager = LinearLayoutManager(activity)
    requireView().findViewById<RecyclerView>(R.id.rvBookingList).layoutManager = layoutManager
    activity?.let {
      bookingGfListAdapter =
        BookingListAdapter4(it, totalCount, object : BookingListAdapter4.ItemActionListener {
          override fun onItemAction(detail: Detail, resId: Int) {
            loadActivityLogs(detail)
            selectedDetail = detail
          }
        })
    }

    requireView().findViewById<RecyclerView>(R.id.rvBookingList).adapter = bookingGfListAdapter
    requireView().findViewById<RecyclerView>(R.id.rvBookingList).addOnScrollListener(
      object : EndlessScrollListener(layoutManager) {
        override fun isLastPage(): Boolean {
          return lastPage
        }

        override fun isLoading(): Boolean {
          return loading
        }

        // Requests a page only while fewer rows are loaded than the server total, e.g. 10 loaded
        // of 25 requests the page starting at 10.
        override fun loadMoreItems() {
          loading = true
          if (bookingGfListAdapter.getResultCount() < totalCount) {
            requestNextPage()
          }
        }
      })
  }

  private fun requestNextPage() {
    activity?.let { context ->

      if (NetworkUtils.isOnline(context)) {
        DialogHelper.showProgressDialog(context)

        // Using the loaded row count as the offset makes each request continue right after the
        // last row shown.
        optySearchRequest.offset = bookingGfListAdapter.getResultCount()

        presenter.searchOpty(optySearchRequest)
      } else {
        // Clears loading when offline so scrolling can try again once the network returns.
        loading = false
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(context, getString(R.string.action_check_network))
      }
    }
  }


  private fun onCreateTaskClick(v: View) {
    activity?.let {
      // An empty string is passed as the navigation target.
      ContactActions.navigate(it, "")
    }
  }


  private fun onSmsClick(v: View) {
    activity?.let {
      val data = SessionHolder.SESSION.getSession().getLoginData()
      ContactActions.sendSms(
        it,
        "", phoneNumber, data?.user_login_s, data?.postn_type_cd, leadId, data?.division_id
      )
    }
  }

  private fun onWhatsAppClick(v: View) {
    activity?.let {
      val data = SessionHolder.SESSION.getSession().getLoginData()
      ContactActions.openChat(
        it,
        phoneNumber, data?.user_login_s, data?.postn_type_cd, leadId, data?.division_id
      )
    }
  }

  private fun onCallClick(v: View) {
    // The call starts only with a known phone number; SMS and WhatsApp pass phoneNumber on even
    // when it is null.
    phoneNumber?.let {
      activity?.let { context ->
        val data = SessionHolder.SESSION.getSession().getLoginData()

        ContactActions.call(
          context, it, data?.user_login_s, data?.postn_type_cd, leadId, data?.division_id
        )
      }
    }
  }

  private fun onMailClick(v: View) {
    activity?.let {
      val data = SessionHolder.SESSION.getSession().getLoginData()
      ContactActions.sendEmail(
        it,
        "", detailData?.email_id,
        data?.user_login_s, data?.postn_type_cd, leadId, data?.division_id
      )
    }
  }

  /**
   * Clears the refresh flag so a later result opens a fresh dialog instead of refilling this
   * closed one.
   */
  private fun onCloseDialogClick(v: View) {
    awaitingLogRefresh = false
    activityLogDialog?.dismiss()
  }

  /**
   * Reloads the logs for the last tapped row; if no row was tapped yet, the flag stays set with no
   * request sent.
   */
  private fun onRefreshClick(v: View) {
    awaitingLogRefresh = true
    selectedDetail?.let { loadActivityLogs(it) }
  }

  /**
   * Refills the already open dialog's list with a new adapter built from the refreshed result.
   */
  private fun showActivityLogList(responseData: SearchActivityResponse) {
    // Throws if the dialog was never built. onActivitySearchSuccess catches it and ignores it.
    val rvLogs = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog)
      ?: throw NullPointerException(
        "null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView"
      )
    val layoutManager = LinearLayoutManager(activity)
    // Orientation 1 is LinearLayoutManager.VERTICAL.
    layoutManager.orientation = 1
    rvLogs.layoutManager = layoutManager
    val adapter = activity?.let {
      ActivityLogsAdapter(it, responseData.details)
    }
    rvLogs.adapter = adapter
    adapter?.notifyDataSetChanged()
  }

  /**
   * Builds a new dialog for every non-refresh result and replaces the stored reference; it is not
   * cancelable, so only the close button dismisses it.
   */
  private fun showActivityLogDialog(responseData: SearchActivityResponse) {
    AppLogger.log("response activity log " + Gson().toJson(responseData))
    activity?.let {
      activityLogDialog = Dialog(it)
      activityLogDialog?.apply {
        setContentView(R.layout.activity_log_dialog)
        setCancelable(false)
        val window = window
        window?.apply {
          setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val imgClose = findViewById<View>(R.id.imgClose) as ImageView
        val txtTitle = findViewById<View>(R.id.txtTitle) as TextView
        val btnCreateNewT = findViewById<View>(R.id.btnCreateNewT) as Button
        val txtNoData = findViewById<View>(R.id.txtNoData) as TextView
        val btnRefresh = findViewById<View>(R.id.btn_refresh) as Button

        // The no-data text shows when details is null or empty, alongside the empty list.
        txtNoData.visibility = if (responseData.details.isNullOrEmpty()) {
          View.VISIBLE
        } else {
          View.GONE
        }
        btnCreateNewT.visibility = View.GONE
        // The title string's format placeholder is filled with the name stored by
        // loadActivityLogs.
        txtTitle.text =
          activity?.getString(R.string.activity_log_for)?.let { text -> String.format(text, selectedName) }
        val rvLogs = findViewById<View>(R.id.rvLog) as RecyclerView
        val layoutManager = LinearLayoutManager(it)
        layoutManager.orientation = 1
        rvLogs.layoutManager = layoutManager
        imgClose.setOnClickListener { v: View -> onCloseDialogClick(v) }
        btnRefresh.setOnClickListener { v: View -> onRefreshClick(v) }
        val adapter = ActivityLogsAdapter(it, responseData.details)
        rvLogs.adapter = adapter
      }
      activityLogDialog?.show()
    }
  }
}
