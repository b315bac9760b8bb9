/*
 * Shows a paged list of pending resource-management requests that can be filtered by dealer code.
 * onCreate attaches the presenter, and onViewCreated builds the adapter and scroll listener, then
 * asks the presenter for the first page and for the dealer list. Results come back through
 * onResponse/showResults and onDealerCodeResponse/onDealerCodesLoaded. The fields request,
 * totalRecords, isLoading and dealerCode are shared between those callbacks, the dealer picker and
 * the nested scroll listener. Picking a dealer empties the adapter and starts again from the first
 * page.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse
import com.peldera.myleadsanalytics.data.api.redd.DealerInfo
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMData
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMRequest
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMResponse
import com.peldera.myleadsanalytics.ui.resource_management.activity.ResourceMgtDetailsActivity
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Acts as the presenter's view, so every presenter result arrives through the overridden callbacks
 * below.
 */
class PendingRmFragment : BaseBindingFragment<FragmentRmPendingBinding,
        ResourceManagementPresenter>(),ResourceManagementView{

    lateinit var layoutManager: LinearLayoutManager
    var adapter:PendingRmAdapter?=null
    var dealerCodeAdapter:ArrayAdapter<*>?=null
    /**
     * Guards against requesting the same page twice; the scroll listener reports this value
     * through its isLoading.
     */
    var isLoading:Boolean=false
    /**
     * Read by the scroll listener through isLastPage.
     */
    var isLastPage:Boolean=false
    /**
     * Kept after the first fetch so fetchNextPage can resend the same filter and page size with
     * only the offset changed.
     */
    var request: RMRequest?= null
    /**
     * Server-reported total from the last non-empty response; loadMoreItems compares the adapter's
     * row count against it.
     */
    var totalRecords = 0
    var selectedText: String = ""
    /**
     * Stays empty until a dealer is picked, and is sent as dealer_code in every new first-page
     * request.
     */
    var dealerCode: String = ""
    /**
     * Attached in onCreate and again in onViewCreated; getViewModel hands this same instance to
     * the base class.
     */
    private val presenter = ResourceManagementPresenter()
    override fun showLoading() {

    }

    override fun hideLoading() {

    }
    /**
     * Hides any progress dialog so it does not stay on screen after the fragment pauses.
     */
    override fun onPause(){
        super.onPause()
        DialogHelper.getInstance().hideProgressDialog()
    }

    override fun getBindingVariable(): Int {
        return 79
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rm_pending_rq
    }
    /**
     * Rebuilt from scratch on every dealer-code response.
     */
    private val dealers: ArrayList<DealerInfo> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when no activity is attached; a row tap opens the details screen with the
        // row, the status "pending" and the adapter's total-count text.
        adapter=activity?.let {
            PendingRmAdapter(it,object: PendingRmAdapter.PendingRmAdapterListener{
                override fun onItemClick(position: Int, data: RMData,totalCount:CharSequence) {
                    var i=Intent(context,ResourceMgtDetailsActivity::class.java)
                    i.putExtra("data",data)
                    i.putExtra("status","pending")
                    i.putExtra("totalcount",totalCount)
                    activity?.startActivity(i)
                }
            })
        }
        var linearLayoutManager=activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
        layoutManager= LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rmPendingRcycleView)?.setLayoutManager(layoutManager)
        // Both requests go out before the adapter is set on the RecyclerView, which is safe
        // because the presenter was already attached in onCreate.
        fetchPendingRequests()
        // Despite its name, showLoader only requests the dealer codes used by the filter.
        showLoader()
        requireView().findViewById<RecyclerView>(R.id.rmPendingRcycleView)?.adapter=adapter
        presenter.attachView(this)
        if (linearLayoutManager != null) {
            // Paging uses the layoutManager field, and the listener is only added when an activity
            // was available.
            requireView().findViewById<RecyclerView>(R.id.rmPendingRcycleView)?.addOnScrollListener(PendingRmScrollListener(layoutManager,this@PendingRmFragment))
        }
    }

    override  fun onResponse(responseData: RMResponse){
        DialogHelper.getInstance().hideProgressDialog()
        showResults(responseData)
    }

    override fun onError(throwable: String) {
        isLoading = false
        DialogHelper.getInstance().hideProgressDialog()
        activity?.let { DialogHelper.getInstance().showToast(it,throwable) }
        // The empty state is shown only when no rows were loaded, so a failed later page leaves
        // the existing rows visible.
        if ((adapter?.getDataSize() ?: 0) == 0) {
            view?.findViewById<TextView>(R.id.noItemsTextView)
                ?.setVisibility(View.VISIBLE)
            view?.findViewById<RecyclerView>(R.id.rmPendingRcycleView)
                ?.setVisibility(View.GONE)
        }
    }

    /**
     * Always builds a first-page request (skip 0, limit 10, status "pending", current dealerCode,
     * login from the session) and replaces the stored one, so later pages use the new filter.
     */
    private fun fetchPendingRequests() {
        val userDetails = SessionHolder.SESSION.getInstance().getLoginData()
        request = RMRequest(
            bcs_code = userDetails?.user_login_s,
            history = "pending",
            skip = 0,
            limit = 10,
            dealer_code = dealerCode,

            )
        activity?.let { DialogHelper.getInstance().showProgressDialog(it) }

        presenter.fetchResourceRequests(request)
    }

    override fun getViewModel(): ResourceManagementPresenter {
        return presenter
    }
    /**
     * Uses the adapter's current row count as the offset: with 10 rows loaded, the offset passed
     * is 10. When offline it only clears isLoading, so a later scroll can try again.
     */
    fun fetchNextPage() {
        AppLogger.getInstance().debug(" load call")
        activity?.let { context ->
            if (NetworkUtils.getInstance().isConnected(context)) {
                request?.setOffset(adapter?.getDataSize()!!)
                presenter.fetchResourceRequests(request)
            } else {
                isLoading = false
            }
        }
    }

    /**
     * With a threshold of 3, typed filtering starts at the third character. Focusing the field
     * shows the full list and hides the keyboard, and tapping the field clears it.
     */
    fun setupDealerSuggestions(suggestions: ArrayList<String?>, dealerIds: ArrayList<String?>) {
        dealerCodeAdapter= activity?.let { ArrayAdapter(it,
            android.R.layout.simple_spinner_dropdown_item, suggestions) }

        requireView().findViewById<AutoCompleteTextView>(R.id.dealerCode).setAdapter(dealerCodeAdapter)
        val autoCompleteTextView = requireView().findViewById<AutoCompleteTextView>(R.id.dealerCode)
        autoCompleteTextView.setThreshold(3)
        autoCompleteTextView.setOnFocusChangeListener(
            { _, hasFocus ->
                if (hasFocus) {
                    AppLogger.getInstance().info("ONFOCUS: djkvheivhisvsdisjnjksndv")
                    requireView().findViewById<AutoCompleteTextView>(R.id.dealerCode).showDropDown()
                    hideSoftInput()
                }
            })

        autoCompleteTextView.setOnClickListener(View.OnClickListener {
            requireView().findViewById<AutoCompleteTextView>(R.id.dealerCode).setText("")
        })
        autoCompleteTextView.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            selectedText = parent?.getItemAtPosition(position).toString()
            dealerCode = ""
            // The dealer code is the first run of digits in the selected entry
            val p: Pattern = Pattern.compile("[0-9]+")
            val m: Matcher = p.matcher(selectedText)
            // For an entry such as "1234 - Name" this yields "1234". An entry with no digits
            // stores the literal text "null".
            dealerCode = if (m.find()) {
                m.group().toString()
            } else {
                "null"
            }
            // Clearing first keeps the new dealer's rows from being appended to the old ones and
            // makes the next page offset start again from zero.
            adapter?.clearData()
            fetchPendingRequests()
            AppLogger.getInstance().debug("Selected Code is : $dealerCode")

        })


    }

    fun showLoader() {
        presenter.fetchDealerCodes()
    }

    /**
     * Builds "code - name" labels. A null or empty response still clears the dealers list but
     * leaves the existing suggestions in place.
     */
    fun onDealerCodesLoaded(response: DealerCodeResponse) {
        if (!dealers.isEmpty()) dealers.clear()
        if (response.data?.isEmpty() == false) {
            dealers.addAll(response.data)
            val suggestions: ArrayList<String?> = ArrayList()
            for (dealerInfo in dealers) {
                if (dealerInfo != null) {
                    suggestions.add(dealerInfo.dealer_code + " - " + dealerInfo.dealer_name)
                }

            }
            val dealerIds: ArrayList<String?> = ArrayList()
            for (dealerInfo in dealers) {
                if (dealerInfo.dealer_code!= null) {
                    dealerIds.add(dealerInfo.dealer_code)
                }
            }
            setupDealerSuggestions(suggestions, dealerIds)
        }
    }

    override  fun onDealerCodeResponse(responseData: DealerCodeResponse){

        onDealerCodesLoaded(responseData)
    }
        override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        // The cast throws if the host is not an AppCompatActivity.
        val activity= activity as AppCompatActivity
        activity.supportActionBar?.setTitle(getString(R.string.title_resource_mgt))
    }

    /**
     * Connects EndlessScrollListener to the fragment by answering isLoading and isLastPage from it
     * and requesting the next page in loadMoreItems.
     */
    class PendingRmScrollListener(layoutManager: LinearLayoutManager,
                                  fragment: PendingRmFragment) : EndlessScrollListener(layoutManager) {
       var fragment: PendingRmFragment? = null

        init {
            this.fragment = fragment
        }

        /**
         * isLoading is set before checking the count and is cleared in showResults, onError or
         * when there is no connection.
         */
        override fun loadMoreItems() {
            fragment!!.isLoading=true
            val count: Int? = fragment!!.adapter?.getDataSize()
            // A fetch is made only while fewer rows than the server total are loaded: 20 of 35
            // loads more, 35 of 35 does not.
            if (count!! < fragment!!.totalRecords) fragment!!.fetchNextPage()
        }

        override  fun isLastPage(): Boolean {
            return fragment!!.isLastPage
        }

        override fun isLoading(): Boolean {
            return fragment!!.isLoading
        }
    }
    /**
     * Clears isLoading first so paging can continue after any response. A non-empty page shows the
     * list, stores the total and appends the rows, while an empty one shows the no-items text.
     */
    fun showResults(response: RMResponse){
        isLoading = false
        try {
            if (response.data?.isNotEmpty() == true) {
                view?.findViewById<RecyclerView>(R.id.rmPendingRcycleView)
                    ?.setVisibility(View.VISIBLE)
                view?.findViewById<TextView>(R.id.noItemsTextView)
                    ?.setVisibility(View.GONE)
                AppLogger.getInstance().info("  data size " + response.data.size)
                totalRecords = response.total_records
                // Adapter updates are skipped once the fragment is detached from its activity.
                if (activity != null) {
                    adapter?.setTotalRecords(totalRecords)
                    // Rows are appended, never replaced; the list is only reset through clearData
                    // when a dealer is picked.
                    adapter?.addData(response.data as List<RMData>)
                    adapter?.notifyDataSetChanged()
                }
            } else {
                view?.findViewById<RecyclerView>(R.id.rmPendingRcycleView)
                    ?.setVisibility(View.GONE)
                view?.findViewById<TextView>(R.id.noItemsTextView)
                    ?.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
        }
    }


}
