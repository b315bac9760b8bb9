package com.peldera.myleadsanalytics.data.api.regiondetails

/** Asks for the dealers of one region. */
data class SHQRegionRequest(val region: String)
