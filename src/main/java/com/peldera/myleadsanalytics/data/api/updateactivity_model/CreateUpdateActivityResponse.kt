/*
 * Response model holding just a msg string and no other fields.
 */
package com.peldera.myleadsanalytics.data.api.updateactivity_model

data class CreateUpdateActivityResponse(
    val msg: String
)
