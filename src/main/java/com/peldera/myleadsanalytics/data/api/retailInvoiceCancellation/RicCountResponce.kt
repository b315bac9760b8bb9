package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

/** The drawer badge: cancellations waiting for the user. */
data class RicCountResponce(val retail_invoice_count: Int)
