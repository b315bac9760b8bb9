/*
 * Holds the filter and paging values for an activity search; only app_name and offset can't be
 * null, and offset alone can be reassigned.
 */
package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

import java.io.Serializable

data class SearchActivityRequest(
    val PRIMARY_EMPLOYEE_ID: String?,
    val app_name: String,
    val division_id: String?,
    val is_td_beyond3days: String?,
    val number_of_rows: String?,
    var offset: String,
) : Serializable
