package com.peldera.myleadsanalytics.data.api.redd

/**
 * Asks for one page of recommended expected delivery dates for a vehicle at a dealer.
 */
data class ReddRequest(
    val fuel: String?,
    val ppl: String?,
    val pl: String?,
    val color: String?,
    val dealer_code: String?,
    var start_row: Int,
    val size: Int,
)
