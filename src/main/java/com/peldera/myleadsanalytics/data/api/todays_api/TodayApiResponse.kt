/*
 * Holds an actual and a target activity count, both kept as strings rather than numbers.
 */
package com.peldera.myleadsanalytics.data.api.todays_api

data class TodayApiResponse(
    val today_activities_count_actual: String,
    val today_activities_count_target: String
)
