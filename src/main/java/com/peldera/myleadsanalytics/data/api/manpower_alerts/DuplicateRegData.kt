package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * One alert's details: when it was raised and closed, by whom, the closing comment and status
 * ("not_an_issue" or "issue"), and the two users whose faces it concerns.
 */
data class DuplicateRegData(
    val alertCreatedDate: String?,
    val alertClosedAt: String?,
    val alertClosedBy: String?,
    val comments: String?,
    val status: String?,
    val existingUserDetails: ExistingUserDetails?,
    val newUserDetails: ExistingUserDetails?,
)
