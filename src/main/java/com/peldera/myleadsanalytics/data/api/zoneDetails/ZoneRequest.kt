/*
 * The user's login and position type with a report key; all four are non-null.
 */
package com.peldera.myleadsanalytics.data.api.zoneDetails

import java.io.Serializable

data class ZoneRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String,
    val key: String,
) : Serializable
