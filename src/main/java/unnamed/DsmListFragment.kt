/*
 * Lists a division's sales managers and loads each one's products only on demand. The first row
 * action on a manager with no product list goes to the host Listener with the row position and the
 * fragment's lead ids. The host later calls updateItem with the filled record to toggle that row.
 * onAttach must find a Listener unless a subclass overrides attachHost.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * The sales managers (DSM) of a division; a tap opens the SM's team. Another report's host is
 * served by a subclass overriding the host call and the SM screen.
 */
open class DsmListFragment : PersonListFragment<ViewDataBinding>() {

    private var listener: Listener? = null
    lateinit var smAdapter: PersonAdapter

    interface Listener {
        fun loadDsmProducts(position: Int, data: DetailData, leadIds: ArrayList<String>)
    }

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(DsmListFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sm_list_lg

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHost(context)
    }

    open fun attachHost(context: Context) {
        // A host that does not implement Listener fails at attach time with a RuntimeException
        // naming it, not later at the first product request.
        listener = context as? Listener ?: throw RuntimeException("$context must implement Listener")
    }

    open fun loadProducts(position: Int, sm: DetailData) {
        listener?.loadDsmProducts(position, sm, leadIds)
    }

    open fun salesManager(sm: DetailData): Fragment = DealerDetailFragment.newInstance(division, sm)

    override fun setupLists(view: View) {
        smAdapter = personList(view.findViewById(R.id.rvSmListView), { position ->
            val sm = smAdapter.getItem(position)
            // A manager whose product list is non-empty is toggled locally without asking the host
            // again. A null or empty list triggers a load instead.
            if (sm.productListResponse.isNullOrEmpty()) loadProducts(position, sm) else toggle(smAdapter, position, sm)
        }, { position -> open(salesManager(smAdapter.getItem(position))) })
    }

    override fun showHierarchy(response: HierarchyResponse) = show(smAdapter, response.SM_user_details?.user_details)

    fun updateItem(position: Int, detail: DetailData) = toggle(smAdapter, position, detail)
}
