/*
 * Lists one team lead's CAs under a heading, and each row can expand into its products. The first
 * expand tap on a CA with no products hands the row to loadProducts, which asks the host.
 * updateItem lets a caller toggle a row with new data from outside. Subclasses change the heading,
 * the host check, the product loading and the CA screen through the open members.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * A team lead's CAs: the signed-in TL's, or those of the TL given. A tap opens the CA. Another
 * report's host is served by a subclass overriding the host call.
 */
open class TeamLeadListFragment : PersonListFragment<ViewDataBinding>() {

    private var listener: Listener? = null
    lateinit var caAdapter: PersonAdapter

    interface Listener {
        fun loadTlProducts(position: Int, data: DetailData)
    }

    companion object {
        fun newInstance(division: DivisionDetail?, detail: DetailData?) = withArgs(TeamLeadListFragment(), division, detail)
    }

    override fun getLayoutId(): Int = R.layout.fragment_lg_tl

    /** The heading that names the TL. */
    open val headingId = R.id.tlHeadingTxtgreen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachHost(context)
    }

    open fun attachHost(context: Context) {
        // A host without Listener stops the attach with an exception. Subclasses may override this
        // to accept any host, as TlFragment does.
        listener = context as? Listener ?: throw RuntimeException("$context must implement Listener")
    }

    open fun loadProducts(position: Int, ca: DetailData) {
        // When attachHost was overridden and stored nothing, listener is null and this call does
        // nothing.
        listener?.loadTlProducts(position, ca)
    }

    override fun setupLists(view: View) {
        view.findViewById<TextView>(headingId).text =
            detail?.user_name ?: SessionHolder.SESSION.getSession().getData()?.user_login_s
        caAdapter = personList(view.findViewById(R.id.rvCa), { position ->
            val ca = caAdapter.getItem(position)
            // Only null or empty products trigger a load. Once the row holds products, the button
            // just expands or collapses it. Example: the first tap with null products calls
            // loadProducts, and later taps toggle the row.
            if (ca.productListResponse.isNullOrEmpty()) loadProducts(position, ca) else toggle(caAdapter, position, ca)
        }, { position -> openCa(caAdapter.getItem(position)) })
    }

    override fun showHierarchy(response: HierarchyResponse) = show(caAdapter, response.CA_user_details?.user_details)

    fun updateItem(position: Int, detail: DetailData) = toggle(caAdapter, position, detail)
}
