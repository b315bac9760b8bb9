package com.peldera.myleadsanalytics.data.api.appVersion

/**
 * Asks whether the installed version (code and name) of the app on a platform is current.
 */
data class AppVersionRequest(
    val app_name: String,
    val app_type: String,
    val app_version_code: String,
    val app_version_name: String
)
