package com.peldera.myleadsanalytics.data.api.searchmodel

/** The lead categories the search form offers, as the server names them. */
data class LeadCategoryResponse(val data: ArrayList<String>)
