package com.peldera.myleadsanalytics.data.api.orgdetails

import java.io.Serializable

/** The dealers of a region manager (login_name) for a report key. */
data class DealerRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String,
    val key: String,
) : Serializable
