package com.peldera.myleadsanalytics.data.api.loginmodel

/**
 * The sign-in form: the user's login id and password.
 */
data class LoginRequest(
    val username: String,
    val password: String
)
