/*
 * The zone rows; result is declared non-null, though it may be empty.
 */
package com.peldera.myleadsanalytics.data.api.zoneDetails

import java.io.Serializable

data class ZoneResponse(val result: List<ZoneData>) : Serializable
