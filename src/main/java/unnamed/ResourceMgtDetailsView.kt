/*
 * Receives the decision's outcome as text: either the server's msg or an error text.
 */
package unnamed

interface ResourceMgtDetailsView {
    fun onError(throwable: String)
    fun onSuccess(messageString: String)
}
