/*
 * Loads pending vehicle deallocation requests page by page into a VehicleDeallocationAdapter.
 * onViewCreated builds the adapter, wires the list and its scroll listener, and sends the first
 * request; the presenter answers through onSuccess or onError. showResponse appends each page and
 * stores the server total. The scroll listener compares the loaded count with that total, and
 * requestNextPage then moves the request's start_row to the loaded count. isLoading stays true
 * from a scroll-triggered load until a reply or a lost connection clears it.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDData
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDRequest
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDResponse
import com.peldera.myleadsanalytics.ui.vehicle_deallocation.activity.VehicleDealloceDetailsActivity

/**
 * Lists pending vehicle deallocation requests, loading further pages as the list scrolls.
 * SubmittedRequestsFragment lists the decided ones.
 */
open class PendingRequestsFragment : BaseBindingFragment<ViewBindingHolder,PendingRequestsPresenter>(),VehicleDeallocationCallback{

    /**
     * Open, so a subclass can list another status. It goes into every request and to the details
     * screen, and any value other than "pending" gives the adapter access type 2.
     */
    open val status = "pending"

    /**
     * Read by the scroll listener so that only one page request runs at a time.
     */
    var isLoading = false

    var isLastPage = false

    var totalCount = 0

    /**
     * Kept so later pages reuse the same login and status and change only start_row.
     */
    var request: VDRequest? = null

    var adapter: VehicleDeallocationAdapter? = null

    var presenter = PendingRequestsPresenter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_pending_requests
    }

    // data binding variable id
    override fun getBindingVariable(): Int {
        return 95
    }

    override fun getViewModel(): PendingRequestsPresenter {
        return presenter
    }

    override fun onLoadStart() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is null if the fragment has no activity, and then the list gets no adapter.
        adapter= activity?.let {
            VehicleDeallocationAdapter(it,object : VehicleDeallocationAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: VDData) {

                    // Opens the details screen with the tapped row and this fragment's status as
                    // extras.
                    val intent = Intent(context,VehicleDealloceDetailsActivity::class.java)
                    intent.putExtra("data",data)
                    intent.putExtra("status",status)
                    activity?.startActivity(intent)
                }
            })
        }


        val layoutManager = activity?.let { LinearLayoutManager(it) }

        layoutManager?.orientation = LinearLayoutManager.VERTICAL

        requireView().findViewById<RecyclerView>(ViewIds2.pendingList)?.layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(ViewIds2.pendingList)?.adapter = adapter

        requestPendingList()

        if (layoutManager != null) {
            requireView().findViewById<RecyclerView>(ViewIds2.pendingList)?.addOnScrollListener(
                PendingListScrollListener(layoutManager,this)
            )
        }

        presenter.attachView(this)
    }

    fun requestPendingList(){

        val session = SessionHolder.SESSION.getSession()

        val loginObj = session.getLoginData()

        // Built fresh for the first page; later pages reuse this object.
        request= VDRequest(loginObj?.user_login_s, status,0,10)

        // onSuccess or onError hides this dialog.
        activity?.let { DialogHelper.showProgressDialog(it) }

        presenter.getPendingList(request)
    }

    fun requestNextPage(){

        activity?.let { activity ->

            if (NetworkUtils.isConnected(activity)) {

                if (request!=null) {
                    // The next page starts after the rows already shown: with 10 rows loaded,
                    // start_row becomes 10.
                    request!!.start_row = adapter?.getResultCount()!!
                }
                presenter.getPendingList(request)
            } else {
                // With no connection no request is sent, so the flag and the dialog from
                // loadMoreItems are cleared here, letting a later scroll try again.
                isLoading = false
                DialogHelper.hideProgressDialog()
            }
        }
    }

    override fun onSuccess(responseData: VDResponse) {

        DialogHelper.hideProgressDialog()

        showResponse(responseData)
    }

    override fun onError(throwable: String) {

        DialogHelper.hideProgressDialog()

        isLoading = false

        activity?.let {
            DialogHelper.showToast(it, throwable)
        }
        // The empty text appears only when nothing is loaded, so an error on a later page keeps
        // the rows already shown.
        if ((adapter?.getResultCount() ?: 0) == 0) {
            view?.findViewById<TextView>(ViewIds2.emptyText)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds2.pendingList)?.visibility = View.GONE
        }
    }

    override fun onComplete() {}

    fun showResponse(response: VDResponse){

        // Clears the flag set in loadMoreItems so the next scroll can request another page.
        isLoading=false

        // Any empty page, first or later, hides the list and shows the empty text.
        if(response.data.isNullOrEmpty()){

            view?.findViewById<RecyclerView>(ViewIds2.pendingList)?.visibility = View.GONE
            view?.findViewById<TextView>(ViewIds2.emptyText)?.visibility = View.VISIBLE
        }else{

            view?.findViewById<RecyclerView>(ViewIds2.pendingList)?.visibility = View.VISIBLE

            view?.findViewById<TextView>(ViewIds2.emptyText)?.visibility = View.GONE

            AppLogger.log("data size "+response.data.size)
            // The server total drives both the row counter and the stop check in loadMoreItems.
            totalCount=response.total
            if (activity != null) {
                // Access type 1 hides the decision line of pending rows. It is set on every page
                // before rows are added.
                adapter?.setAccessType(if (status == "pending") 1 else 2)
                adapter?.setTotalRows(totalCount)
                adapter?.addResults(response.data)
            }
        }
    }

    class PendingListScrollListener(layoutManager: LinearLayoutManager,private val fragment: PendingRequestsFragment) :
        EndlessScrollListener(layoutManager) {

        override fun isLastPage(): Boolean {
            return fragment.isLastPage
        }

        override fun isLoading(): Boolean {
            return fragment.isLoading
        }

        override fun loadMoreItems() {

            fragment.isLoading=true

            fragment.activity?.let {
                // Loads only while fewer rows than the server total are held: 20 of 35 requests a
                // page, while 40 of 40 hides the dialog instead.
                if(fragment.adapter?.getResultCount()!! <fragment.totalCount){
                    DialogHelper.showProgressDialog(it)
                    fragment.requestNextPage()
                }else{
                    DialogHelper.hideProgressDialog()
                }
            }
        }
    }

    /**
     * The cast needs the host to be an AppCompatActivity and throws otherwise. The presenter is
     * also attached again in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.vehicle_deallocation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
