package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * One consultant's registration or check-in in a manpower dashboard list.
 */
data class MpDashboardItem(
    val login_id: String?,
    val dealer_code: String?,
    val action_type: String?,
    val reg_created_date: String?,
    val device_make: String?,
    val device_model: String?,
    val use_type: String?,
    val submitted_status: String?,
    val reg_id: Int?,
    val comments: String?,
    val approved_by: String?,
    val approved_dt: String?,
    val rejected_by: String?,
    val rejected_dt: String?,
    val full_name: String?,
    val phone_num: String?,
    val email_id: String?,
    val dealer_name: String?,
    val division_name: String?,
    val position_name: String?,
    val position_type: String?,
    val left_image: String?,
    val frontal_image: String?,
    val right_image: String?,
)
