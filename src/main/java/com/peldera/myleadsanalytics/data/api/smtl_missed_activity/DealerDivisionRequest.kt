/*
 * Identifies the app, login and position type; only division_id and dealer_code are nullable.
 */
package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

import java.io.Serializable

data class DealerDivisionRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String,
    val division_id: String?,
    val dealer_code: String?,
) : Serializable
