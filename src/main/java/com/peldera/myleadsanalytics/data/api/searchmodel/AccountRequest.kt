package com.peldera.myleadsanalytics.data.api.searchmodel

/**
 * Account search; the account id is the second field.
 */
data class AccountRequest(
    val account_name: String,
    val account_id: String,
    val phone_number: String,
    val city: String,
    val state: String,
    val dealer_code: String,
    val app_name: String
)
