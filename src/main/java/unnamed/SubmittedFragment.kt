/*
 * Same screen as StPendingFragment; only the status sent in requests and to the detail differs.
 */
package unnamed

/** The stock-transfer tab of decided orders (approved, rejected, submitted to CC). */
class SubmittedFragment : StPendingFragment() {
    override val status = "submitted"
}
