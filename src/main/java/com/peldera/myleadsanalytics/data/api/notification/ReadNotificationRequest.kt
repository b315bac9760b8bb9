package com.peldera.myleadsanalytics.data.api.notification

/**
 * Marks a notification as read.
 */
class ReadNotificationRequest
