/*
 * Gathers the fields for creating or updating an activity into one Serializable object: mostly
 * nullable strings, plus ChipDetail actions, a Detail and a Boolean OTP flag.
 */
package com.peldera.myleadsanalytics.data.api.updateactivity_model

import com.peldera.myleadsanalytics.data.api.searchmodel.Detail
import java.io.Serializable
import java.util.ArrayList

/**
 * redo_confirm_id defaults to an empty string and si_pilot to the string "true", not a Boolean;
 * first_name, last_name and actual_plan_date_time can be reassigned after construction.
 */
data class CreateUpdateActivityRequest(
    var first_name: String,
    var last_name: String,
    val activity_status: String,
    val activity_type: String?,
    val comments: String?,
    val contact_id: String?,
    val mode: String?,
    val activity_id: String?,
    val next_planned_date: String?,
    val opty_id: String?,
    val purchased_by: String?,
    val quality: String?,
    var redo_confirm_id: String? = "",
    val activity_actions: ArrayList<ChipDetail>?,
    var actual_plan_date_time: String?,
    val done_date_time: String?,
    var si_pilot: String? = "true",
    val latitude: String?,
    val longitude: String?,
    val optyDetails : Detail?,
    val platform: String?,
    val version_no: String?,
    val pilot_otp_required: Boolean?
) : Serializable
