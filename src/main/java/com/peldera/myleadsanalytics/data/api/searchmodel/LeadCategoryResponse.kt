package com.peldera.myleadsanalytics.data.api.searchmodel

/**
 * The lead categories the search form offers.
 */
data class LeadCategoryResponse(
    val data: ArrayList<String>,
)
