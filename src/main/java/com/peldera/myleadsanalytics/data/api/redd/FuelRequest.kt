package com.peldera.myleadsanalytics.data.api.redd

/**
 * Asks for the fuels of a PPL.
 */
data class FuelRequest(
    val ppl: String?,
)
