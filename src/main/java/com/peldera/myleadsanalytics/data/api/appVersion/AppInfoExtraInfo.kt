/*
 * A key/value message pair of app info, either side possibly null.
 */
package com.peldera.myleadsanalytics.data.api.appVersion

data class AppInfoExtraInfo(
    val message_key: String?,
    val message_value: String?
)
