package com.peldera.myleadsanalytics.data.api.resource_mangement

import java.io.Serializable

/** One resource request; travels to the detail screen as the "data" extra. */
data class RMData(
    val id: Int,
    val action_type: String?,
    val created_by: String?,
    val created_dt: String?,
    val date_of_birth: String?,
    val date_of_joining: String?,
    val dealer_code: String?,
    val dealer_name: String?,
    val degree: String?,
    val division_name: String?,
    val education: String?,
    val email: String?,
    val first_name: String?,
    val gender: String?,
    val has_driving_license: String?,
    val industry: String?,
    val institution: String?,
    val last_name: String?,
    val pan_number: String?,
    val phone_number: String?,
    val position_type: String?,
    val previous_company: String?,
    val submitted_by: String?,
    val submitted_dt: String?,
    val submitted_status: String?,
    val tml_comments: String?,
    val years_of_experience: String?
) : Serializable
