package com.peldera.myleadsanalytics.data.api.zoneDetails

/**
 * Names the app and the zones whose regions are wanted.
 */
data class ZoneListRequest(
    val app: String?,
    val zone: List<String>?,
)
