/*
 * Pairs a required id with a msg; neither field has a default or accepts null.
 */
package com.peldera.myleadsanalytics.data.api.opportunity

data class CreateQuoteResponse(
    val id : String,
    val msg : String
)
