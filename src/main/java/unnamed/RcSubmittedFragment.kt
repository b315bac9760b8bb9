/*
 * Reuses RcInProgressFragment unchanged and supplies only the status value, the detail status and
 * the layout it reads.
 */
package unnamed

import com.peldera.myleadsanalytics.R

/** The retail-cancellation tab of decided requests (approved, rejected, need modification, expired). */
class RcSubmittedFragment : RcInProgressFragment() {
    override val status = "submitted"
    override val detailStatus = "submitted"
    override val layout = R.layout.fragment_submitted_ric
}
