/*
 * Fills the hooks of PersonListFragment for DSM rows: the count shown, whether products may
 * expand, the product adapter, and the screen a tap opens. The "td" argument, read through
 * testDrives, switches all of them together. showHierarchy lists the SM user details of a
 * hierarchy response. updateProducts lets the host open a row after it has fetched that row's
 * products.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.product.ProductData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * The missed-activity report of a division's sales managers (DSM), each with its missed
 * activities. A tap opens the DSM's team leads and CAs. For the test-drive-delayed report
 * (forTestDrives) the rows count delayed test drives and have no products.
 */
class MissedDsmFragment : PersonListFragment<FragmentSmListMissedActivityBinding>() {

    private var listener: DsmDetailListener? = null
    lateinit var smAdapter: PersonAdapter

    interface DsmDetailListener {
        fun onDsmSelected(position: Int, item: DetailData, leadIds: ArrayList<String>)
    }

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(MissedDsmFragment(), division, detail)

        fun forTestDrives(division: DivisionDetail?, detail: DetailData?) =
            newInstance(division, detail).apply { requireArguments().putBoolean("td", true) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_sm_list_missed_activity

    /**
     * Read from the arguments on each use. It is false when there are no arguments or no flag.
     */
    private val testDrives get() = arguments?.getBoolean("td") == true

    override val hasProducts: Boolean get() = !testDrives

    /**
     * For example, in test-drive mode a DSM row shows td_beyond3days_Count; otherwise it shows
     * missed_activities_Count.
     */
    override fun count(person: DetailData): String? = if (testDrives) person.td_beyond3days_Count else person.missed_activities_Count

    override fun products(context: Context, list: ArrayList<ProductData>): RecyclerView.Adapter<*> = ProductAdapter2(context, list)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In test-drive mode no host interface is required and listener stays null, so rows never
        // ask a host for products.
        if (!testDrives) {
            listener = context as? DsmDetailListener ?: throw RuntimeException("$context must implement DsmDetailListener")
        }
    }

    override fun setupLists(view: View) {
        view.findViewById<TextView>(R.id.headingTxt).text = division?.div_name ?: detail?.div_name
        smAdapter = personList(view.findViewById(R.id.rvSmListView), { position ->
            val sm = smAdapter.getItem(position)
            // A DSM without products is handed to the host together with leadIds. One that already
            // has products only toggles open or closed.
            if (sm.productListResponse.isNullOrEmpty()) listener?.onDsmSelected(position, sm, leadIds) else toggle(smAdapter, position, sm)
        }, { position ->
            val sm = smAdapter.getItem(position)
            // Either screen gets the DSM as its detail and no division.
            open(if (testDrives) TdSmFragment.newInstance(null, sm) else HierarchyDetailFragment.companion.newInstance(null, sm))
        })
    }

    override fun showHierarchy(response: HierarchyResponse) = show(smAdapter, response.SM_user_details?.user_details)

    fun updateProducts(position: Int, detail: DetailData) = toggle(smAdapter, position, detail)
}
