/*
 * Holds one page of notifications with the user's counts; data is declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.notification

/**
 * A list of notifications, newest first, with the user's counts (all of them and the unread).
 */
data class NotificationListResponse(
    val data: List<NotificationData>,
    val total_count: Int,
    val unread_count: Int
)

/**
 * One notification; created stays the server's text and is never parsed here.
 */
data class NotificationData(
    val id: Int,
    val title: String,
    val message: String,
    val created: String,
    val is_read: Boolean
)
