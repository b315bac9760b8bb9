package com.peldera.myleadsanalytics.data.api.alertModel

/**
 * Activities due today and not yet done.
 */
data class PendingCountResponse(val todays_pending_activities_count: Int)
