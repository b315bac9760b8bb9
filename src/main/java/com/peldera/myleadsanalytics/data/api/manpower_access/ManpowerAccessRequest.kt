package com.peldera.myleadsanalytics.data.api.manpower_access

/**
 * Asks for the device-access requests of one tab: "pending", "approved" or "rejected".
 */
data class ManpowerAccessRequest(
    val status: String,
)
