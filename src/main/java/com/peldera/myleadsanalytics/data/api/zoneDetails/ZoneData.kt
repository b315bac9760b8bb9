package com.peldera.myleadsanalytics.data.api.zoneDetails

import com.peldera.myleadsanalytics.data.api.product.ProductData
import java.io.Serializable

/** One zone row: its zone manager and the report's counts; ppl_details is filled on expand. */
data class ZoneData(
    val zm_login_id: String?,
    val zm_first_name: String?,
    val zm_last_name: String?,
    val zm_zone: String?,
    val zm_mobile_number: String?,
    val zm_email_id: String?,
    val count: Int,
    val reg_count: Int,
    val missed_followup_count: Int?,
    val missed_testdrive_count: Int?,
    val missed_td3_count: Int?,
    var ppl_details: ArrayList<ProductData>?,
    var isExpand: Boolean,
) : Serializable
