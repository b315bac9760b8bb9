/*
 * Shows one opportunity's details, starting from a BaseDetail passed in through the fragment's
 * arguments Bundle. onCreate restores that detail, and onViewCreated first fills the screen from
 * it with bindDetail, then starts follow-up lookups. Contact and account searches go through the
 * view model, and contact results come back through onContactsLoaded. The activity and opportunity
 * searches are Retrofit calls made here, and their callbacks write straight into the views. A
 * Detail carries most opportunity fields itself, while an ActivityDetail fills only a few and
 * relies on loadOpportunity to fetch the rest, including the account lookup.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.appdata.BaseDetail
import com.peldera.myleadsanalytics.data.api.search_activity.Detail as ActivityDetail
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityRequest
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.AccountRequest
import com.peldera.myleadsanalytics.data.api.searchmodel.AccountResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchRequest
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchConatactResponse
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchContactRequest
import com.peldera.restapicommunicator.models.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OptyDetailView, whose onContactsLoaded, onAccountLoaded, showError and onCallClick
 * are overridden here; every result lands in views found by id in ViewIds2, usually with the none
 * string as the fallback for missing data.
 */
class OptyDetailFragment : BaseBindingFragment<OptyDetailBinding, OptyDetailViewModel>(), OptyDetailView {
    override fun getBindingVariable(): Int {
        return 61
    }

    /**
     * Receives the contact search result; an empty result list leaves the contact fields as they
     * are, and any exception raised while binding is caught and dropped.
     */
    override fun onContactsLoaded(responseData: SearchConatactResponse) {
        try {
            if (responseData.result.isNotEmpty()) {
                bindContacts(responseData)

            }
        } catch (e: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_opty_detail
    }

    /**
     * Assigned in onViewCreated; as with any lateinit property, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OptyDetailBinding

    /**
     * The order here matters. super.onViewCreated must run first so the view and binding exist.
     * The view model gets this fragment before searchContact and searchAccount are called.
     * bindDetail runs before the loads, so the locally known fields are on screen while network
     * results are still pending. When detail is null, neither branch matches and no search starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The !! throws at once if the base class has no binding yet, rather than failing later on
        // first use.
        binding = getViewDataBinding()!!
        viewModel.attachView(this)
        bindDetail()
        when (detail) {
            is Detail -> {
                val detailItem = detail as Detail
                // pr_CON_ID_s and acc_ID_s go through toString(); if either is null, Kotlin's
                // nullable toString turns it into the text "null", which is then sent as the id.
                loadContacts(detailItem.pr_CON_ID_s.toString())
                loadAccount(detailItem.acc_ID_s.toString())
                // The elvis return leaves onViewCreated when row_ID is null, so no activity search
                // starts; by then the contact and account searches above have already been
                // started.
                loadActivities(detailItem.row_ID ?: return)
            }

            is ActivityDetail -> {
                // No account lookup is made here: bindDetail's ActivityDetail branch calls
                // loadOpportunity, which requests the account once the opportunity result arrives.
                // opty_ID_s serves as the activity search key below and as the opportunity id
                // there.
                loadContacts((detail as ActivityDetail).PR_CON_ID_s)
                loadActivities((detail as ActivityDetail).opty_ID_s)
            }
        }


    }


    /**
     * Built once per fragment instance when the fragment object is constructed. Because create is
     * reached through a safe call, the field is null when createRetrofit returns null, and
     * requestActivities then sends nothing.
     */
    @JvmField
    val searchService = ServiceLocator.instance
        .createRetrofit(AppConfig.instance.createConfigData(), AppConfig.instance.createBaseActivityState())
        ?.create(SearchActivityService::class.java)

    /**
     * Built the same way as searchService but for OptySearchService; loadOpportunity is its only
     * user in this class.
     */
    @JvmField
    val optySearchService = ServiceLocator.instance
        .createRetrofit(AppConfig.instance.createConfigData(), AppConfig.instance.createBaseActivityState())
        ?.create(OptySearchService::class.java)

    /**
     * Does nothing when the fragment has no activity and shows a network toast when offline.
     * Otherwise it sends a SearchActivityRequest where only the sixth field (str, an opportunity
     * id at both call sites) and the user id from SessionHolder are filled and the remaining
     * fields are empty.
     */
    fun loadActivities(str: String) {
        activity?.let {
            if (NetworkUtils.instance.isNetworkConnected(it)) {
                requestActivities(
                    SearchActivityRequest(
                        "",
                        "",
                        "",
                        "",
                        "",
                        str,
                        "",
                        "",
                        "",
                        "",
                        SessionHolder.instance.getInstance().getUserId(),
                        "com.example.myleadsanalytics"
                    )
                )
            } else {
                DialogHelper.instance.showToast(activity, (getString(R.string.action_check_network)))
            }
        }
    }

    /**
     * Logs the request, then sends it asynchronously with the auth token from ApiConfig. On
     * Android, Retrofit delivers enqueue callbacks on the main thread, which is why onResponse can
     * set view text directly.
     */
    fun requestActivities(request: SearchActivityRequest) {
        AppLogger.instance.log(request.toString())
        val call = searchService?.searchActivities(ApiConfig.instance.getAuthToken(), request)
        call?.enqueue(object : Callback<SearchActivityResponse> {
            override fun onFailure(call: Call<SearchActivityResponse>, t: Throwable) {
                val error = ApiError()
                error.setError_code(t.hashCode())
                error.setMsg(t.localizedMessage)
            }

            override fun onResponse(
                call: Call<SearchActivityResponse>,
                response: Response<SearchActivityResponse>
            ) {
                // Only HTTP 200 is handled; any other code leaves the activity fields as they
                // were. Any exception inside is caught and dropped, such as the cast below
                // throwing on a null body, or requireView throwing once the view is destroyed.
                // Fields already set before the exception keep their new values.
                try {
                    when (response.code()) {
                        200 -> {

                            val result = response.body() as SearchActivityResponse
                            // Latest plan end date first
                            result.details.sortWith { first, second ->
                                second.todo_PLAN_END_DT_dt.compareTo(first.todo_PLAN_END_DT_dt)
                            }
                            // Initialize variables to "None" as default values
                            var ltsPWFCode: String = getString(R.string.none)
                            var ltsPWFEndDate: String = getString(R.string.none)
                            var ltsPWFComments: String = getString(R.string.none)
                            var latestActCode: String = getString(R.string.none)
                            var latestActPlanStartDate: String = getString(R.string.none)
                            var latestActComments: String = getString(R.string.none)

                            // Statuses are compared exactly and case-sensitively, so a status such
                            // as "DONE" or "open" matches neither loop.
                            val done = "Done"
                            val Open = "Open"
                            // The list is already sorted by plan end date, newest first, so the
                            // first Done entry is the completed activity with the latest plan end.
                            // For example, with two Done activities whose plan ends differ, the
                            // later-ending one is shown. If no Done entry exists, code, date and
                            // comments keep the none string.
                            for (i in result.details) {
                                // Take the first activity with status "Done"
                                if (i.evt_STAT_CD_s == done) {
                                    ltsPWFCode = i.todo_CD_so
                                    ltsPWFEndDate = i.last_UPD_dt
                                    ltsPWFComments = i.comments_LONG_s
                                    break
                                }
                            }
                            // Code and comments are shown as raw strings; only the date goes
                            // through a formatter.
                            requireView().findViewById<TextView>(ViewIds2.lastActivityCode).setText(ltsPWFCode)
                            // The completed activity's date is its last_UPD_dt, not its plan end
                            // date, formatted as day/month/year by OptyDateConvertor.formatDate.
                            val formattedLtsPWFEndDate =
                                OptyDateConvertor.formatDate(ltsPWFEndDate, "dd/MM/yyyy")

                            // An empty result from the formatter is shown as the none string
                            // instead of a blank field.
                            val text = if (formattedLtsPWFEndDate.isEmpty()) {
                                getString(R.string.none)
                            } else {
                                formattedLtsPWFEndDate
                            }

                            val textView = requireView().findViewById<TextView>(ViewIds2.lastActivityDate)
                            textView.setText(text)

                            requireView().findViewById<TextView>(ViewIds2.lastActivityComments)
                                .setText(ltsPWFComments)


                            for (i in result.details) {
                                // Take the first activity with status "Open"
                                if (i.evt_STAT_CD_s == Open) {
                                    latestActCode = i.todo_CD_so
                                    latestActPlanStartDate = i.todo_PLAN_END_DT_dt
                                    latestActComments = i.comments_LONG_s
                                    break
                                }
                            }
                            requireView().findViewById<TextView>(ViewIds2.pendingActivityCode).setText(latestActCode)

                            AppLogger.instance.log("latest pending activity date $latestActPlanStartDate")


                            // The pending date goes through formatPlanDate rather than formatDate,
                            // because it comes from the plan end field rather than the last-update
                            // field; an empty formatted result again falls back to none.
                            val formattedlatestActPlanStartDate =
                                OptyDateConvertor.formatPlanDate(latestActPlanStartDate, "dd/MM/yyyy")
                            // Set the formatted date in the view
                            val text1 = if (formattedlatestActPlanStartDate.isEmpty()) {
                                getString(R.string.none)
                            } else {
                                formattedlatestActPlanStartDate
                            }

                            requireView().findViewById<TextView>(ViewIds2.pendingActivityDate)
                                .setText(text1)
                            requireView().findViewById<TextView>(ViewIds2.pendingActivityComments)
                                .setText(latestActComments)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })
    }


    /**
     * Searches for one opportunity by id and fills the account, stage, vehicle, parking, purchase
     * and lead fields from the first returned detail. bindDetail calls it in the ActivityDetail
     * branch, where those fields are not held locally. Unlike loadActivities, it checks neither
     * the network nor the activity before sending.
     */
    fun loadOpportunity(opty_id: String) {

        // opty_id is the seventh constructor argument, the twelfth is an empty array, and the user
        // id is the sixteenth and last; every other argument is an empty string.
        val optySearchRequest = OptySearchRequest(
            "",
            "",
            "",
            "",
            "",
            "",
            opty_id,
            "",
            "",
            "",
            "",
            arrayOf(),
            "",
            "",
            "",
            SessionHolder.instance.getInstance().getUserId()
        )

        // When optySearchService is null, the call is null too, so nothing is sent and no callback
        // ever runs.
        val call = optySearchService?.searchOpportunities(ApiConfig.instance.getAuthToken(), optySearchRequest)
        call?.enqueue(object : Callback<OptySearchResponse> {
            override fun onFailure(call: Call<OptySearchResponse>, t: Throwable) {
                val error = ApiError()
                error.setError_code(t.hashCode())
                error.setMsg(t.localizedMessage)
            }


            override fun onResponse(
                call: Call<OptySearchResponse>,
                response: Response<OptySearchResponse>
            ) {
                // Exceptions raised while binding are caught and dropped. A failure midway, such
                // as requireView after the view is gone, leaves earlier fields set and later ones
                // unchanged.
                try {
                    when (response.code()) {
                        200 -> {

                            val result = response.body()


                            // A 200 response with no body returns without touching any view, so
                            // neither the none reset below nor any data is applied.
                            if (null == result) {
                                return

                            }

                            AppLogger.instance.log("success")
                            // Only details[0] is used. An empty list takes the else branch, which
                            // resets the vehicle, purchase and lead fields to none.
                            if (result.details.isNotEmpty()) {
                                val item = result.details[0]

                                // Starts the account search for this opportunity's account id;
                                // this is the only account lookup for an ActivityDetail screen,
                                // since onViewCreated skips it there.
                                loadAccount(item.acc_ID_s.toString())
                                requireView().findViewById<TextView>(ViewIds2.accountName)
                                    .setText(item.acc_NAME_s)
                                requireView().findViewById<TextView>(ViewIds2.accountPhone)
                                    .setText(item.acc_MAIN_PH_NUM_s)
                                requireView().findViewById<TextView>(ViewIds2.stageName)
                                    .setText(item.stage_NAME_s)
                                // Financier name falls back to none only when null; an empty
                                // string is shown as blank.
                                if (null != item?.financier_NAME_s) {
                                    requireView().findViewById<TextView>(ViewIds2.financierName)
                                        .setText(item.financier_NAME_s)
                                } else {
                                    requireView().findViewById<TextView>(ViewIds2.financierName)
                                        .setText(getString(R.string.none))
                                }
                                // Channel type is written only when present, so a null value keeps
                                // whatever the view already shows.
                                if (null != item?.channel_TYPE_CD_s) {
                                    requireView().findViewById<TextView>(ViewIds2.channelType)
                                        .setText(item.channel_TYPE_CD_s)

                                }


                                // The stage date is chosen by which stage name appears as a
                                // case-sensitive substring, tested in order: GREEN uses
                                // x_STAGE1_DT_dt, PINK c1_dt, YELLOW, VEHICLE_ALLOTTED or
                                // INVOICE_PRINTED c2_dt, SALES_CLOSED c3_dt, CLOSE_LOST
                                // sale_CLOSE_dt. The first match wins, so a name containing both
                                // GREEN and PINK takes the GREEN date. A name matching none shows
                                // none, and a null name leaves the stage date untouched.
                                val stageName = item.stage_NAME_s
                                if (null != stageName) {
                                    if (stageName.contains(OptyStage.GREEN.name)) {

                                        if (item.x_STAGE1_DT_dt == null) {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                getString(
                                                    R.string.none
                                                )
                                            )
                                        } else {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                OptyDateConvertor.formatDate(
                                                    item?.x_STAGE1_DT_dt,
                                                    "dd/MM/yyyy"
                                                )
                                            )
                                        }
                                    } else if (stageName.contains(OptyStage.PINK.name)) {
                                        if (item.c1_dt == null) {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                getString(
                                                    R.string.none
                                                )
                                            )
                                        } else {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                OptyDateConvertor.formatDate(
                                                    item?.c1_dt,
                                                    "dd/MM/yyyy"
                                                )
                                            )
                                        }
                                    } else if (stageName.contains(OptyStage.YELLOW.name)
                                        || stageName.contains(OptyStage.VEHICLE_ALLOTTED.name)
                                        || stageName.contains(OptyStage.INVOICE_PRINTED.name)
                                    ) {
                                        if (item.c2_dt == null) {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                getString(
                                                    R.string.none
                                                )
                                            )
                                        } else {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                OptyDateConvertor.formatDate(
                                                    item?.c2_dt,
                                                    "dd/MM/yyyy"
                                                )
                                            )
                                        }

                                    } else if (stageName.contains(OptyStage.SALES_CLOSED.name)) {
                                        if (item.c3_dt == null) {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                getString(
                                                    R.string.none
                                                )
                                            )
                                        } else {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                OptyDateConvertor.formatDate(
                                                    item?.c3_dt,
                                                    "dd/MM/yyyy"
                                                )
                                            )
                                        }

                                    } else if (stageName.contains(OptyStage.CLOSE_LOST.name)) {
                                        if (item.sale_CLOSE_dt == null) {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                getString(
                                                    R.string.none
                                                )
                                            )
                                        } else {
                                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                                OptyDateConvertor.formatDate(
                                                    item?.sale_CLOSE_dt,
                                                    "dd/MM/yyyy"
                                                )
                                            )
                                        }

                                    } else {
                                        requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                            getString(
                                                R.string.none
                                            )
                                        )
                                    }
                                }
                                // Only the first vehicle entry is shown, and a null or empty list leaves
                                // the vehicle fields untouched.
                                val vehicleDetails = item.evh_VEH_DETAILS
                                if (!vehicleDetails.isNullOrEmpty()) {
                                    requireView().findViewById<TextView>(ViewIds2.vehicleMake)
                                        .setText(vehicleDetails[0].vehicle_make)
                                    requireView().findViewById<TextView>(ViewIds2.vehicleModel)
                                        .setText(vehicleDetails[0].vehicle_model)
                                    requireView().findViewById<TextView>(ViewIds2.registrationNumber)
                                        .setText(vehicleDetails[0].registration_num)
                                    requireView().findViewById<TextView>(ViewIds2.sourcingOptyId)
                                        .setText(vehicleDetails[0].sourcing_opty_id)
                                    requireView().findViewById<TextView>(ViewIds2.sourcingOptyStage)
                                        .setText(vehicleDetails[0].sourcing_opty_stage)
                                }

                                // A non-empty parking flag makes the parking row visible and shows
                                // yes only when the flag equals the localized yes string, ignoring
                                // case; any other value, such as "N", shows no. A null or empty
                                // flag hides the row with GONE, so it takes no space in the
                                // layout.
                                if (!item.parking_FLAG_s.isNullOrEmpty()) {
                                    requireView().findViewById<LinearLayout>(ViewIds2.parkingLayout).visibility =
                                        LinearLayout.VISIBLE
                                    if (item.parking_FLAG_s.equals(getString(
                                            R.string.yes), true)) {
                                        requireView().findViewById<TextView>(ViewIds2.parkingFlag)
                                            .setText(getString(R.string.yes))
                                    } else {
                                        requireView().findViewById<TextView>(ViewIds2.parkingFlag)
                                            .setText(getString(R.string.no))
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(ViewIds2.parkingLayout).visibility =
                                        LinearLayout.GONE
                                }

                                // Purchase date is formatted as day/month/year when present and
                                // shown as none otherwise.
                                if (item.purchased_BY_dt!= null) {
                                    requireView().findViewById<TextView>(ViewIds2.purchaseDate).setText(
                                        OptyDateConvertor.formatDate(
                                            item?.purchased_BY_dt,
                                            "dd/MM/yyyy"
                                        )
                                    )
                                } else {
                                    requireView().findViewById<TextView>(ViewIds2.purchaseDate)
                                        .setText(getString(R.string.none))
                                }

                                if (null != item.lead_CLASSIFICATION_s) {
                                    requireView().findViewById<TextView>(ViewIds2.leadClassification)
                                        .setText(item.lead_CLASSIFICATION_s)
                                } else {
                                    requireView().findViewById<TextView>(ViewIds2.leadClassification)
                                        .setText(getString(R.string.none))
                                }

                            } else {
                                // For an empty details list, only the vehicle, purchase and lead
                                // fields are reset to none. The account, stage, financier, parking
                                // and channel fields keep their current text.
                                requireView().findViewById<TextView>(ViewIds2.vehicleMake)
                                    .setText(getString(R.string.none))
                                requireView().findViewById<TextView>(ViewIds2.vehicleModel)
                                    .setText(getString(R.string.none))
                                requireView().findViewById<TextView>(ViewIds2.registrationNumber)
                                    .setText(getString(R.string.none))
                                requireView().findViewById<TextView>(ViewIds2.sourcingOptyId)
                                    .setText(getString(R.string.none))
                                requireView().findViewById<TextView>(ViewIds2.sourcingOptyStage)
                                    .setText(getString(R.string.none))
                                requireView().findViewById<TextView>(ViewIds2.purchaseDate).setText(getString(R.string.none))
                                requireView().findViewById<TextView>(ViewIds2.leadClassification).setText(getString(R.string.none))
                            }

                        }
                        else -> {
                            // Any non-200 status gets the same reset as an empty details list. The
                            // account, stage and parking fields are left as they were.
                            requireView().findViewById<TextView>(ViewIds2.vehicleMake).setText(getString(R.string.none))
                            requireView().findViewById<TextView>(ViewIds2.vehicleModel).setText(getString(R.string.none))
                            requireView().findViewById<TextView>(ViewIds2.registrationNumber).setText(getString(R.string.none))
                            requireView().findViewById<TextView>(ViewIds2.sourcingOptyId).setText(getString(R.string.none))
                            requireView().findViewById<TextView>(ViewIds2.sourcingOptyStage).setText(getString(R.string.none))
                            requireView().findViewById<TextView>(ViewIds2.purchaseDate).setText(getString(R.string.none))
                            requireView().findViewById<TextView>(ViewIds2.leadClassification).setText(getString(R.string.none))
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    override fun getViewModel(): OptyDetailViewModel {
        return viewModel
    }

    /**
     * Shows the given message as a toast; an exception thrown while showing it is caught and
     * dropped.
     */
    override fun showError(throwable: String) {

        try {
            DialogHelper.instance.showToast(activity, throwable)

        } catch (e: Exception) {

        }
    }

    /**
     * Created together with the fragment and returned from getViewModel; loadContacts and
     * loadAccount send their requests through it.
     */
    @JvmField
    var viewModel = OptyDetailViewModel()

    /**
     * Set in onCreate from the arguments. onViewCreated, bindDetail and onCallClick each branch on
     * its runtime type, so a null value or any other BaseDetail subtype matches no branch.
     */
    @JvmField
    var detail: BaseDetail? = null

    companion object {


        /**
         * Stores the detail as a Serializable under the "param1" key, which onCreate reads back.
         * Fragment arguments are kept when the system recreates the fragment, so the detail
         * survives recreation as well.
         */
        fun newInstance(detail: BaseDetail): OptyDetailFragment {
            val fragment = OptyDetailFragment()
            val args = Bundle()
            args.putSerializable("param1", detail)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAccountLoaded(responseData: AccountResponse) {
        try {
            if (responseData.result.isNotEmpty()) {
                bindAccount(responseData)
            }
        } catch (e: Exception) {

        }
    }

    fun bindAccount(accountResponse: AccountResponse) {
        try {
            if (accountResponse.result.isNotEmpty()) {
            }

        } catch (e: Exception) {

        }
    }


    /**
     * Shows the first contact's first name, mobile number and address city; the rest of the list
     * is ignored. The safe calls on view make this a no-op once the view is destroyed.
     */
    fun bindContacts(contacts: SearchConatactResponse) {


        try {
            if (contacts.result.isNotEmpty()) {
                view?.findViewById<TextView>(ViewIds2.contactName)
                    ?.setText(contacts.result[0].first_name)
                view?.findViewById<TextView>(ViewIds2.contactMobile)
                    ?.setText(contacts.result[0].mobile_number)
                view?.findViewById<TextView>(ViewIds2.contactCity)
                    ?.setText(contacts.result[0].address.city)

            }


        } catch (e: Exception) {

        }
    }

    /**
     * Builds an AccountRequest with the account id as its second field and all other fields empty.
     * It logs the request as JSON through Gson and hands it to the view model's searchAccount.
     */
    fun loadAccount(account_id: String) {
        navigateBack()
        val accountRequest =
            AccountRequest("", account_id, "", "", "", "", "")
        AppLogger.instance.log("account name req ${Gson().toJson(accountRequest)}")
        viewModel.searchAccount(accountRequest)
    }

    /**
     * The contact id is the first of five request fields, and the rest are empty; the view model's
     * searchContact performs the lookup.
     */
    fun loadContacts(contact_id: String) {
        val searchContactRequest =
            SearchContactRequest(contact_id, "", "", "", "")
        viewModel.searchContact(searchContactRequest)
    }


    /**
     * Fills the screen from the local detail without any network call, except that the
     * ActivityDetail branch ends by calling loadOpportunity. It uses requireView, so it has to run
     * once the view exists, as it does from onViewCreated.
     */
    @SuppressLint("SetTextI18n")
    fun bindDetail() {
        when (detail) {
            is Detail -> {
                val detailData =
                    detail as Detail
                // Labels are fixed English text. A null name part or number is printed as "null"
                // by the string template.
                requireView().findViewById<TextView>(ViewIds2.customerName).text =
                    "Name : ${detailData.pr_CONTACT_FST_NAME_s} ${detailData.pr_CONTACT_LAST_NAME_s}"
                requireView().findViewById<TextView>(ViewIds2.customerMobile).text =
                    "Mobile No. : ${detailData.pr_CONTACT_CELL_PH_NUM_s}"
                requireView().findViewById<TextView>(ViewIds2.optyId)?.setText(detailData?.row_ID)

                // Account name and phone fall back to none when null or empty. The financier below
                // falls back only when null, so an empty financier name shows as blank.
                val account = detailData.acc_NAME_s
                requireView().findViewById<TextView>(ViewIds2.accountName)
                    ?.setText(if (!account.isNullOrEmpty()) detailData.acc_NAME_s else getString(R.string.none))

                val mainPhNum = detailData.acc_MAIN_PH_NUM_s
                requireView().findViewById<TextView>(ViewIds2.accountPhone)
                    ?.setText(if (!mainPhNum.isNullOrEmpty()) detailData.acc_MAIN_PH_NUM_s else getString(R.string.none))

                requireView().findViewById<TextView>(ViewIds2.stageName)
                    ?.setText(detailData.stage_NAME_s)
                requireView().findViewById<TextView>(ViewIds2.financierName)
                    ?.setText(if (detailData?.financier_NAME_s != null) detailData?.financier_NAME_s else getString(R.string.none))

                // Same parking rule as in loadOpportunity: the row shows yes for a
                // case-insensitive match with the localized yes string and no for any other
                // non-empty value, and is hidden with GONE when the flag is null or empty.
                val parkingFlag = detailData?.parking_FLAG_s
                if (!parkingFlag.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(ViewIds2.parkingLayout).visibility =
                        LinearLayout.VISIBLE
                    val parkingFlagText = if (detailData?.parking_FLAG_s.equals(getString(
                            R.string.yes), true)) {
                        getString(R.string.yes)
                    } else {
                        getString(R.string.no)
                    }
                    requireView().findViewById<TextView>(ViewIds2.parkingFlag).setText(parkingFlagText)
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds2.parkingLayout).visibility =
                        LinearLayout.GONE
                }

                // Each campaign entry gets its own row, inflated from campaign_data_layout.
                // Inflating with attachToRoot false gives the row the container's layout params
                // without adding it, and addView then appends it, so two campaigns give two rows
                // in list order. Rows are added to whatever the container already holds. A null or
                // empty list adds one row with none in all three fields.
                val campaignDetails = detailData?.campaign_DETAILS
                if (!campaignDetails.isNullOrEmpty()) {
                    campaignDetails?.forEachIndexed { index, _ ->
                        val campaignLayout =
                            layoutInflater.inflate(
                                R.layout.campaign_data_layout,
                                requireView().findViewById<LinearLayout>(ViewIds2.campaignContainer),
                                false
                            ) as LinearLayout
                        campaignLayout.findViewById<TextView>(R.id.campaignTagTxtID)
                            .setText(detailData?.campaign_DETAILS?.get(index)?.campaign_id)
                        campaignLayout.findViewById<TextView>(R.id.campaignTagCodeTxt)
                            .setText(detailData?.campaign_DETAILS?.get(index)?.source_code)
                        campaignLayout.findViewById<TextView>(R.id.campaignTagTxt)
                            .setText(detailData?.campaign_DETAILS?.get(index)?.campaign_name)
                        requireView().findViewById<LinearLayout>(ViewIds2.campaignContainer).addView(campaignLayout)
                    }
                } else {
                    val campaignLayout =
                        layoutInflater.inflate(
                            R.layout.campaign_data_layout,
                            requireView().findViewById<LinearLayout>(ViewIds2.campaignContainer),
                            false
                        ) as LinearLayout
                    campaignLayout.findViewById<TextView>(R.id.campaignTagTxtID)
                        .setText(getString(R.string.none))
                    campaignLayout.findViewById<TextView>(R.id.campaignTagCodeTxt)
                        .setText(getString(R.string.none))
                    campaignLayout.findViewById<TextView>(R.id.campaignTagTxt)
                        .setText(getString(R.string.none))
                    requireView().findViewById<LinearLayout>(ViewIds2.campaignContainer).addView(campaignLayout)
                }

                // Channel type is set only when non-null, so a null keeps the layout's existing
                // text.
                if (detailData.channel_TYPE_CD_s != null) {
                    requireView().findViewById<TextView>(ViewIds2.channelType)
                        ?.setText(detailData?.channel_TYPE_CD_s)
                }


                // The five candidate dates are read up front, and one is picked by the same
                // ordered, case-sensitive substring match on the stage name as in loadOpportunity.
                // The first listed stage found wins, and a name matching none shows none. A null
                // stage name leaves the stage date view untouched.
                val stageName = detailData.stage_NAME_s
                if (null != stageName) {
                    val greenDate = detailData.x_STAGE1_DT_dt
                    val pinkDate = detailData.c1_dt
                    val yellowDate = detailData.c2_dt
                    val salesClosedDate = detailData.c3_dt
                    val closeLostDate = detailData.sale_CLOSE_dt

                    if (stageName.contains(OptyStage.GREEN.name)) {

                        if (greenDate == null) {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                getString(
                                    R.string.none
                                )
                            )
                        } else {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                OptyDateConvertor.formatDate(
                                    greenDate,
                                    "dd/MM/yyyy"
                                )
                            )
                        }
                    } else if (stageName.contains(OptyStage.PINK.name)) {
                        if (pinkDate == null) {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                getString(
                                    R.string.none
                                )
                            )
                        } else {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                OptyDateConvertor.formatDate(
                                    pinkDate,
                                    "dd/MM/yyyy"
                                )
                            )
                        }
                    } else if (stageName.contains(OptyStage.YELLOW.name)
                        || stageName.contains(OptyStage.VEHICLE_ALLOTTED.name)
                        || stageName.contains(OptyStage.INVOICE_PRINTED.name)
                    ) {
                        if (yellowDate == null) {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                getString(
                                    R.string.none
                                )
                            )
                        } else {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                OptyDateConvertor.formatDate(
                                    yellowDate,
                                    "dd/MM/yyyy"
                                )
                            )
                        }

                    } else if (stageName.contains(OptyStage.SALES_CLOSED.name)) {
                        if (salesClosedDate == null) {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                getString(
                                    R.string.none
                                )
                            )
                        } else {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                OptyDateConvertor.formatDate(
                                    salesClosedDate,
                                    "dd/MM/yyyy"
                                )
                            )
                        }

                    } else if (stageName.contains(OptyStage.CLOSE_LOST.name)) {
                        if (closeLostDate == null) {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                getString(
                                    R.string.none
                                )
                            )
                        } else {
                            requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                                OptyDateConvertor.formatDate(
                                    closeLostDate,
                                    "dd/MM/yyyy"
                                )
                            )
                        }

                    } else {
                        requireView().findViewById<TextView>(ViewIds2.stageDate).setText(
                            getString(
                                R.string.none
                            )
                        )
                    }
                }
                // Product line is shown as it is; TextView treats a null value as empty text.
                requireView().findViewById<TextView>(ViewIds2.productLine)?.setText(detailData.pl_NAME_s)

                // As in loadOpportunity, only the first vehicle entry is shown, and a null or
                // empty list leaves the five vehicle fields with their current text.
                val vehicleDetails = detailData.evh_VEH_DETAILS
                if (!vehicleDetails.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(ViewIds2.vehicleMake)
                        .setText(vehicleDetails[0].vehicle_make)
                    requireView().findViewById<TextView>(ViewIds2.vehicleModel)
                        .setText(vehicleDetails[0].vehicle_model)
                    requireView().findViewById<TextView>(ViewIds2.registrationNumber)
                        .setText(vehicleDetails[0].registration_num)
                    requireView().findViewById<TextView>(ViewIds2.sourcingOptyId)
                        .setText(vehicleDetails[0].sourcing_opty_id)
                    requireView().findViewById<TextView>(ViewIds2.sourcingOptyStage)
                        .setText(vehicleDetails[0].sourcing_opty_stage)
                }



                // Purchase date is formatted as day/month/year when present, and none otherwise.
                if (detailData.purchased_BY_dt!= null) {
                    requireView().findViewById<TextView>(ViewIds2.purchaseDate).setText(
                        OptyDateConvertor.formatDate(
                            detailData?.purchased_BY_dt,
                            "dd/MM/yyyy"
                        )
                    )
                } else {
                    requireView().findViewById<TextView>(ViewIds2.purchaseDate)
                        .setText(getString(R.string.none))
                }

                // Lead classification falls back to none only when null.
                requireView().findViewById<TextView>(ViewIds2.leadClassification)
                    ?.setText(if (detailData.lead_CLASSIFICATION_s != null) detailData.lead_CLASSIFICATION_s else getString(R.string.none))

            }


            is ActivityDetail -> {
                // Only four fields are read from the ActivityDetail. The account, stage, vehicle,
                // parking, purchase and lead fields are filled later by loadOpportunity from the
                // opportunity fetched by opty_ID_s. Campaign rows are never added for this type.
                val detailData =
                    detail as ActivityDetail
                requireView().findViewById<TextView>(ViewIds2.customerName).text =
                    "Name : ${detailData.fst_NAME_s} ${detailData.last_NAME_s}"
                requireView().findViewById<TextView>(ViewIds2.customerMobile).text =
                    "Mobile No. : ${detailData.cell_PH_NUM_s}"
                requireView().findViewById<TextView>(ViewIds2.optyId)?.setText(detailData.opty_ID_s)
                requireView().findViewById<TextView>(ViewIds2.productLine)?.setText(detailData.plname_s)

                loadOpportunity(detailData.opty_ID_s)
            }
        }


    }

    /**
     * Restores detail before onViewCreated reads it. With no arguments, detail stays null, no
     * branch in bindDetail or onViewCreated runs, and no search is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detail = it.getSerializable("param1") as BaseDetail
        }
    }

    /**
     * A call starts only for a Detail with a non-null contact cell number, and only while the
     * fragment is attached to an activity; for an ActivityDetail the click does nothing. The login
     * values go through ?.toString(), so missing login data is passed as the text "null".
     */
    override fun onCallClick() {
        when (detail) {
            is Detail -> {
                val detailData =
                    detail as Detail
                if (detailData.pr_CONTACT_CELL_PH_NUM_s != null) {
                    activity?.let {
                        OptyDateConvertor.makeCall(
                            it,
                            detailData.pr_CONTACT_CELL_PH_NUM_s,
                            SessionHolder.instance.getInstance().getLoginData()?.user_login_s.toString(),
                            SessionHolder.instance.getInstance().getLoginData()?.postn_type_cd.toString(),
                            detailData.lead_ID_s,
                            SessionHolder.instance.getInstance().getLoginData()?.division_id.toString()
                        )
                    }
                }
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
