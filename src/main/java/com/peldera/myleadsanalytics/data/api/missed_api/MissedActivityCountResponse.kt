package com.peldera.myleadsanalytics.data.api.missed_api

/**
 * Missed follow-ups and missed test drives, as numeric strings.
 */
data class MissedActivityCountResponse(
    val missed_followup_count: String,
    val missed_testdrive_count: String
)
