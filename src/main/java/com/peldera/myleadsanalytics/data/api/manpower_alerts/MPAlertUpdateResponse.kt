package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * The server's message after an alert status update.
 */
data class MPAlertUpdateResponse(
    val msg: String?
)
