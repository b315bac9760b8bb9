package com.peldera.myleadsanalytics.data.api.registerdevice

/**
 * Reply to device register/unregister; device_count is the user's registered devices after it.
 */
data class FCMTokenResponse(
    val status: Boolean,
    val msg: String?,
    val device_count: Int
)
