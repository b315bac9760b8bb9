/*
 * The hot-lead reply; every lead field is declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.hotleads

/**
 * The hot leads within the signed-in user's place in the hierarchy.
 */
data class HotLeadsResponse(
    val data: List<HotLead>
)

/**
 * One lead; division_id is kept as text, like every other field.
 */
data class HotLead(
    val lead_id: String,
    val customer_name: String,
    val mobile: String,
    val model: String,
    val classification: String,
    val division_id: String
)
