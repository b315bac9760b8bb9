package com.peldera.myleadsanalytics.data.api.notification

/**
 * A list of notifications.
 */
class NotificationListResponse
