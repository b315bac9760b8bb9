package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * The details of one alert: the existing and the new user.
 */
data class MPAlertDuplicateRegResponse(
    val data: DuplicateRegData?
)
