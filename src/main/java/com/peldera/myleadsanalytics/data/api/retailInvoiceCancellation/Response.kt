package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

/** The server's reply to an action: its message. */
data class Response(val msg: String?)
