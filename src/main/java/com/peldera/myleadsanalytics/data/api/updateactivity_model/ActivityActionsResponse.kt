/*
 * Pairs a list of ChipDetail entries with an integer total that is a separate field, not computed
 * from the list.
 */
package com.peldera.myleadsanalytics.data.api.updateactivity_model

data class ActivityActionsResponse(
    val details: List<ChipDetail>,
    val total: Int
)
