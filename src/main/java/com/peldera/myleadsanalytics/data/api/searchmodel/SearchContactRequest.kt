package com.peldera.myleadsanalytics.data.api.searchmodel

/**
 * Contact search; the contact id is the first field.
 */
data class SearchContactRequest(
    val contact_id: String,
    val first_name: String,
    val last_name: String,
    val mobile_number: String,
    val app_name: String
)
