package com.peldera.myleadsanalytics.data.api.manpower_access

/**
 * The device-access requests and their count.
 */
data class ManpowerAccessResponse(
    val result: List<Result>?,
    val total: Int?,
)
