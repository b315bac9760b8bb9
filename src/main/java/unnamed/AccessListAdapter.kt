/*
 * Shows manpower access rows in a RecyclerView and lets the user tick up to ten of them.
 * addResults appends pages of Result items, and onBindViewHolder fills each row. Binding writes
 * the row counter from totalRows and chooses which decision fields and checkbox show, based on
 * accessType and the position type read from the session. A checkbox click flips the Result's own
 * ischeck flag, rebuilds selectedResults from every loaded row, reports it through
 * OnSelectionListener and rebinds all rows. setAccessType and setTotalRows should be called before
 * rows are added, because binding reads both.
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

/**
 * The listener hears every change of the selection; context is used only for the limit toast.
 */
class AccessListAdapter(private val context: Context, private var listener: OnSelectionListener,) : RecyclerView.Adapter<AccessListAdapter.AccessViewHolder>() {
    private var checkedStates = SparseBooleanArray()
    /**
     * Position type code from the session. It is refreshed on each bind only when the session has
     * one, so a null keeps the last value, which starts as null.
     */
    private var postnType: String? = null
    /**
     * Grows only by appending; nothing here clears it, so a reload adds to the rows already shown.
     */
    private var results: ArrayList<Result> = arrayListOf()
    /**
     * Checked rows in list order, rebuilt on each click; its size is what the ten-row limit tests.
     */
    private var selectedResults: ArrayList<Result> =  arrayListOf()
    /**
     * Server total, used only as the denominator of the row counter.
     */
    private var totalRows = 0
    /**
     * Chooses the row layout: 1 lets non-DAM users select, while 2 and any other value, including
     * the default 0, show the decision fields read-only.
     */
    private var accessType=0

    /**
     * notifyDataSetChanged rebinds every row, so each one picks up the current totalRows and
     * accessType.
     */
    fun addResults(resultList: List<Result>) {
        this.results.addAll(resultList)
        notifyDataSetChanged()
    }

    /**
     * Same value as getItemCount; the paging caller uses it as the start row of the next page.
     */
    fun getResultCount(): Int {
        return results.size
    }


    /**
     * Looks up each row view once. findViewById gives null where the layout lacks the id, so every
     * view and getter is nullable and callers skip missing views with ?.
     */
    inner class AccessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox? = itemView.findViewById(R.id.checkbox)
        private val counterView: TextView? = itemView.findViewById(R.id.txtCounter)
        private val actionTypeView: TextView? = itemView.findViewById(R.id.txtActionType)

        private val deviceMakeView: TextView? = itemView.findViewById(R.id.txtDeviceMake)
        private val deviceModelView: TextView? = itemView.findViewById(R.id.txtDeviceModel)
        private val divisionView: TextView? = itemView.findViewById(R.id.txtDivisionName)
        private val employeeIdView: TextView? = itemView.findViewById(R.id.txtEmployeeId)
        private val employeeNameView: TextView? = itemView.findViewById(R.id.txtEmployeeName)
        private val createdDateView: TextView? = itemView.findViewById(R.id.txtCreatedDate)

        private val statusView: TextView? = itemView.findViewById(R.id.txtStatus)
        private val statusTitleView: TextView? = itemView.findViewById(R.id.tvStatusTitle)
        private val submittedByView: TextView? = itemView.findViewById(R.id.txtSubmittedBy)
        private val submittedByTitleView: TextView? = itemView.findViewById(R.id.tvSubmittedByTitle)
        private var submittedDateView: TextView? = itemView.findViewById(R.id.txtSubmittedDate)
        private var submittedDateTitleView: TextView? = itemView.findViewById(R.id.tvSubmittedDateTitle)

         private val userTypeView: TextView? = itemView.findViewById(R.id.txtUserType)
        private val mainCardView: CardView? = itemView.findViewById(R.id.mainCardView)
        fun getCheckBox(): CheckBox? {
            return checkBox
        }

        fun getCounterView(): TextView? {
            return counterView
        }

        fun getActionTypeView(): TextView? {
            return actionTypeView
        }

        fun getDeviceMakeView(): TextView? {
            return deviceMakeView
        }

        fun getDeviceModelView(): TextView? {
            return deviceModelView
        }

        fun getDivisionView(): TextView? {
            return divisionView
        }

        fun getEmployeeIdView(): TextView? {
            return employeeIdView
        }

        fun getEmployeeNameView(): TextView? {
            return employeeNameView
        }

        fun getCreatedDateView(): TextView? {
            return createdDateView
        }

        fun getStatusView(): TextView? {
            return statusView
        }

        fun getStatusTitleView(): TextView? {
            return statusTitleView
        }

        fun getSubmittedByView(): TextView? {
            return submittedByView
        }

        fun getSubmittedByTitleView(): TextView? {
            return submittedByTitleView
        }

        fun getSubmittedDateView(): TextView? {
            return submittedDateView
        }

        fun getSubmittedDateTitleView(): TextView? {
            return submittedDateTitleView
        }

        fun getUserTypeView(): TextView? {
            return userTypeView
        }
    }

    interface OnSelectionListener {
        fun onSelectionChanged(selectedIds: ArrayList<Result>)
    }

    override fun onBindViewHolder(holder: AccessViewHolder, position: Int) {
        val item = results[position]
        // Fixed label shown on every row, whatever the item holds.
        holder.getActionTypeView()?.setText("MyLeads Device Access")
        holder.getDivisionView()?.setText( item.ca_division_name)
        holder.getEmployeeNameView()?.setText(item.ca_full_name)
        holder.getEmployeeIdView()?.setText(item.ca_login_id)
        holder.getDeviceMakeView()?.setText( item.device_make)
        holder.getDeviceModelView()?.setText(item.device_model)

        holder.getCreatedDateView()?.setText(item.created_dt)
        holder.getUserTypeView()?.setText(item.user_type)
        holder.getSubmittedByView()?.setText(item.submitted_by)
        holder.getSubmittedDateView()?.setText(item.submitted_date)
        holder.getStatusView()?.setText( item.submission_status)
        // One-based counter: position 0 with totalRows 25 shows "1/25"; if totalRows was never set
        // it shows "1/0".
        holder.getCounterView()?.setText(
            "${position.plus(1)}/${totalRows}"
        )

        // The click handler reads the position back from this tag. It must be set on every bind
        // because holders are reused for other positions.
        holder.getCheckBox()?.setTag(position)

        // The tick comes from the state stored on the Result, not on the view, so a recycled
        // holder shows the right state.
        holder.getCheckBox()?.isChecked=item.ischeck

        val sessionData = SessionHolder.SESSION.getSession().getLoginData()
        if (sessionData?.postn_type_cd != null) {
            postnType =sessionData.postn_type_cd
        }

        // The listener is replaced on each bind, so a recycled checkbox keeps only the handler of
        // the row it now shows.
        holder.getCheckBox()?.setOnClickListener { v ->
            // the clicked row is looked up by the position stored in the tag
            val item = results[v.tag as Int]

            if(!item.ischeck) {
                // The limit tests the selection as it was before this click. With ten rows already
                // checked, an eleventh shows the toast and stays unchecked; unchecking is always
                // allowed.
                if (selectedResults.size < 10) {
                    item.ischeck = true
                } else {
                    DialogHelper.showToast(context, context.getString(R.string.limitexcid))

                }
            }
            else{

            item.ischeck=false
            }
            // Rebuilds the selection from all loaded rows, so it follows list order rather than
            // click order.
            val tempList: MutableList<Result> = java.util.ArrayList()

            for (index in results.indices) {
                if (results.get(index).ischeck)
                    tempList.add(results.get(index))
                    }

            selectedResults.clear()
            selectedResults.addAll(tempList)

            // The listener is handed this adapter's own list, which is cleared and refilled on the
            // next click.
            listener.onSelectionChanged(selectedResults)
            AppLogger.log(" rowidlist:$selectedResults")
            AppLogger.log(" rowidlist size:" + selectedResults.size)
            // Rebinds every row so each checkbox matches ischeck, including a row refused by the
            // limit.
            notifyDataSetChanged()


        }

        // The two visibility sets differ only in the checkbox and in the submitted by, submitted
        // date and status lines with their titles.
        when (accessType) {
            1->{
                // In type 1, DAM users see the decision fields and cannot select; other users can
                // select, and those fields are gone.
                if (postnType==HierarchyRole.DAM.name){

                    holder.getCheckBox()?.visibility = View.INVISIBLE
                    holder.getSubmittedByView()?.visibility = View.VISIBLE
                    holder.getSubmittedDateView()?.visibility = View.VISIBLE
                    holder.getStatusView()?.visibility = View.VISIBLE
                    holder.getStatusTitleView()?.visibility = View.VISIBLE
                    holder.getSubmittedByTitleView()?.visibility = View.VISIBLE
                    holder.getSubmittedDateTitleView()?.visibility = View.VISIBLE
                }
                else{

                    holder.getCheckBox()?.visibility = View.VISIBLE
                    holder.getSubmittedByView()?.visibility = View.GONE
                    holder.getSubmittedDateView()?.visibility = View.GONE
                    holder.getStatusView()?.visibility = View.GONE
                    holder.getStatusTitleView()?.visibility = View.GONE
                    holder.getSubmittedByTitleView()?.visibility = View.GONE
                    holder.getSubmittedDateTitleView()?.visibility = View.GONE
                }
            }

            2->{
                holder.getCheckBox()?.visibility = View.INVISIBLE
                holder.getSubmittedByView()?.visibility = View.VISIBLE
                holder.getSubmittedDateView()?.visibility = View.VISIBLE
                holder.getStatusView()?.visibility = View.VISIBLE
                holder.getStatusTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedByTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedDateTitleView()?.visibility = View.VISIBLE
            }
            else->{ holder.getCheckBox()?.visibility = View.INVISIBLE
                holder.getSubmittedByView()?.visibility = View.VISIBLE
                holder.getSubmittedDateView()?.visibility = View.VISIBLE
                holder.getStatusView()?.visibility = View.VISIBLE
                holder.getStatusTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedByTitleView()?.visibility = View.VISIBLE
                holder.getSubmittedDateTitleView()?.visibility = View.VISIBLE}
        }
        // Runs after every branch, so a DAM position never gets a visible checkbox whatever the
        // access type.
        if (postnType == HierarchyRole.DAM.name) {
               holder.getCheckBox()?.visibility = View.INVISIBLE
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AccessViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_list_mp_access, parent, false)
        return AccessViewHolder(itemView)
    }

    fun setAccessType(accessTypeget: Int) {
        accessType=accessTypeget
    }

    override fun getItemCount(): Int {
        return results.size
    }

    fun setTotalRows(totalRows: Int) {
        this.totalRows=totalRows
    }

}
