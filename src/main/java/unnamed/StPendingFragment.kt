/*
 * Paged list of stock transfer orders for one status. onViewCreated wires the adapter and an
 * endless-scroll listener, then sends the first request with offset 0 and page size 10. Each
 * response appends rows to StockTransferAdapter and updates the total. The scroll listener reuses
 * the same STRequest, with its offset set to the rows already loaded. The loading flag is set
 * before every request and cleared in onResponse or onErrorServer, so no second page is asked for
 * while one is pending.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.stocktransfer.STData
import com.peldera.myleadsanalytics.data.api.stocktransfer.STRequest
import com.peldera.myleadsanalytics.data.api.stocktransfer.STResponse
import com.peldera.myleadsanalytics.ui.stock_transfer.activity.StockTransferDetailsActivity

/**
 * The stock-transfer tab of pending orders, in pages of 10; a row opens the detail with the tab's
 * status. SubmittedFragment shows the decided ones.
 */
open class StPendingFragment : BaseBindingFragment<FragmentStckTransferPendingReqBinding, FollowUpViewModel>(), StockTransferView {
    /**
     * Subclasses override this to reuse the whole screen for another status; it goes into the
     * request and into the detail intent.
     */
    open val status = "pending"
    private val presenter = FollowUpViewModel()
    private var request: STRequest? = null
    private var loading = false
    private var totalRecords = 0
    private var adapter: StockTransferAdapter? = null

    override fun getBindingVariable() = 0

    override fun getLayoutId() = R.layout.fragment_stck_transfer_pending_req

    override fun getViewModel() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        adapter = StockTransferAdapter(requireContext()) { data: STData, totalCount: String ->
            val intent = Intent(requireContext(), StockTransferDetailsActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("status", status)
            intent.putExtra("totalcount", totalCount)
            startActivity(intent)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        val list = view.findViewById<RecyclerView>(R.id.stTransferList)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun loadMoreItems() {
                request?.let {
                    loading = true
                    // The offset equals the rows already shown; for example, after two pages of 10
                    // the next request starts at offset 20.
                    it.offset = adapter!!.itemCount
                    presenter.fetchStockTransfers(it)
                }
            }

            // Paging stops once the adapter holds total_records rows. Before the first response
            // totalRecords is 0, so this also reads as the last page.
            override fun isLastPage() = adapter!!.itemCount >= totalRecords

            override fun isLoading() = loading
        })
        request = STRequest(SessionHolder.getInstance().getUserData()?.user_login_s, status, 0, 10)
        loading = true
        DialogHelper.instance.showProgressDialog(requireActivity())
        presenter.fetchStockTransfers(request!!)
    }

    override fun onResponse(responseData: STResponse) {
        DialogHelper.instance.hideProgressDialog()
        loading = false
        totalRecords = responseData.total_records
        adapter?.addItems(responseData.docs.orEmpty(), totalRecords)
        // This is checked after adding, so the no-records text shows only when every page so far
        // came back empty.
        val empty = adapter?.itemCount == 0
        view?.findViewById<TextView>(R.id.stNoRecords)?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onErrorServer(str: String) {
        DialogHelper.instance.hideProgressDialog()
        loading = false
        DialogHelper.instance.showToast(requireContext(), str)
    }

    override fun onPendingSelected() {
    }

    override fun onSubmittedSelected() {
    }
}
