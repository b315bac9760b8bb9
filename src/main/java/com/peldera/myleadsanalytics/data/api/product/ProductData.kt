package com.peldera.myleadsanalytics.data.api.product

import java.io.Serializable

/** One product line (PPL) of a row with its counts. */
data class ProductData(
    val ppl: String?,
    val gf_count: Int?,
    val followup_count: Int,
    val testdrive_count: Int,
) : Serializable
