package com.peldera.myleadsanalytics.data.api.search_activity

import java.io.Serializable

/**
 * Positional filters of the activity search: the opportunity id is the sixth, the lead id the
 * eleventh and the app name the last.
 */
data class SearchActivityRequest(
    val user_login: String?,
    val postn_id: String?,
    val division_id: String?,
    val dealer_code: String?,
    val activity_type: String?,
    val opty_id: String?,
    val contact_id: String?,
    val stage_name: String?,
    val from_date: String?,
    val to_date: String?,
    val lead_id: String?,
    val app_name: String?
) : Serializable
