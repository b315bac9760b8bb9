/*
 * Response pairing a total record count with a nullable list of STData entries.
 */
package com.peldera.myleadsanalytics.data.api.stocktransfer

data class STResponse(
    val total_records: Int,
    val docs: List<STData>?
)
