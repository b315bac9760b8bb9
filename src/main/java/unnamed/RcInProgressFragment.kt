/*
 * Shows one status of retail-cancellation requests as a paged, read-only list. onViewCreated
 * attaches the presenter, builds the adapter and scroll listener, and asks for the first page.
 * onSuccess appends each answer, and scrolling near the end asks for the next page starting at the
 * loaded count. The loading flag and totalRecords, both updated from answers, decide whether the
 * listener may ask again. Subclasses change status, detailStatus and layout to show another tab
 * with the same code.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Docs
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailRequest
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailResponce
import com.peldera.myleadsanalytics.ui.retail_cancellation.activity.RetailCancellationDetailActivity

/**
 * The retail-cancellation tab of requests that moved past the user and wait for a later stage,
 * read-only, in pages of 10; a row opens the detail. RcSubmittedFragment shows the decided ones.
 */
open class RcInProgressFragment : BaseBindingFragment<PendingBaseBinding, PendingPresenter>(), PendingView {
    /** The list asked of the server, and the status the detail screen is opened with. */
    open val status = "inprogress"
    /**
     * Differs from status only in letter case; this is the value the detail screen receives.
     */
    open val detailStatus = "Inprogress"
    open val layout = R.layout.fragment_inprogress_ric
    private val presenter = PendingPresenter()
    private var request: RetailRequest? = null
    private var loading = false
    /**
     * Stays zero until the first answer, so isLastPage holds and no second page is requested
     * before the first page arrives.
     */
    private var totalRecords = 0
    private var adapter: CancellationInvoiceAdapter? = null

    override fun getBindingVariable() = 67

    override fun getLayoutId() = layout

    override fun getViewModel() = presenter

    override fun clearViewCache() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        adapter = CancellationInvoiceAdapter(requireContext(), object : CancellationInvoiceAdapter.SelectionListener {
            // Selections are ignored, which keeps this tab read-only.
            override fun onSelectionChanged(selected: ArrayList<Docs>) {
            }

            override fun onItemAction(action: Int, jobCard: Docs, index: CharSequence?) {
                val intent = Intent(requireContext(), RetailCancellationDetailActivity::class.java)
                intent.putExtra("data", jobCard)
                // Passes the tapped row's counter text along with the row and the status.
                intent.putExtra("totalcount", index)
                intent.putExtra("status", detailStatus)
                startActivity(intent)
            }
        })
        adapter?.setViewMode(2)
        val layoutManager = LinearLayoutManager(requireContext())
        val list = view.findViewById<RecyclerView>(R.id.rvPending_requests)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun loadMoreItems() {
                request?.let {
                    loading = true
                    // The offset is the loaded count, so after two pages of 10 the next request
                    // starts at 20. The same request object is reused with only its offset
                    // changed.
                    it.setOffset(adapter!!.getListSize())
                    presenter.fetchRetailList(it)
                }
            }

            // With 23 records, loading stops once 23 rows are in the adapter.
            override fun isLastPage() = adapter!!.getListSize() >= totalRecords

            override fun isLoading() = loading
        })
        // Starts at offset 0 with 10 rows per page; a missing session user gives a null login.
        request = RetailRequest(status, SessionHolder.getInstance().getUserData()?.user_login_s, 0, 10)
        // Set before sending, so the scroll listener cannot start a second load in the meantime.
        loading = true
        DialogHelper.instance.showProgressDialog(requireActivity())
        presenter.fetchRetailList(request)
    }

    override fun onSuccess(responseData: RetailResponce) {
        DialogHelper.instance.hideProgressDialog()
        loading = false
        totalRecords = responseData.total_records
        adapter?.setTotalCount(totalRecords)
        // A null docs list appends nothing but still updates the counters.
        adapter?.addItems(responseData.docs.orEmpty())
        val empty = adapter?.getListSize() == 0
        // The no-records text shows only when nothing has been loaded at all.
        view?.findViewById<TextView>(R.id.vd_norecords)?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onError(throwable: String) {
        DialogHelper.instance.hideProgressDialog()
        // Clearing the flag lets the next scroll retry with the same offset.
        loading = false
        DialogHelper.instance.showToast(requireContext(), throwable)
    }
}
