package com.peldera.myleadsanalytics.data.api.regiondetails

/**
 * Names the region whose dealers are wanted.
 */
data class SHQRegionRequest(
    val region: String?,
)
