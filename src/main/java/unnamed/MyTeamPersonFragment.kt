/*
 * Specializes PersonListFragment by turning off products and replacing each person's count with
 * achieved-over-target for both form kinds.
 */
package unnamed

import androidx.databinding.ViewDataBinding
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData

/**
 * The people levels of the my-team report: each person with the team's green and yellow forms
 * achieved against target this month, and a call icon for the contact actions; no products.
 */
abstract class MyTeamPersonFragment<B : ViewDataBinding> : PersonListFragment<B>() {

    override val hasProducts: Boolean get() = false

    /**
     * Missing values print as 0, so 3 GF achieved of 10 with no YF data gives "GF 3/10  YF 0/0".
     */
    override fun count(person: DetailData): String? =
        "GF ${person.gf_achieved ?: 0}/${person.gf_target ?: 0}  YF ${person.yf_achieved ?: 0}/${person.yf_target ?: 0}"
}
