/*
 * Shows device access rows in a RecyclerView. It lets the user select up to ten rows with
 * checkboxes and reports the selection and card taps to an AccessListener. Each row's selection
 * lives in its Result.ischeck flag, and a checkbox tap rebuilds selectedItems from those flags.
 * Which fields and checkboxes are visible depends on displayMode and on the position type read
 * from the session at bind time. Call setDisplayMode and setTotalCount before rows are bound,
 * because neither triggers a redraw.
 */
package unnamed

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.manpower_access.Result

class DeviceAccessAdapter(
    private val context: Context,
    private var listener: AccessListener
) : RecyclerView.Adapter<DeviceAccessAdapter.AccessViewHolder>() {

    interface AccessListener {
        fun onItemClicked(position: Int, result: Result, text: CharSequence?)
        fun onSelectionChanged(selected: ArrayList<Result>)
    }

    /**
     * Cleared together with the selection in clearItems; the selection itself is tracked in
     * Result.ischeck.
     */
    private val checkedStates = SparseBooleanArray()
    /**
     * Backing rows; their order defines adapter positions, and addItems appends to it, so
     * successive loads accumulate.
     */
    private val responseData = ArrayList<Result>()
    /**
     * The same instance is handed to onSelectionChanged each time and is cleared and refilled in
     * place, so a listener that keeps the reference sees later changes.
     */
    private val selectedItems = ArrayList<Result>()
    /**
     * Only 1 and 2 have their own rules; any other value shows the submission fields with the
     * checkbox hidden.
     */
    private var displayMode: Int = 0
    /**
     * Copied from the session during binding and only overwritten by a non-null value, so it keeps
     * the last value seen.
     */
    private var postnTypeCd: String? = null
    /**
     * Denominator of the row counter, independent of how many rows are loaded; the 3rd row of 25
     * shows "3/25".
     */
    private var totalCount = 0

    /**
     * Views are looked up once per holder and kept nullable, and every binding call goes through a
     * safe call.
     */
    inner class AccessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var actionTypeView: TextView? = null
        private var divisionView: TextView? = null
        private var employeeNameView: TextView? = null
        private var employeeIdView: TextView? = null
        private var deviceMakeView: TextView? = null
        private var deviceModelView: TextView? = null
        private var createdDateView: TextView? = null
        private var statusView: TextView? = null
        private var userTypeView: TextView? = null
        private var statusTitleView: TextView? = null
        private var submittedByView: TextView? = null
        private var submittedByTitleView: TextView? = null
        private var submittedDateView: TextView? = null
        private var submittedDateTitleView: TextView? = null
        private var cardViewField: CardView? = null
        private var counterViewField: TextView? = null
        private var checkBoxField: CheckBox? = null

        init {
            cardViewField = view.findViewById(R.id.mainCardView)
            counterViewField = view.findViewById(R.id.txtCounter)
            checkBoxField = view.findViewById(R.id.checkbox)
            actionTypeView = view.findViewById(R.id.txtActionType)
            divisionView = view.findViewById(R.id.txtDivisionName)
            employeeNameView = view.findViewById(R.id.txtEmployeeName)
            employeeIdView = view.findViewById(R.id.txtEmployeeId)
            deviceMakeView = view.findViewById(R.id.txtDeviceMake)
            deviceModelView = view.findViewById(R.id.txtDeviceModel)
            createdDateView = view.findViewById(R.id.txtCreatedDate)
            userTypeView = view.findViewById(R.id.txtUserType)
            submittedByView = view.findViewById(R.id.txtSubmittedBy)
            submittedDateView = view.findViewById(R.id.txtSubmittedDate)
            statusView = view.findViewById(R.id.txtStatus)
            statusTitleView = view.findViewById(R.id.tvStatusTitle)
            submittedByTitleView = view.findViewById(R.id.tvSubmittedByTitle)
            submittedDateTitleView = view.findViewById(R.id.tvSubmittedDateTitle)
        }

        fun getCardView(): CardView? = cardViewField

        fun getCheckBox(): CheckBox? = checkBoxField

        fun getCounterView(): TextView? = counterViewField

        fun getActionTypeView(): TextView? = actionTypeView

        fun getDeviceMakeView(): TextView? = deviceMakeView

        fun getDeviceModelView(): TextView? = deviceModelView

        fun getDivisionView(): TextView? = divisionView

        fun getEmployeeIdView(): TextView? = employeeIdView

        fun getEmployeeNameView(): TextView? = employeeNameView

        fun getCreatedDateView(): TextView? = createdDateView

        fun getStatusView(): TextView? = statusView

        fun getStatusTitleView(): TextView? = statusTitleView

        fun getSubmittedByView(): TextView? = submittedByView

        fun getSubmittedByTitleView(): TextView? = submittedByTitleView

        fun getSubmittedDateView(): TextView? = submittedDateView

        fun getSubmittedDateTitleView(): TextView? = submittedDateTitleView

        fun getUserTypeView(): TextView? = userTypeView
    }

    /**
     * The position comes from the tag set in onBindViewHolder. The limit is checked against the
     * selection as last rebuilt, so with 10 rows already selected, tapping an unchecked row shows
     * a toast and leaves its flag false. Tapping a checked row always unchecks it.
     */
    private fun onItemCheckClicked(v: View) {
        val position = v.tag as Int
        val isChecked = responseData[position].ischeck
        if (!isChecked) {
            // at most 10 items can be selected at once
            if (selectedItems.size < 10) {
                responseData[position].ischeck = true
            } else {
                DialogHelper.showToast(context, context.getString(R.string.limitexcid))
            }
        } else {
            responseData[position].ischeck = false
        }
        // Scanning every row keeps selectedItems in list order rather than tap order.
        val itemselected = ArrayList<Result>()
        for (index in responseData.indices) {
            if (responseData[index].ischeck) {
                itemselected.add(responseData[index])
            }
        }
        selectedItems.clear()
        selectedItems.addAll(itemselected)
        listener.onSelectionChanged(selectedItems)
        AppLogger.log(" rowidlist:$selectedItems")
        AppLogger.log(" rowidlist size:${selectedItems.size}")
        // Rebinding resets each checkbox from ischeck, which undoes the visual toggle of a
        // rejected tap.
        notifyDataSetChanged()
    }

    /**
     * adapterPosition is read at click time, so it reflects the holder's current position. The
     * counter text is passed exactly as displayed, for example "3/25".
     */
    private fun onCardClicked(holder: AccessViewHolder, result: Result, v: View) {
        val position = holder.adapterPosition
        val text = holder.getCounterView()?.text
        listener.onItemClicked(position, result, text)
    }

    override fun onBindViewHolder(holder: AccessViewHolder, position: Int) {
        val result = responseData[position]
        holder.getActionTypeView()?.text ="MyLeads Device Access"
        holder.getDivisionView()?.text =result.ca_division_name
        holder.getEmployeeNameView()?.text=result.ca_full_name
        holder.getEmployeeIdView()?.text =result.ca_login_id
        holder.getDeviceMakeView()?.text=result.device_make
        holder.getDeviceModelView()?.text=result.device_model
        holder.getCreatedDateView()?.text=result.created_dt
        holder.getUserTypeView()?.text =result.user_type
        holder.getSubmittedByView()?.text = result.submitted_by
        holder.getSubmittedDateView()?.text = result.submitted_date
        holder.getStatusView()?.text =result.submission_status

        // Positions are zero-based, so the first row shows "1/totalCount".
        holder.getCounterView()?.text =  "${position + 1}" + "/" + "$totalCount"

        // Holders are recycled, so the tag is reset on every bind to the row currently shown.
        holder.getCheckBox()?.tag = position
        holder.getCheckBox()?.isChecked = result.ischeck
        // The session is read on every bind, so a change to its position type shows up on the next
        // rebind.
        val session = SessionManager.SESSION.getSession()
        session.data?.let { data ->
            if (data.postn_type_cd != null) {
                postnTypeCd = data.postn_type_cd
            }
        }
        holder.getCheckBox()?.setOnClickListener(View.OnClickListener { v -> onItemCheckClicked(v) })
        // INVISIBLE keeps the checkbox's space in the layout, while GONE removes the submission
        // and status fields entirely. In mode 1 the checkbox is shown and those fields hidden,
        // unless the position type is DAM.
        when (displayMode) {
            // every mode other than 1 and 2
            !in 1..2 -> {

                holder.getCheckBox()?.visibility = View.INVISIBLE
                holder.getSubmittedByView()?.visibility = View.VISIBLE
                holder.getSubmittedDateView()?.visibility = View.VISIBLE
                holder.getStatusView()?.visibility = View.VISIBLE
                holder.getStatusTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedByTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedDateTitleView()?.visibility = View.VISIBLE

            }

            1 -> {
                if (postnTypeCd == HierarchyRole.DAM.name) {
                    holder.getCheckBox()?.visibility = View.INVISIBLE
                    holder.getSubmittedByView()?.visibility = View.VISIBLE
                    holder.getSubmittedDateView()?.visibility = View.VISIBLE
                    holder.getStatusView()?.visibility = View.VISIBLE
                    holder.getStatusTitleView()?.visibility = View.VISIBLE
                    holder.getSubmittedByTitleView()?.visibility = View.VISIBLE
                    holder.getSubmittedDateTitleView()?.visibility = View.VISIBLE
                } else {
                    holder.getCheckBox()?.visibility = View.VISIBLE
                    holder.getSubmittedByView()?.visibility = View.GONE
                    holder.getSubmittedDateView()?.visibility = View.GONE
                    holder.getStatusView()?.visibility = View.GONE
                    holder.getStatusTitleView()?.visibility = View.GONE
                    holder.getSubmittedByTitleView()?.visibility = View.GONE
                    holder.getSubmittedDateTitleView()?.visibility = View.GONE
                }
            }

            2 -> {
                holder.getCheckBox()?.visibility = View.INVISIBLE
                holder.getSubmittedByView()?.visibility = View.VISIBLE
                holder.getSubmittedDateView()?.visibility = View.VISIBLE
                holder.getStatusView()?.visibility = View.VISIBLE
                holder.getStatusTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedByTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedDateTitleView()?.visibility = View.VISIBLE
            }

        }
        // This hides the checkbox for the DAM position type whatever displayMode is.
        if (postnTypeCd == HierarchyRole.DAM.name){
            holder.getCheckBox()?.visibility = View.INVISIBLE
        }
        // The lambda captures this bind's result, so a recycled holder reports the row it was last
        // bound to.
        holder.getCardView()?.setOnClickListener(View.OnClickListener { v -> onCardClicked(holder, result, v) })
    }

    override fun getItemCount(): Int {
        return responseData.size
    }

    /**
     * Appends without clearing; call clearItems first to replace the list. Every row is rebound.
     */
    fun addItems(resultList: List<Result>) {
        responseData.addAll(resultList)
        notifyDataSetChanged()
    }

    /**
     * Also drops the selection, but onSelectionChanged is not called, so the listener keeps its
     * last list instance, which is now emptied.
     */
    fun clearItems() {
        responseData.clear()
        checkedStates.clear()
        selectedItems.clear()
        notifyDataSetChanged()
    }
    /**
     * Counts loaded rows, which can be smaller than the value given to setTotalCount.
     */
    val resultCount: Int
        get() = responseData.size

    /**
     * Passing false for attachToRoot leaves attaching the row view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccessViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_list_mp_access, parent, false)
        return AccessViewHolder(view)
    }

    /**
     * No redraw is triggered; the new mode applies from the next bind.
     */
    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    /**
     * Like setDisplayMode, this only affects counters bound afterwards.
     */
    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }
}
