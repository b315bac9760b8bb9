/*
 * Shows a list of retail divisions and opens the next drill-down screen when one is tapped. The
 * arguments pick the source: newInstance stores a dealer code String under param1, and
 * onViewCreated then asks DivisionViewModel for divisions, which come back through
 * onDivisionsLoaded or onError. newInstanceWithDivisions stores a list instead, and that list is
 * shown at once with no request. setFallbackUserLogin must run before onViewCreated for its login
 * to reach the request. The tap handler reads the row from the adapter and picks the target screen
 * from the session's position type.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

/**
 * The retail (MTD) divisions: a dealer's, asked from the server (for the manager set through
 * setFallbackUserLogin), or the list given. A tap opens the TL screen for a TL, the SM screen for a
 * DSM and the DSM list for DAM, DP, DGM and RM; as in the other booking reports, zone and
 * headquarters users stop at the divisions.
 */
class RetailDivisionFragment : BaseBindingFragment<ViewDataBinding, DivisionViewModel>(), DivisionView2 {

    /**
     * One object serves both as getViewModel's result and as the one that fetches divisions for
     * this fragment.
     */
    private val presenter = DivisionViewModel()
    /**
     * Set only by setFallbackUserLogin. The field does not survive re-creation of the fragment,
     * which is why the same value is also copied into the arguments as loginId.
     */
    private var fallbackUserLogin: String? = null
    /**
     * Assigned in onViewCreated. The tap lambda reads it, so taps can only reach it after that
     * point.
     */
    private lateinit var adapter: DivisionListAdapter4

    companion object {
        fun newInstance(dealerCode: String): RetailDivisionFragment = create(dealerCode)

        fun newInstanceWithDivisions(divisions: List<DivisionDetail>): RetailDivisionFragment = create(divisions as Serializable)

        /**
         * Both factories share the key param1. onViewCreated tells the two modes apart by whether
         * the stored value is a String.
         */
        private fun create(param: Serializable): RetailDivisionFragment {
            val fragment = RetailDivisionFragment()
            fragment.arguments = Bundle().apply { putSerializable("param1", param) }
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_booking_retail_division

    override fun getViewModel(): DivisionViewModel = presenter

    fun setFallbackUserLogin(value: String?) {
        fallbackUserLogin = value
        // Creates the arguments bundle when none exists, so the login can be kept even on a
        // fragment built without a factory. A null value clears only the field, not a loginId
        // already stored.
        if (value != null) (arguments ?: Bundle().also { arguments = it }).putString("loginId", value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val list: RecyclerView = view.findViewById(R.id.rvDivisionList)
        list.layoutManager = LinearLayoutManager(activity)
        adapter = DivisionListAdapter4(requireContext()) { position -> open(adapter.getItem(position)) }
        list.adapter = adapter
        // A type check, not a flag, picks the mode: a String is a dealer code to fetch for, and
        // anything else, including null, is treated as a ready list.
        val param = arguments?.getSerializable("param1")
        if (param is String) {
            // With no attached activity nothing is fetched and the list stays as it is.
            val activity = activity ?: return
            // When offline it toasts and stops before the progress dialog is shown, so there is
            // nothing to hide.
            if (!NetworkUtils.isConnected(activity)) {
                DialogHelper.showToast(activity, getString(R.string.action_check_network))
                return
            }
            DialogHelper.showProgressDialog(activity)
            val data = SessionHolder.SESSION.getSession().getData()
            // The login is chosen in order: the field from setFallbackUserLogin, then loginId from
            // the arguments, then the signed-in user's login. The request also carries the user's
            // position type, the dealer code and the retail_mtd report key.
            presenter.fetchDivisions(DivisionRequest("com.peldera.myleadsanalytics", fallbackUserLogin ?: arguments?.getString("loginId") ?: data?.user_login_s.toString(),
                data?.postn_type_cd.toString(), param, "retail_mtd"))
        } else {
            // A null param, as when there are no arguments, reaches show as null and only shows
            // the no-data text.
            @Suppress("UNCHECKED_CAST")
            show(param as List<DivisionDetail>?)
        }
    }

    private fun open(division: DivisionDetail) {
        // Only the signed-in user's position type picks the target, not anything in the row. Any
        // other role, or no session data, makes the tap do nothing.
        val fragment = when (SessionHolder.SESSION.getSession().getData()?.postn_type_cd) {
            HierarchyRole.TL.name -> DivisionDetailFragment.newInstance(division, null)
            HierarchyRole.DSM.name -> DsmDivisionFragment.newInstance(division, null)
            HierarchyRole.DAM.name, HierarchyRole.DP.name, HierarchyRole.DGM.name, HierarchyRole.RM.name, "EMRG MKT RM" ->
                ManagerDivisionFragment.newInstance(division, null)
            else -> return
        }
        DialogHelper.replaceFragment(parentFragmentManager, fragment, true)
    }

    private fun show(divisions: List<DivisionDetail>?) {
        // Null or empty shows the no-data text and leaves the adapter as it was. Otherwise the
        // text is hidden and the list goes to setItems.
        requireView().findViewById<TextView>(R.id.tvNoData).visibility = if (divisions.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!divisions.isNullOrEmpty()) adapter.setItems(divisions)
    }

    override fun onDivisionsLoaded(responseData: DivisionResponse) {
        DialogHelper.hideProgressDialog()
        // The reply can arrive after the view is gone. show calls requireView, so it is skipped
        // then, while the progress dialog is still hidden.
        if (view != null) show(responseData.division_details)
    }

    override fun onError(throwable: String) {
        DialogHelper.hideProgressDialog()
        DialogHelper.showToast(activity, throwable)
        // The null-aware calls mean an error that arrives after the view is destroyed skips the
        // view update.
        view?.findViewById<TextView>(R.id.tvNoData)?.visibility = View.VISIBLE
    }
}
