package com.peldera.myleadsanalytics.data.api.divisiondetails

import java.io.Serializable

/** The divisions of one dealer for a report key. */
data class DivisionRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String,
    val dealer_code: String,
    val key: String,
) : Serializable
