package unnamed

import android.content.Context
import android.view.View
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/** The sales managers (DSM) of a division; a tap opens the SM's team. */
class DsmListFragment : PersonListFragment<FragmentSmListLgBinding>() {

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
        listener = context as? Listener ?: throw RuntimeException("$context must implement Listener")
    }

    override fun setupLists(view: View) {
        smAdapter = personList(view.findViewById(R.id.rvSmListView), { position ->
            val sm = smAdapter.getItem(position)
            if (sm.productListResponse.isNullOrEmpty()) listener?.loadDsmProducts(position, sm, leadIds) else toggle(smAdapter, position, sm)
        }, { position -> open(DealerDetailFragment.newInstance(division, smAdapter.getItem(position))) })
    }

    override fun showHierarchy(response: HierarchyResponse) = show(smAdapter, response.SM_user_details?.user_details)

    fun updateItem(position: Int, detail: DetailData) = toggle(smAdapter, position, detail)
}
