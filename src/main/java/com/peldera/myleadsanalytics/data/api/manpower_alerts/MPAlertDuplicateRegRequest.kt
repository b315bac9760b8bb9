package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * Asks for the details of one alert: the app's package and the alert's id.
 */
data class MPAlertDuplicateRegRequest(
    val app_package: String?,
    val alert_id: String?,
)
