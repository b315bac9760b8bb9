package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

/**
 * The server's message after an approval or a cancellation request.
 */
data class Response(
    val msg: String?
)
