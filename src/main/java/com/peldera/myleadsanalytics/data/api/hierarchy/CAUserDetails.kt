package com.peldera.myleadsanalytics.data.api.hierarchy

import java.io.Serializable

/** A list of people with the server's status text ("No User Found" when there is none). */
data class CAUserDetails(val user_status: String?, val user_details: ArrayList<DetailData>?) : Serializable
