package com.peldera.myleadsanalytics.data.api.notification

/**
 * Asks for the notifications that match a search text.
 */
data class SearchNotificationRequest(
    val search_text: String
)
