package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * A user of an alert: who they are, their registered poses and, for the new user, the check-in
 * time and face image.
 */
data class ExistingUserDetails(
    val fullName: String?,
    val loginId: String?,
    val dealerName: String?,
    val divisionName: String?,
    val registrationDate: String?,
    val email: String?,
    val phoneNumber: String?,
    val leftTiltPose: String?,
    val rightTiltPose: String?,
    val frontalPose: String?,
    val userCheckinAt: String?,
    val userFaceImageUrl: String?,
)
