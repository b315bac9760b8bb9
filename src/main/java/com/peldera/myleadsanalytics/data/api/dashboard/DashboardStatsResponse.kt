/*
 * Holds a dashboard Result, imported here under the alias Response.
 */
package com.peldera.myleadsanalytics.data.api.dashboard

import com.peldera.myleadsanalytics.data.api.dashboard.Result as Response

data class DashboardStatsResponse(
    val response: Response
)
