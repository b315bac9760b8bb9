package com.peldera.myleadsanalytics.data.api.searchmodel

import java.io.Serializable

/**
 * A page of one person's opportunities in some sales stages between two dates (the month to date),
 * for a report's CA screen; kind names the report. offset moves on to the next page.
 */
data class MTDOptySearchRequest(
    val lead_id: String?,
    val app_name: String,
    val opty_id: String,
    val contact_first_name: String,
    val contact_last_name: String,
    val phone_number: String,
    val div_id: String?,
    val from_date: String,
    val ppl: String,
    val lead_category: String,
    var offset: Int,
    val lead_classification: String,
    val pl: String,
    val lob: String,
    val contact_id: String,
    val sales_stage_name: Array<String>,
    val size: Int,
    val to_date: String,
    val kind: String,
) : Serializable
