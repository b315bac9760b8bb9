package com.peldera.myleadsanalytics.data.api.regiondetails

import java.io.Serializable

/** The regions of a zone manager (zm_login_id) for a report key. */
data class RegionRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String,
    val zm_login_id: String,
    val key: String,
) : Serializable
