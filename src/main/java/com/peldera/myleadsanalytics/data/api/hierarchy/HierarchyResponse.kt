package com.peldera.myleadsanalytics.data.api.hierarchy

import java.io.Serializable

/** The team leads, CAs and sales managers found, with the lead ids of the people listed. */
data class HierarchyResponse(
    val lead_id_list: ArrayList<String>?,
    val TL_user_details: CAUserDetails?,
    val CA_user_details: CAUserDetails?,
    val SM_user_details: SMUserDetails?,
    val CA_details: CADetails?,
) : Serializable
