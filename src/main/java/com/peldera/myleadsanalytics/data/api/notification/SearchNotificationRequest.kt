package com.peldera.myleadsanalytics.data.api.notification

/**
 * Asks for the notifications that match a search text.
 */
class SearchNotificationRequest
