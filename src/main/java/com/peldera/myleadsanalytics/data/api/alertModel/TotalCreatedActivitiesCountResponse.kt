package com.peldera.myleadsanalytics.data.api.alertModel

/**
 * All activities created.
 */
data class TotalCreatedActivitiesCountResponse(val activities_created_total_count: Int)
