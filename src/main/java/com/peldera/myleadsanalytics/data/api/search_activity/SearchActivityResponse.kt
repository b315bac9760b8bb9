package com.peldera.myleadsanalytics.data.api.search_activity

/**
 * The activities of one opportunity.
 */
data class SearchActivityResponse(
    val details: ArrayList<Detail>,
    val total: Int
)
