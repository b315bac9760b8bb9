package com.peldera.myleadsanalytics.data.api.gf_count

/**
 * Green-form bookings this month against the target, as numeric strings.
 */
data class BookingGFCountResponse(
    val booking_gf_count_actual: String,
    val booking_gf_count_target: String
)
