package com.peldera.myleadsanalytics.data.api.regiondetails

import com.peldera.myleadsanalytics.data.api.product.ProductData
import java.io.Serializable

/** One region row: its region manager and the report's counts; ppl_details is filled on expand. */
data class RegionData(
    val rm_login_id: String?,
    val rm_first_name: String?,
    val rm_last_name: String?,
    val rm_div_region: String?,
    val rm_mobile_number: String?,
    val rm_email_id: String?,
    val live_yellow_form_count: Int,
    val reg_count: Int,
    val missed_followup_count: Int,
    val missed_testdrive_count: Int,
    val test_drive_beyond3days_count: Int,
    var ppl_details: ArrayList<ProductData>?,
    var isExpand: Boolean,
) : Serializable
