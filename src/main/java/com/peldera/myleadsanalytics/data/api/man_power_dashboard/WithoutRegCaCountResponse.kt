package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * The number of consultants without a face registration.
 */
data class WithoutRegCaCountResponse(val count: Int?)
