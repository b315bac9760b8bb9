/*
 * Holds the actual and target booking yf counts, both as strings.
 */
package com.peldera.myleadsanalytics.data.api.dashboard

data class BookingYfCountResponse(
    val booking_yf_count_actual: String,
    val booking_yf_count_target: String
)
