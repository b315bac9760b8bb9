package com.peldera.myleadsanalytics.data.api.zoneDetails

import java.io.Serializable

/** Products of one zone for a report key (zone_pplwise_live_gf, zone_pplwise_live_yf ...). */
data class ProductZoneRequest(
    val app_name: String,
    val zm_login_id: String?,
    val key: String,
    val login_name: String,
    val position_type: String,
) : Serializable
