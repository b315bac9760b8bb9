/*
 * total_records counts every match, while data holds only the rows sent and may be null.
 */
package com.peldera.myleadsanalytics.data.api.resource_mangement

data class RMResponse(val total_records: Int, val data: List<RMData>?)
