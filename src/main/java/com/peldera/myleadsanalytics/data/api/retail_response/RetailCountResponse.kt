package com.peldera.myleadsanalytics.data.api.retail_response

/**
 * Retails this month against the target, as numeric strings.
 */
data class RetailCountResponse(
    val retail_count_actual: String,
    val retail_count_target: String
)
