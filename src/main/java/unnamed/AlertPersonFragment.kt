/*
 * Supplies PersonListFragment with the flag read from the arguments, missed_activities_Count as
 * each person's count, and a hierarchy call routed through AlertRequests.
 */
package unnamed

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail

/**
 * The people levels of the alert report: the hierarchy asked for with the alert flag, each person
 * counting the flag's activities of the CAs below; no products.
 */
abstract class AlertPersonFragment<B : ViewDataBinding> : PersonListFragment<B>() {

    /**
     * Read from the arguments on every access. It is null when withFlag was not used, and the
     * hierarchy call then sends no flag query.
     */
    val flag: String? get() = arguments?.getString("flag")

    override val hasProducts: Boolean get() = false

    override fun count(person: DetailData): String? = person.missed_activities_Count

    /**
     * A reply goes to onHierarchyLoaded; a failure message goes to onFailure with "sm" as its
     * second argument.
     */
    override fun fetchHierarchy(request: HierarchyRequest) =
        AlertRequests.send(AlertRequests.api().hierarchy(request, flag), ::onHierarchyLoaded) { message -> onFailure(message, "sm") }

    companion object {
        /**
         * Runs withArgs first, then adds the flag to the same arguments and returns the same
         * fragment.
         */
        fun <F : AlertPersonFragment<*>> withFlag(fragment: F, flag: String?, division: DivisionDetail?, detail: DetailData?): F =
            withArgs(fragment, division, detail).apply { requireArguments().putString("flag", flag) }
    }
}
