package com.peldera.myleadsanalytics.data.api.registerdevice

/**
 * Registers this device's push (FCM) token for the signed-in user.
 */
data class RegisterFCMTokenRequest(
    val device_id: String,
    val api_key: String,
    val fcm_id: String,
    val platform: String
)
