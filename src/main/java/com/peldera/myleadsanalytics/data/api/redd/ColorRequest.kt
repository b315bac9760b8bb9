package com.peldera.myleadsanalytics.data.api.redd

/**
 * Asks for the colours of a PPL, fuel and PL.
 */
data class ColorRequest(
    val ppl: String?,
    val fuel: String?,
    val pl: String?,
)
