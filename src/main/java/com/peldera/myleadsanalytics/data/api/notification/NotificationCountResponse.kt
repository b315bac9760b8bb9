package com.peldera.myleadsanalytics.data.api.notification

/**
 * The signed-in user's unread notifications (the home screen's bell badge).
 */
data class NotificationCountResponse(val count: Int)
