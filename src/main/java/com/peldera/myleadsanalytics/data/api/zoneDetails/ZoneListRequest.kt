package com.peldera.myleadsanalytics.data.api.zoneDetails

/** Asks for the regions of the listed zones, on behalf of the named app. */
data class ZoneListRequest(val app: String, val list: List<String>)
