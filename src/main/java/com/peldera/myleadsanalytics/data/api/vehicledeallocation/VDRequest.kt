package com.peldera.myleadsanalytics.data.api.vehicledeallocation

/** A page of deallocation requests ("pending" or "submitted"); start_row advances between pages. */
data class VDRequest(
    val login: String?,
    val status: String,
    var start_row: Int,
    val size: Int
)
