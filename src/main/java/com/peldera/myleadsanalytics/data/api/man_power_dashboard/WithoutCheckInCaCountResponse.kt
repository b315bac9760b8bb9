package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * The number of consultants without a check-in.
 */
data class WithoutCheckInCaCountResponse(val count: Int?)
