package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

import java.io.Serializable

/** The signed-in user's dealers and divisions, with the lead and division ids below them. */
data class DealerDivisionResponse(
    val division_details: List<DivisionDetail>,
    val org_details: List<OrgDetail>,
    val lead_id_list: ArrayList<String>?,
    val div_id_list: ArrayList<String>?,
) : Serializable
