package com.peldera.myleadsanalytics.data.api.vehicledeallocation

/** One page of requests and the total the server holds for the tab. */
data class VDResponse(
    val data: List<VDData>?,
    val total: Int
)
