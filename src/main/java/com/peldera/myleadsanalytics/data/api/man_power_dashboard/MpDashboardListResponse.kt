package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * One page of a manpower dashboard list and the list's total.
 */
data class MpDashboardListResponse(
    val total_count: Int?,
    val data: List<MpDashboardItem>?,
)
