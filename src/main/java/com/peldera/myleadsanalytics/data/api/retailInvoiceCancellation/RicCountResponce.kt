package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

/**
 * Retail invoice cancellations awaiting the signed-in user's decision (the drawer's badge).
 */
data class RicCountResponce(val retail_invoice_count: Int)
