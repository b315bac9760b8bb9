/*
 * The sales managers of a hierarchy reply, in the same shape as CAUserDetails.
 */
package com.peldera.myleadsanalytics.data.api.hierarchy

import java.io.Serializable

data class SMUserDetails(val user_status: String?, val user_details: ArrayList<DetailData>?) : Serializable
