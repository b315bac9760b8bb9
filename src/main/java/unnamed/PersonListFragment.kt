/*
 * Base screen for one people level of a report drill-down. It reads the division or person it was
 * opened for, asks HierarchyPresenter for the people below, and hands the answer to the subclass.
 * Subclasses build their lists in setupLists, usually through personList, and draw the answer in
 * showHierarchy with show, toggle and openCa. The overridable count, products, hasProducts and
 * caScreen let a report change rows and the CA target without touching the loading path. onCreate
 * attaches the presenter and reads the arguments, and onViewCreated sets up the lists before the
 * request goes out.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse
import com.peldera.myleadsanalytics.data.api.product.ProductData
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * The people levels of a report's drill-down (DSM list, SM screen, TL screen): the people below a
 * division (DivisionDetail) or below one person of it (DetailData), loaded through
 * HierarchyPresenter and shown with PersonAdapter.
 */
abstract class PersonListFragment<B : ViewDataBinding> : BaseBindingFragment<B, HierarchyPresenter>(), HierarchyView {

    private val presenter = HierarchyPresenter()
    /**
     * Filled from the arguments in onCreate. A screen opened for a person has detail set, and
     * either field can be null because withArgs accepts nulls.
     */
    var division: DivisionDetail? = null
    var detail: DetailData? = null
    /**
     * The lead ids of the last answer, replaced on each load and empty when the answer has none.
     */
    var leadIds: ArrayList<String> = ArrayList()

    override fun getBindingVariable(): Int = 0

    override fun getViewModel(): HierarchyPresenter = presenter

    /** The report's count shown for a person. */
    open fun count(person: DetailData): String? = person.livegreen_opty_Count

    /** The adapter of an expanded person's products. */
    open fun products(context: Context, list: ArrayList<ProductData>): RecyclerView.Adapter<*> = ProductAdapter(context, list)

    /** Whether the report has products to show under a person. */
    open val hasProducts = true

    abstract fun setupLists(view: View)

    abstract fun showHierarchy(response: HierarchyResponse)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached once per fragment instance, before any request is sent.
        presenter.attachView(this)
        // Reads the keys that withArgs writes; a missing argument leaves the field null.
        division = arguments?.getSerializable("param1") as DivisionDetail?
        detail = arguments?.getSerializable("param2") as DetailData?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are set up first so that showHierarchy has adapters to fill when the answer
        // comes.
        setupLists(view)
        requestHierarchy()
    }

    private fun requestHierarchy() {
        // Without an activity, nothing is sent and no progress dialog is shown.
        val activity = activity ?: return
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.showToast(activity, getString(R.string.action_check_network))
            return
        }
        DialogHelper.showProgressDialog(activity)
        val data = SessionHolder.SESSION.getSession().getData()
        // If the session data is null, toString turns it into the string "null". The division id
        // comes from division when it is given, otherwise from detail. position_id comes only from
        // detail, so a division-level screen sends null.
        fetchHierarchy(HierarchyRequest("com.peldera.myleadsanalytics", data?.user_login_s.toString(),
            data?.postn_type_cd.toString(), division?.div_id ?: detail?.div_id, detail?.position_id))
    }

    /** Sends the hierarchy request; the answer comes back to onHierarchyLoaded or onFailure. */
    open fun fetchHierarchy(request: HierarchyRequest) = presenter.fetchHierarchy(request)

    override fun onHierarchyLoaded(response: HierarchyResponse) {
        DialogHelper.hideProgressDialog()
        leadIds = response.lead_id_list ?: ArrayList()
        // The answer can arrive after the view is gone; the lead ids are still stored, but nothing
        // is drawn.
        if (view != null) showHierarchy(response)
    }

    override fun onFailure(message: String, source: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, message)
        // The no-data text is shown only if a current view exists and contains that id.
        view?.findViewById<TextView>(R.id.txtNoData)?.visibility = View.VISIBLE
    }

    fun personList(list: RecyclerView, onExpand: (Int) -> Unit, onOpen: (Int) -> Unit): PersonAdapter {
        list.layoutManager = LinearLayoutManager(activity)
        // count and products are passed as function references, so a subclass's overrides apply to
        // every row.
        val adapter = PersonAdapter(requireContext(), ::count, onExpand, onOpen, hasProducts, ::products)
        list.adapter = adapter
        return adapter
    }

    /** Shows the people, or the no-data text when there are none. */
    fun show(adapter: PersonAdapter, people: List<DetailData>?) {
        // Adds to whatever the adapter already holds without clearing earlier rows. Once shown,
        // the no-data text is never hidden here.
        if (people.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
        } else {
            adapter.addItems(people)
        }
    }

    /** Flips the row open or closed and redraws it. */
    fun toggle(adapter: PersonAdapter, position: Int, person: DetailData) {
        // The flag is flipped on the object that is passed in; updateItem then stores that object
        // at the position and redraws that row.
        person.isExpand = !person.isExpand
        adapter.updateItem(position, person)
    }

    /** The report's CA screen; a report without one leaves the CA rows inert. */
    open fun caScreen(ca: DetailData): Fragment? = LiveGreenFormFragment.newInstance(ca)

    fun openCa(ca: DetailData) {
        caScreen(ca)?.let { open(it) }
    }

    fun open(fragment: Fragment) {
        DialogHelper.replaceFragment(parentFragmentManager, fragment, true)
    }

    companion object {
        /**
         * Stores division under "param1" and detail under "param2", the keys onCreate reads back,
         * and returns the same fragment so calls can be chained.
         */
        fun <F : PersonListFragment<*>> withArgs(fragment: F, division: DivisionDetail?, detail: DetailData?): F {
            val args = Bundle()
            args.putSerializable("param1", division)
            args.putSerializable("param2", detail)
            fragment.arguments = args
            return fragment
        }
    }
}
