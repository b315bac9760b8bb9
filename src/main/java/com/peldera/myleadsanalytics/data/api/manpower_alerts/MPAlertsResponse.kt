package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * The manpower alert list (digital-alert-list) and its count.
 */
data class MPAlertsResponse(
    val total_count: Int?,
    val data: List<MPAlertData>?,
)
