package com.peldera.myleadsanalytics.data.api.alertModel

/**
 * All activities not yet done.
 */
data class TotalPendingActivitiesCountResponse(val total_pending_activities_count: Int)
