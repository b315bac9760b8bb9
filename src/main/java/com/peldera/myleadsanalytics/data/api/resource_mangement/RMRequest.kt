/*
 * Carries a paging window in which skip is the only field that can change.
 */
package com.peldera.myleadsanalytics.data.api.resource_mangement

/** One page of resource requests: history "pending", skip rows, limit rows, an optional dealer. */
data class RMRequest(
    val bcs_code: String?,
    val history: String,
    var skip: Int,
    val limit: Int,
    val dealer_code: String
) {
    /**
     * Moves the window in place. For example, with limit 10, setOffset(20) asks for rows 21 to 30.
     */
    fun setOffset(offset: Int) {
        skip = offset
    }
}
