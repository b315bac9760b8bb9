package com.peldera.myleadsanalytics.data.api.man_power_approval

/**
 * The registrations of one tab and their count.
 */
data class MPResponse(val total_count: Int?, val data: List<MPData>?)
