package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

import com.peldera.myleadsanalytics.data.api.product.ProductData
import java.io.Serializable

/** One division (outlet) of a dealer, the report's count and the yellow forms achieved this month. */
data class DivisionDetail(
    val div_id: String,
    val div_name: String?,
    val div_count: Int,
    val yf_achieved: Int,
    val outlet_type: String?,
    val dealer_code: String,
    var productListResponse: ArrayList<ProductData>?,
    var isExpand: Boolean,
) : Serializable
