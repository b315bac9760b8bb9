/*
 * One deallocation request by row id, with a status and comments.
 */
package com.peldera.myleadsanalytics.data.api.vehicledeallocation

data class VDPendingRequest(val row_id: String?, val status: String, val comments: String)
