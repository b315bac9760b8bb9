package com.peldera.myleadsanalytics.data.api.redd

/**
 * Asks for the PLs of a PPL and fuel.
 */
data class PLRequest(
    val ppl: String?,
    val fuel: String?,
)
