package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * One check-in alert of the list: its kind (alert_type), state and the consultant it concerns.
 */
data class MPAlertData(
    val alert_id: String?,
    val alert_type: String?,
    val alert_status: String?,
    val full_name: String?,
    val login_id: String?,
    val dealer_name: String?,
    val division_name: String?,
    val alert_created_date: String?,
)
