/*
 * Carries nullable string fields, each defaulting to null except the mutable si_pilot, which
 * starts as the string "true".
 */
package com.peldera.myleadsanalytics.data.api.opportunity

data class CreateQuoteRequest(
    val contact_id: String? = null,
    val opty_id : String? = null,
    val pl : String? = null,
    val ppl:  String? = null,
    val quantity:  String? = null,
    val vc_number : String? = null,
    var si_pilot : String? = "true"
)
