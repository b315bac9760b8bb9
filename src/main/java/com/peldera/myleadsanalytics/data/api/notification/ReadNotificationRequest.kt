package com.peldera.myleadsanalytics.data.api.notification

/**
 * Marks a notification as read.
 */
data class ReadNotificationRequest(
    val notification_id: Int
)
