package com.peldera.myleadsanalytics.data.api.dashboard

/**
 * With no default, a missing "response" key leaves this null despite the non-null type.
 */
data class DashboardStatsResponse(
    val response: Response
)
