package com.peldera.myleadsanalytics.data.api.notification

/**
 * Asks for the signed-in user's notifications.
 */
class NotificationRequest
