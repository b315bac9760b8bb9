/*
 * Plugs CA rows into PersonListFragment: the count column, whether products expand, the product
 * adapter, and what a tap opens. All of these are switched by the "td" argument through
 * testDrives. The host gets products for a CA through TlDetailListener and passes them back
 * through updateProducts.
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
 * The missed-activity report of a team lead's CAs (the signed-in TL's, or those of the TL given),
 * each with its missed activities. A tap opens the CA's missed follow-ups. For the
 * test-drive-delayed report (forTestDrives) the rows count delayed test drives and have no
 * products.
 */
class MissedTlFragment : PersonListFragment<FragmentMaTlBinding>() {

    private var listener: TlDetailListener? = null
    lateinit var caAdapter: PersonAdapter

    interface TlDetailListener {
        fun onTlSelected(position: Int, item: DetailData)
    }

    /** The test-drive-delayed host. */
    interface TdListener

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(MissedTlFragment(), division, detail)

        fun forTestDrives(division: DivisionDetail?, detail: DetailData?) =
            newInstance(division, detail).apply { requireArguments().putBoolean("td", true) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ma_tl

    /**
     * Read from the arguments each time it is used. It is false when the flag or the arguments are
     * missing.
     */
    private val testDrives get() = arguments?.getBoolean("td") == true

    override val hasProducts: Boolean get() = !testDrives

    /**
     * For example, a CA row shows td_beyond3days_Count in test-drive mode and
     * missed_activities_Count otherwise.
     */
    override fun count(person: DetailData): String? = if (testDrives) person.td_beyond3days_Count else person.missed_activities_Count

    override fun products(context: Context, list: ArrayList<ProductData>): RecyclerView.Adapter<*> = ProductAdapter2(context, list)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // TdListener has no methods, so in test-drive mode the host only has to implement it, and
        // listener stays null.
        if (testDrives) {
            if (context !is TdListener) throw RuntimeException("$context must implement TdListener")
        } else {
            listener = context as? TlDetailListener ?: throw RuntimeException("$context must implement TlDetailListener")
        }
    }

    override fun setupLists(view: View) {
        // The given detail's user_name is used, or the signed-in login when there is no detail or
        // no name.
        view.findViewById<TextView>(R.id.headingTxt).text =
            detail?.user_name ?: SessionHolder.SESSION.getSession().getData()?.user_login_s
        // A CA without products goes to the host; one with products toggles. The second lambda
        // opens CaDetailFragment with the CA and the mode flag.
        caAdapter = personList(view.findViewById(R.id.rvCa), { position ->
            val ca = caAdapter.getItem(position)
            if (ca.productListResponse.isNullOrEmpty()) listener?.onTlSelected(position, ca) else toggle(caAdapter, position, ca)
        }, { position -> open(CaDetailFragment.companion.newInstance(caAdapter.getItem(position), testDrives)) })
    }

    /**
     * A response without CA_user_details passes null on to show.
     */
    override fun showHierarchy(response: HierarchyResponse) = show(caAdapter, response.CA_user_details?.user_details)

    fun updateProducts(position: Int, detail: DetailData) = toggle(caAdapter, position, detail)
}
