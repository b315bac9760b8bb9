package com.peldera.myleadsanalytics.data.api.redd

/**
 * A variant's recommended expected delivery date at a dealer, one row of ReddResponse.
 */
data class ReddRow(
    val dealer_code: String?,
    val variant: String?,
    val color: String?,
    val stock: Int,
    val expected_delivery_date: String?
)
