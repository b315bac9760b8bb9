package com.peldera.myleadsanalytics.data.api.loginmodel

/**
 * The login reply: the user's record and the token pair, both kept in the session.
 */
data class LoginResponse(
    val msg: String?,
    val data: Data?,
    val token: TokenData?
)
