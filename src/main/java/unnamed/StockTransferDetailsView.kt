/*
 * Callbacks that receive an error text or a success text from the details screen's requests.
 */
package unnamed

/** The stock-transfer details screen as DetailsViewModel sees it. */
interface StockTransferDetailsView {
    fun onErrorServer(str: String)

    fun onUpdateSuccess(str: String)
}
