/*
 * Displays feedback results as cards in a RecyclerView; each card shows the customer compliment,
 * the comment, the date and up to five question and answer pairs. Callers append items with
 * addResult or addResults and empty the list with clearResults, and each change notifies the
 * adapter so the rows update. onBindViewHolder fills an ItemViewHolder, whose text views are
 * looked up once when the holder is built. Because holders are reused, binding first makes every
 * question row visible again. Tapping a card's comment opens a dialog with the full comment text,
 * which stays in a field until its close icon dismisses it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.data.api.tdfeedback.results

/**
 * The context is used to build the comment dialogs; the listener is only stored.
 */
class FeedbackAdapter(
    private val context: Context,
    private var listener: CommentListener
) : RecyclerView.Adapter<FeedbackAdapter.ItemViewHolder>() {
    /**
     * Backing list for every row: row index equals list index, and getItemCount reports its size.
     */
    private var responseData: ArrayList<results> = ArrayList()
    /**
     * Index passed in by the caller through addResults or setPosition.
     */
    private var position = 0

    /**
     * Appends one result and notifies only the new last slot. For example, with 3 items already
     * present the new one lands at index 3 and only position 3 is reported.
     */
    fun addResult(result: results) {
        responseData.add(result)
        notifyItemInserted(responseData.size - 1)
    }

    /**
     * Records the caller's position, then appends each result in order, sending one insert
     * notification per item. An empty list changes only the position.
     */
    fun addResults(resultList: List<results>, position: Int) {
        this.position = position
        for (result in resultList) {
            addResult(result)
        }
    }

    /**
     * Empties the list and asks for a full redraw, since the removed range is not reported item by
     * item.
     */
    fun clearResults() {
        responseData.clear()
        notifyDataSetChanged()
    }

    fun getResultCount(): Int {
        return responseData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.td_feedback_list_item, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Fills one card from the result at the same index. A null or empty compliment or comment is
     * shown as "-" so the field never appears blank.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val result = responseData[position]
        val custCompliement: String? = result.customer_compliment
        viewHolder.getCustomerComplimentView().setText(if (TextUtils.isEmpty(custCompliement)) "-" else custCompliement)

        val comment: String? = result.comments
        viewHolder.getComment().setText(if (TextUtils.isEmpty(comment)) "-" else comment)

        // The date text is shown exactly as received, with no formatting.
        viewHolder.getTxtTs().setText(result.feedback_date)

        val questionAnswerMapping = result.question_answer_mapping
        // A recycled row comes back with the rows its earlier card hid; show them all first.
        for (row in listOf(viewHolder.getQuestion1Heading(), viewHolder.getQuestion2Heading(), viewHolder.getQuestion3Heading(),
                viewHolder.getQuestion4Heading(), viewHolder.getQuestion5Heading(), viewHolder.getValQuestion1(), viewHolder.getValQuestion2(),
                viewHolder.getValQuestion3(), viewHolder.getValQuestion4(), viewHolder.getValQuestion5())) row.visibility = View.VISIBLE
        // With no answers, question row 1 shows "-" and every other question and answer view is
        // hidden.
        if (questionAnswerMapping == null || questionAnswerMapping.isEmpty()) {
            viewHolder.getQuestion1Heading().setText("-")
            viewHolder.getValQuestion1().setVisibility(View.GONE)
            viewHolder.getQuestion2Heading().setVisibility(View.GONE)
            viewHolder.getQuestion3Heading().setVisibility(View.GONE)
            viewHolder.getQuestion4Heading().setVisibility(View.GONE)
            viewHolder.getQuestion5Heading().setVisibility(View.GONE)
            viewHolder.getValQuestion2().setVisibility(View.GONE)
            viewHolder.getValQuestion3().setVisibility(View.GONE)
            viewHolder.getValQuestion4().setVisibility(View.GONE)
            viewHolder.getValQuestion5().setVisibility(View.GONE)
        } else {
            // Fill one question row per answer and hide the unused rows
            when (questionAnswerMapping.size) {
                // One answer fills row 1 only, and rows 2 to 5 are hidden.
                1 -> {
                    viewHolder.getQuestion1Heading().setText(questionAnswerMapping.get(0).question)
                    viewHolder.getValQuestion1().setText(" " + questionAnswerMapping.get(0).answer)
                    viewHolder.getQuestion2Heading().setVisibility(View.GONE)
                    viewHolder.getQuestion3Heading().setVisibility(View.GONE)
                    viewHolder.getQuestion4Heading().setVisibility(View.GONE)
                    viewHolder.getQuestion5Heading().setVisibility(View.GONE)
                    viewHolder.getValQuestion2().setVisibility(View.GONE)
                    viewHolder.getValQuestion3().setVisibility(View.GONE)
                    viewHolder.getValQuestion4().setVisibility(View.GONE)
                    viewHolder.getValQuestion5().setVisibility(View.GONE)
                }

                // Two answers fill rows 1 and 2, and rows 3 to 5 are hidden.
                2 -> {
                    viewHolder.getQuestion1Heading().setText(questionAnswerMapping.get(0).question)
                    viewHolder.getValQuestion1().setText(" " + questionAnswerMapping.get(0).answer)
                    viewHolder.getQuestion2Heading().setText(questionAnswerMapping.get(1).question)
                    viewHolder.getValQuestion2().setText(" " + questionAnswerMapping.get(1).answer)
                    viewHolder.getQuestion3Heading().setVisibility(View.GONE)
                    viewHolder.getQuestion4Heading().setVisibility(View.GONE)
                    viewHolder.getQuestion5Heading().setVisibility(View.GONE)
                    viewHolder.getValQuestion3().setVisibility(View.GONE)
                    viewHolder.getValQuestion4().setVisibility(View.GONE)
                    viewHolder.getValQuestion5().setVisibility(View.GONE)
                }

                // Three answers fill rows 1 to 3 and hide rows 4 and 5. Each answer gets a leading
                // space, so an answer of "Yes" is shown as " Yes".
                3 -> {
                    viewHolder.getQuestion1Heading().setText(questionAnswerMapping.get(0).question)
                    viewHolder.getValQuestion1().setText(" " + questionAnswerMapping.get(0).answer)
                    viewHolder.getQuestion2Heading().setText(questionAnswerMapping.get(1).question)
                    viewHolder.getValQuestion2().setText(" " + questionAnswerMapping.get(1).answer)
                    viewHolder.getQuestion3Heading().setText(questionAnswerMapping.get(2).question)
                    viewHolder.getValQuestion3().setText(" " + questionAnswerMapping.get(2).answer)
                    viewHolder.getQuestion4Heading().setVisibility(View.GONE)
                    viewHolder.getQuestion5Heading().setVisibility(View.GONE)
                    viewHolder.getValQuestion4().setVisibility(View.GONE)
                    viewHolder.getValQuestion5().setVisibility(View.GONE)
                }

                // Four answers fill rows 1 to 4, and only row 5 is hidden.
                4 -> {
                    viewHolder.getQuestion1Heading().setText(questionAnswerMapping.get(0).question)
                    viewHolder.getValQuestion1().setText(" " + questionAnswerMapping.get(0).answer)
                    viewHolder.getQuestion2Heading().setText(questionAnswerMapping.get(1).question)
                    viewHolder.getValQuestion2().setText(" " + questionAnswerMapping.get(1).answer)
                    viewHolder.getQuestion3Heading().setText(questionAnswerMapping.get(2).question)
                    viewHolder.getValQuestion3().setText(" " + questionAnswerMapping.get(2).answer)
                    viewHolder.getQuestion4Heading().setText(questionAnswerMapping.get(3).question)
                    viewHolder.getValQuestion4().setText(" " + questionAnswerMapping.get(3).answer)
                    viewHolder.getQuestion5Heading().setVisibility(View.GONE)
                    viewHolder.getValQuestion5().setVisibility(View.GONE)
                }

                // Five answers fill every row. Nothing is hidden here because the reset above has
                // already made all rows visible.
                5 -> {
                    viewHolder.getQuestion1Heading().setText(questionAnswerMapping.get(0).question)
                    viewHolder.getValQuestion1().setText(" " + questionAnswerMapping.get(0).answer)
                    viewHolder.getQuestion2Heading().setText(questionAnswerMapping.get(1).question)
                    viewHolder.getValQuestion2().setText(" " + questionAnswerMapping.get(1).answer)
                    viewHolder.getQuestion3Heading().setText(questionAnswerMapping.get(2).question)
                    viewHolder.getValQuestion3().setText(" " + questionAnswerMapping.get(2).answer)
                    viewHolder.getQuestion4Heading().setText(questionAnswerMapping.get(3).question)
                    viewHolder.getValQuestion4().setText(" " + questionAnswerMapping.get(3).answer)
                    viewHolder.getQuestion5Heading().setText(questionAnswerMapping.get(4).question)
                    viewHolder.getValQuestion5().setText(" " + questionAnswerMapping.get(4).answer)
                }
            }
        }

        // The listener is set on every bind, so a reused holder opens the comment of the result it
        // currently shows rather than an earlier one.
        viewHolder.getComment().setOnClickListener(View.OnClickListener { view: View? ->
            this.onCommentClick(
                result, view!!
            )
        }
        )
    }


    override fun getItemCount(): Int {
        return responseData.size
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Caches the card's text views when the holder is created, so binding does not search the
     * layout again.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val customerComplimentView: TextView
        private val txtTs: TextView
        private val question1Heading: TextView
        private val question2Heading: TextView
        private val question3Heading: TextView
        private val question4Heading: TextView
        private val question5Heading: TextView
        private val valQuestion1: TextView
        private val valQuestion2: TextView
        private val valQuestion3: TextView
        private val valQuestion4: TextView
        private val valQuestion5: TextView
        private val valComment: TextView

        init {
            customerComplimentView = view.findViewById<TextView>(R.id.valCustCompliement)
            txtTs = view.findViewById<TextView>(R.id.txtTs1)
            question1Heading = view.findViewById<TextView>(R.id.question1Heading)
            question2Heading = view.findViewById<TextView>(R.id.question2Heading)
            question3Heading = view.findViewById<TextView>(R.id.question3Heading)
            question4Heading = view.findViewById<TextView>(R.id.question4Heading)
            question5Heading = view.findViewById<TextView>(R.id.question5Heading)
            valQuestion1 = view.findViewById<TextView>(R.id.valQuestion1)
            valQuestion2 = view.findViewById<TextView>(R.id.valQuestion2)
            valQuestion3 = view.findViewById<TextView>(R.id.valQuestion3)
            valQuestion4 = view.findViewById<TextView>(R.id.valQuestion4)
            valQuestion5 = view.findViewById<TextView>(R.id.valQuestion5)
            valComment = view.findViewById<TextView>(R.id.valComment)
        }

        fun getQuestion1Heading(): TextView {
            return question1Heading
        }

        fun getQuestion2Heading(): TextView {
            return question2Heading
        }

        fun getQuestion3Heading(): TextView {
            return question3Heading
        }

        fun getQuestion4Heading(): TextView {
            return question4Heading
        }

        fun getQuestion5Heading(): TextView {
            return question5Heading
        }

        fun getComment(): TextView {
            return valComment
        }

        fun getCustomerComplimentView(): TextView {
            return customerComplimentView
        }

        fun getTxtTs(): TextView {
            return txtTs
        }

        fun getValQuestion1(): TextView {
            return valQuestion1
        }

        fun getValQuestion2(): TextView {
            return valQuestion2
        }

        fun getValQuestion3(): TextView {
            return valQuestion3
        }

        fun getValQuestion4(): TextView {
            return valQuestion4
        }

        fun getValQuestion5(): TextView {
            return valQuestion5
        }
    }

    /**
     * The most recent comment dialog. Each tap replaces it with a newly built one.
     */
    private lateinit var dialogCommentFeedack: Dialog

    /**
     * Opens the comment dialog with the tapped result's comment text.
     */
    fun onCommentClick(customerData: results, view: View) {
        showCommentDialog(customerData.comments)
    }

    /**
     * Builds a fresh dialog on each call. setCancelable(false) blocks the back key and outside
     * taps, so only the close icon dismisses it. A null comment leaves the dialog text empty.
     */
    fun showCommentDialog(comments: String?) {
        dialogCommentFeedack = Dialog(context, R.style.AlertDialogTheme)
        dialogCommentFeedack.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCommentFeedack.setCancelable(false)
        dialogCommentFeedack.setContentView(R.layout.dialog_td_feedback_comment)

        val imgClose = dialogCommentFeedack.findViewById<View>(R.id.imgClose) as ImageView
        val valDialogComment = dialogCommentFeedack.findViewById<View>(R.id.valDialogComment) as TextView
        valDialogComment.setText(comments)

        imgClose.setOnClickListener(View.OnClickListener { view: View? ->
            this.dismissCommentDialog(
                view!!
            )
        }
        )
        dialogCommentFeedack.show()
        
    }

    /**
     * Dismisses the dialog held in the field, so showCommentDialog must have run first because the
     * field is lateinit.
     */
    fun dismissCommentDialog(view: View?) {
        dialogCommentFeedack.dismiss()
    }

    /**
     * Declares no methods; the adapter only keeps the instance it is given.
     */
    interface CommentListener {
    }
}
