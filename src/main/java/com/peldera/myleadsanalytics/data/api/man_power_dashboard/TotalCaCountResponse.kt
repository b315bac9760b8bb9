package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * The number of consultants under the signed-in user.
 */
data class TotalCaCountResponse(val count: Int?)
