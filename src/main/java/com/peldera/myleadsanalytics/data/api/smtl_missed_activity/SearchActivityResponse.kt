/*
 * Pairs a count with the list of Data records that an activity search returns.
 */
package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

data class SearchActivityResponse(
    val count: Int,
    val data: List<Data>
)
