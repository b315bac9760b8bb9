package com.peldera.myleadsanalytics.data.api.alertModel

/**
 * Activities created this month.
 */
data class MtdCreatedActivitiesCountResponse(val activities_created_mtd_count: Int)
