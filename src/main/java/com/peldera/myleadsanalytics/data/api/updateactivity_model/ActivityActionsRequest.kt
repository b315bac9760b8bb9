/*
 * Request model whose only field is a single sub_type string.
 */
package com.peldera.myleadsanalytics.data.api.updateactivity_model

data class ActivityActionsRequest(
    val sub_type:String,
)
