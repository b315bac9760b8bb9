/*
 * Shows pending retail invoice cancellation requests in a paged list, lets the user select rows,
 * and submits a status change with remarks through a confirmation dialog. The status choices in
 * that dialog depend on the user's position type from the session. The first page is requested in
 * onViewCreated, and the scroll listener asks for later pages with the offset set to the current
 * item count. Presenter callbacks (onSuccess, onError, onFailure, showDocs) update the adapter and
 * the shared fields isLoading, totalRecords, request and docs. The presenter is attached in
 * onCreate, before onViewCreated triggers the first fetch.
 */
package unnamed

import unnamed.ViewIds2 as ViewIds
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Docs
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RCRequest
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailRequest
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailResponce
import com.peldera.myleadsanalytics.ui.retail_cancellation.activity.RetailCancellationDetailActivity

/**
 * Acts as the PendingView that its own presenter calls back, and as the binding host for
 * PendingBaseBinding.
 */
class PendingFragment : BaseBindingFragment<PendingBaseBinding, PendingPresenter>() , PendingView {
    /**
     * Stops the scroll listener from requesting another page while one is in flight. It is set in
     * loadMoreItems and cleared on success, on error, or when offline.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Holds total_records from the latest non-empty response; paging continues only while the
     * adapter holds fewer items than this.
     */
    private var totalRecords = 0
    private var positionType: String? = null
    /**
     * Kept across pages so that loadNextPage reuses it and changes only the offset; it stays null
     * until fetchPendingList runs.
     */
    private var request: RetailRequest? = null
    /**
     * The source of row ids on submit; showDocs replaces its contents in place.
     */
    var docs: MutableList<Docs> = ArrayList()
    var presenter = PendingPresenter()
    var selectedRowIds: MutableList<String> =ArrayList()
       /**
        * The display string last picked in the status spinner; the placeholder string counts as no
        * choice.
        */
       private var selectedStatus:String?=null
   private var adapter: CancellationInvoiceAdapter? =null
    /**
     * Only opens the dialog; the request is sent from the dialog's submit button.
     */
    override fun onSubmitClick() {
        showConfirmDialog()   
    }
    override fun onRefresh() {

    }

    override fun clearViewCache() {

    }

    // data binding variable id of the layout
    override fun getBindingVariable(): Int {
        return 67
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pending_rc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter stays null when the fragment has no activity. The listener shows the bottom
        // buttons and forwards the selection to the presenter when at least one row is selected,
        // and hides the buttons when the selection is empty.
        adapter = activity?.let {
            CancellationInvoiceAdapter(it,object : CancellationInvoiceAdapter.SelectionListener {
                override fun onSelectionChanged(rowIdList: ArrayList<Docs>) {

                    if (rowIdList.size >= 1) {
                        requireView().findViewById<LinearLayout>(R.id.mLlayoutBottomButtons).visibility = View.VISIBLE
                        presenter.updateSelectedDocs(rowIdList)
                    } else
                        requireView().findViewById<LinearLayout>(R.id.mLlayoutBottomButtons).visibility = View.GONE
                }

                // Opens the detail screen with the tapped doc, the total count text and the fixed
                // status "pending" as extras.
                override fun onItemAction(position: Int, data: Docs,totalCount:CharSequence?) {
                    val intent =  Intent(it, RetailCancellationDetailActivity::class.java)
            
                   
                    intent.putExtra("data",data)
                    intent.putExtra("totalcount",totalCount)
                    intent.putExtra("status","pending")
                    activity?.startActivity(intent)
                }
            })
        }
        val userData = SessionHolder.getInstance().getUserData()
        userData?.postn_type_cd?.let {
            positionType=it
        }
        // Without an activity the layout manager is null, so no scroll listener is added and only
        // the first page loads.
        val layoutManager = activity?.let { LinearLayoutManager(it) }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvPending_requests)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvPending_requests)?.adapter = adapter
        // The first page is requested before the scroll listener is attached.
        fetchPendingList()
        if (layoutManager != null) {
            requireView().findViewById<RecyclerView>(R.id.rvPending_requests)?.addOnScrollListener(object :
                EndlessScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return this@PendingFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@PendingFragment.isLoading
                }

                override fun loadMoreItems() {
                    this@PendingFragment.isLoading = true
                    // Example: with totalRecords 25 and 20 items shown, loadNextPage sends offset
                    // 20.
                    if(adapter!!.getListSize()<totalRecords){
                        loadNextPage()
                    }


                }
            })
        }
    }


    override fun getViewModel(): PendingPresenter =
        presenter

    /**
     * The no-records view appears only if nothing has been loaded yet, so a failed later page
     * keeps the rows already shown.
     */
    override fun onError(throwable: String) {
        DialogHelper.instance.hideProgressDialog()
        isLoading = false
        if ((adapter?.getListSize() ?: 0) == 0) {
            (view?.findViewById<TextView>(R.id.vd_norecords))?.visibility = View.VISIBLE
        }
        activity?.let {
            DialogHelper.instance.showToast(
              it,
                throwable
            )
        }
    }

    /**
     * Clears all rows first, so the reload started from the alert's OK button begins from an empty
     * list.
     */
    override fun onFailure(msg: String) {
        DialogHelper.instance.hideProgressDialog()
        adapter?.clearItems()
        showAlert(msg)
    }


    /**
     * Builds a fresh request for the first page (0 and 10 as its last two arguments) using the
     * login from the session, then replaces any previous request.
     */
    private fun fetchPendingList() {
        val userData = SessionHolder.getInstance().getUserData()
        val login = userData?.user_login_s.toString()
        request = RetailRequest("pending",login,0, 10)
        activity?.let {
            DialogHelper.instance.showProgressDialog(it)
        }
        presenter.fetchRetailList(request)

    }
    /**
     * The offset is taken from the adapter's item count, so pages append without overlap. When
     * offline, isLoading is reset so that a later scroll can retry.
     */
    private fun loadNextPage(){
        AppLogger.instance.log("bv load call")
        activity?.let {
            if (NetworkUtils.instance.isOnline(it)) {
                request.let {
                    it?.setOffset(adapter!!.getListSize())
                }
                DialogHelper.instance.showProgressDialog(it)
                presenter.fetchRetailList(request)
            } else {
                isLoading = false
            }
        }
    }

    /**
     * Shows the progress dialog and hands the request to the presenter; the result comes back
     * through the view callbacks.
     */
    fun submitCancellation(ridList:List<String>,status:String,remarks:String){
        AppLogger.instance.debug("bv ridlist:$ridList")
        AppLogger.instance.debug("bv ridlist:${ridList.distinct().toMutableList().toString()}")
         // Duplicate row ids are dropped before the request is built. selectedRowIds is rebuilt
         // from docs on each submit click.
         val request = RCRequest(ridList.distinct().toMutableList(), status, remarks)
          activity?.let {
              DialogHelper.instance.showProgressDialog(it)
          }
        presenter.cancelRetailInvoices(request)
    }



    /**
     * Appends non-empty pages to the adapter and refreshes totalRecords. A null or empty docs list
     * switches to the no-records view.
     */
    private fun handleResponse(responce: RetailResponce){
        isLoading = false
         if(!responce.docs.isNullOrEmpty()) {
             view?.findViewById<RecyclerView>(R.id.rvPending_requests)?.visibility = View.VISIBLE
             view?.findViewById<TextView>(R.id.vd_norecords)?.visibility = View.GONE
             AppLogger.instance.debug("data size ${responce.docs.size}")
             responce.apply {
                 totalRecords = this.total_records
             }


                     activity?.let {
                         adapter?.setViewMode(1)
                         adapter?.setTotalCount(totalRecords)
                         adapter?.addItems(responce.docs)
                     }

         }
         else{
             view?.findViewById<RecyclerView>(R.id.rvPending_requests)?.visibility = View.GONE
             view?.findViewById<TextView>(R.id.vd_norecords)?.visibility = View.VISIBLE
         }
    }
    override fun onSuccess(responseData: RetailResponce) {
            DialogHelper.instance.hideProgressDialog()
           handleResponse(responseData)
    }
    /**
     * The presenter must be attached here because onViewCreated fetches right away. This assumes
     * the host is an AppCompatActivity, since the cast is unchecked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = getString(R.string.retail_invoice_cancellation)
    }



    override fun onComplete() {}

    override fun onEmpty() {}

    /**
     * The submit button sends every id in docs, not only rows ticked in the adapter. It sends them
     * only when a real status is chosen and there are 1 to 10 ids.
     */
    private fun showConfirmDialog() {
        val dialog = activity?.let { Dialog(it) } ?: return
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.confirm_submission)
        dialog.findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
                dialog.dismiss()
        }
          dialog.findViewById<Button>(ViewIds.submitButton).setOnClickListener {
              // Index 0 of every list is the selectstatus placeholder, so picking it is treated
              // the same as picking nothing.
              if(! (selectedStatus==null||selectedStatus==getString(R.string.selectstatus))){
                  selectedRowIds.clear()
                  for(doc in docs){
                      selectedRowIds.add(doc.ROW_ID.toString())
                  }
                  if(selectedRowIds.size>0){
                      // Example: 12 ids in docs shows the limit toast and sends nothing; the
                      // dialog is dismissed either way.
                      if(selectedRowIds.size<=10){
                          submitCancellation(selectedRowIds,selectedStatus!!,dialog.findViewById<EditText>(ViewIds.remarksInput).text.toString())
                      }
                      else
                          DialogHelper.instance.showToast(requireContext(),getString(R.string.limitexcid))

                  }
                  dialog.dismiss()
              }else
                  DialogHelper.instance.showToast(requireContext(),getString(R.string.selectstatus))
          }


        // All three lists share the placeholder, Rejected and Need_Modification, and differ in
        // their third entry by role.
        val statusList:MutableList<String> = mutableListOf()

        val  statusListZonal:MutableList<String> = mutableListOf()

        val  statusListNSH:MutableList<String> = mutableListOf()

        statusList.add(getString(R.string.selectstatus))
        statusList.add(getString(R.string.Rejected))
        statusList.add(getString(R.string.Sent_to_ZM_Approval))
        statusList.add(getString(R.string.Need_Modification))



        statusListZonal.add(getString(R.string.selectstatus))
        statusListZonal.add(getString(R.string.Rejected))
        statusListZonal.add(getString(R.string.Sent_to_NSH))
        statusListZonal.add(getString(R.string.Need_Modification))


        statusListNSH.add(getString(R.string.selectstatus))
        statusListNSH.add(getString(R.string.Rejected))
        statusListNSH.add(getString(R.string.approved))
        statusListNSH.add(getString(R.string.Need_Modification))




        val rmAdapter = activity?.let {
            StatusSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                statusList
            )
        }

        val zonalAdapter = activity?.let {
            StatusSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                statusListZonal
            )
        }


        val nshAdapter = activity?.let {
            StatusSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                statusListNSH
            )
        }

      // Plain RM and ZM types share lists with their "EMRG MKT" forms; SHQ gets the list
      // containing approved.
      if (positionType == HierarchyRole.RM.name || positionType == "EMRG MKT RM") {
            dialog.findViewById<AppCompatSpinner>(ViewIds.statusSpinner).adapter = rmAdapter
        }else  if (positionType == HierarchyRole.ZM.name || positionType == "EMRG MKT ZM") {
          dialog.findViewById<AppCompatSpinner>(ViewIds.statusSpinner).adapter = zonalAdapter
      }else  if (positionType == HierarchyRole.SHQ.name) {
          dialog.findViewById<AppCompatSpinner>(ViewIds.statusSpinner).adapter = nshAdapter
      }
        dialog.findViewById<AppCompatSpinner>(ViewIds.statusSpinner).dropDownWidth=800
        dialog.findViewById<AppCompatSpinner>(ViewIds.statusSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // pos indexes the list chosen here, so this branch must stay in step with the adapter
            // branch above or the wrong status is read.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                if (positionType == HierarchyRole.RM.name || positionType == "EMRG MKT RM") {
                    selectedStatus = statusList[pos]}
                else  if (positionType == HierarchyRole.ZM.name || positionType == "EMRG MKT ZM") {
                    selectedStatus = statusListZonal[pos]
                }
                else  if (positionType == HierarchyRole.SHQ.name) {
                    selectedStatus = statusListNSH[pos]
                }
                // The background only signals readiness; a click without a status still reaches
                // the handler and shows the selectstatus toast.
                dialog.findViewById<Button>(ViewIds.submitButton).setBackgroundResource(if(!(selectedStatus==null||selectedStatus==getString(R.string.selectstatus))) R.drawable.blue_btn else  R.drawable.graybtn)
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
    /**
     * On OK it reloads the first page and clears docs, selectedRowIds and the bottom buttons, so
     * no stale selection survives a failure.
     */
    private fun showAlert(message: String) {

        activity?.let {

            val builder = AlertDialog.Builder(it)
            builder.setMessage(message)
            builder.setPositiveButton(
                "OK"
            ) { dialog, id ->

                fetchPendingList()
                dialog.cancel()
                dialog.dismiss()
                docs.clear()
                selectedRowIds.clear()
                view?.findViewById<LinearLayout>(R.id.mLlayoutBottomButtons)?.visibility = View.GONE

            }

            builder.create()
            builder.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Fills docs in place rather than reassigning it, so any existing reference to the list sees
     * the new items.
     */
    override fun showDocs(docs1: ArrayList<Docs>) {
        docs.clear()
        docs.addAll(docs1)
    }

}
