package com.peldera.myleadsanalytics.data.api.redd

/**
 * One dealer of a dealer-code list.
 */
data class DealerInfo(
    val dealer_code: String?,
    val dealer_name: String?,
)
