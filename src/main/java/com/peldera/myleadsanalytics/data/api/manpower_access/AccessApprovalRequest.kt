package com.peldera.myleadsanalytics.data.api.manpower_access

/**
 * Approves or rejects the picked device-access requests (at most 10 consultants' login ids).
 */
data class AccessApprovalRequest(
    val login_ids: List<String?>,
    val status: String,
)
