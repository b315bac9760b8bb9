package com.peldera.myleadsanalytics.data.api.registerdevice

/**
 * Sent on logout so that the device gets no more pushes for this user.
 */
data class UnregisterDeviceRequest(
    val device_id: String,
    val api_key: String,
    val fcm_id: String,
    val platform: String
)
