package com.peldera.myleadsanalytics.data.api.oid_user_status

/**
 * The signed-in user's account status ("active" or "inactive").
 */
data class OIDUserStatusResponce(
    val user_login_s: String?,
    val status: String?,
    val is_active: Boolean
)
