/*
 * A stock transfer order, by row id and order number, with a status.
 */
package com.peldera.myleadsanalytics.data.api.stocktransfer

data class STPendingRequest(val row_id: String?, val order_number: String?, val status: String)
