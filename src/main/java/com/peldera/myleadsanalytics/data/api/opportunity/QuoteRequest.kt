/*
 * Requires opty_id; the mutable si_pilot defaults to the string "true", as in CreateQuoteRequest.
 */
package com.peldera.myleadsanalytics.data.api.opportunity

data class QuoteRequest(
    val opty_id : String,
    var si_pilot : String? = "true"
)
