/*
 * Pairs a fin_stage value with its fin_stg_date, both kept as unparsed strings.
 */
package com.peldera.myleadsanalytics.data.api.order_details

data class FinTracking(
    val fin_stage: String,
    val fin_stg_date: String
)
