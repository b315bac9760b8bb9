/*
 * Reuses PendingRequestsFragment with the status swapped to "submitted".
 */
package unnamed

/** The deallocation tab of decided requests (approved or rejected), opened read-only. */
class SubmittedRequestsFragment : PendingRequestsFragment() {
    override val status = "submitted"
}
