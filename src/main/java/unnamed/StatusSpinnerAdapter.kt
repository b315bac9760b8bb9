package unnamed

import android.content.Context
import android.widget.ArrayAdapter

/**
 * A plain string list for the search dropdowns and spinners.
 */
class StatusSpinnerAdapter(context: Context?, resource: Int, items: List<String>) :
    ArrayAdapter<String>(context!!, resource, items)
