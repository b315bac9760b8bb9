/*
 * Request fields naming the app, login name and position type for dashboard counts.
 */
package com.peldera.myleadsanalytics.data.api.dashboard

data class DashboardCountRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String
)
