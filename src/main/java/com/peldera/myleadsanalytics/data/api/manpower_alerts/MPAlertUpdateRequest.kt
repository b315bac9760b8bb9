package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * Closes an alert as "not_an_issue" or "issue", with a comment.
 */
data class MPAlertUpdateRequest(
    val alert_id: String?,
    val status: String?,
    val app_package: String?,
    val comments: String?,
)
