package com.peldera.myleadsanalytics.data.api.vehicledeallocation

import java.io.Serializable

/** One vehicle deallocation request; it travels to the detail screen as the "data" extra. */
data class VDData(
    val request_no_s: String?,
    val requester_login_s: String?,
    val order_created_date_dt: String?,
    val order_book_date_dt: String?,
    val order_num_s: String?,
    val dealer_name_s: String?,
    val dealer_code_s: String?,
    val cust_full_name: String?,
    val cust_ph_num_s: String?,
    val ppl_s: String?,
    val pl_s: String?,
    val dealloc_reason_s: String?,
    val dealloc_status_s: String?,
    val chassis_num_s: String?,
    val dealer_comments_s: String?,
    val tml_remarks_s: String?,
    val requested_date_dt: String?,
    val submitted_by: String?,
    val submitted_date: String?,
    val row_id: String?
) : Serializable
