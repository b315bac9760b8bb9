package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * Asks for the manpower alert list (digital-alert-list) of one tab: "open" or "closed".
 */
data class MPAlertsRequest(
    val app_package: String?,
    val alert_status: String?,
)
