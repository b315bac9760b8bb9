package com.peldera.myleadsanalytics.data.api.man_power_approval

import java.io.Serializable

/**
 * One consultant's registration awaiting (or past) the DGM's approval; travels to the detail
 * screen as the "data" extra.
 */
data class MPData(
    val action_type: String?,
    val comments: String?,
    val device_make: String?,
    val device_model: String?,
    val dgm_approval_at: String?,
    val dgm_approval_status: String?,
    val dgm_full_name: String?,
    val division_name: String?,
    val email_id: String?,
    val frontal_image: String?,
    val full_name: String?,
    val left_image: String?,
    val login_id: String?,
    val phone_num: String?,
    val position_name: String?,
    val reg_created_date: String?,
    val rejection_reason: String?,
    val right_image: String?,
    val status: String?,
    val status_updated_from: String?,
) : Serializable
