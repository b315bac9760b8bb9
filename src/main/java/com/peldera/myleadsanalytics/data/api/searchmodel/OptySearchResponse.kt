package com.peldera.myleadsanalytics.data.api.searchmodel

/**
 * One page of opportunities and the number of all that match.
 */
data class OptySearchResponse(
    val details: ArrayList<Detail>,
    val total: Int
)
