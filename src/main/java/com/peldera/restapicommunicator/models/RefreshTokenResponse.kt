/*
 * Token refresh reply whose property names follow snake_case keys like access_token.
 */
package com.peldera.restapicommunicator.models

data class RefreshTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val token_type: String
)
