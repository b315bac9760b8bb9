package com.peldera.myleadsanalytics.data.api.redd

/** The product choices narrowing the REC-EDD lookups: PPL, then fuel, then PL, then colour. */
data class FuelRequest(val ppl: String)

data class PLRequest(val ppl: String, val fuel: String)

data class ColorRequest(val ppl: String, val fuel: String, val pl: String)

/** One page (size rows from start_row) of recommended expected delivery dates. */
data class ReddRequest(
    val fuel: String,
    val ppl: String,
    val pl: String,
    val color: String,
    val dealer_code: String,
    var start_row: Int,
    val size: Int
)

/** A variant's recommended expected delivery date at a dealer. */
data class ReddRow(
    val dealer_code: String?,
    val variant: String?,
    val color: String?,
    val stock: Int,
    val expected_delivery_date: String?
)

data class ReddResponse(val data: List<ReddRow>?, val total: Int)
