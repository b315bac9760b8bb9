/*
 * One row of the device-access list, with a flag the screen sets on the rows picked for approval.
 */
package com.peldera.myleadsanalytics.data.api.manpower_access

/**
 * One device-access request: the consultant, the device and the submission. ischeck marks the
 * rows picked for approval.
 */
data class Result(
    val ca_division_name: String?,
    val ca_full_name: String?,
    val ca_login_id: String?,
    val device_make: String?,
    val device_model: String?,
    val created_dt: String?,
    val user_type: String?,
    val submitted_by: String?,
    val submitted_date: String?,
    val submission_status: String?,
) {
    /**
     * Declared in the class body, so it stays out of the generated equals, hashCode, copy and
     * toString. It starts false.
     */
    var ischeck: Boolean = false
}
