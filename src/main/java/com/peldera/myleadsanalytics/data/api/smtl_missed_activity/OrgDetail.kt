package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

import com.peldera.myleadsanalytics.data.api.product.ProductData
import java.io.Serializable

/** One dealer row: its dealer principal and the report's counts. */
data class OrgDetail(
    val dealer_code: String,
    val org_name: String?,
    val org_count: Int,
    val dp_login_id: String?,
    val dp_first_name: String?,
    val dp_last_name: String?,
    val dp_cell_number: String?,
    val dp_email_address: String?,
    val followup_count: Int,
    val testdrive_count: Int,
    val td_beyond3days_Count: Int,
    val gf_achieved: Int,
    val gf_target: Int,
    val yf_achieved: Int,
    val yf_target: Int,
    val retail_achieved: Int,
    val retail_target: Int,
    var productListResponse: ArrayList<ProductData>?,
    var isExpand: Boolean,
) : Serializable
