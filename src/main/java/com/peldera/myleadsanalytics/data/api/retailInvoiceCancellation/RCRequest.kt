package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

/** The status the role gives to the cancellations ids, with remarks. */
data class RCRequest(val ids: List<String>, val status: String, val remarks: String)
