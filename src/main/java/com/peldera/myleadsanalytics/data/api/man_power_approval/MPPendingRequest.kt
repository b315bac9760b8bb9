package com.peldera.myleadsanalytics.data.api.man_power_approval

/**
 * The DGM's decision on a registration: "approved" or "rejected", with a comment.
 */
data class MPPendingRequest(
    val login_id: String?,
    val comments: String?,
    val status: String?,
)
