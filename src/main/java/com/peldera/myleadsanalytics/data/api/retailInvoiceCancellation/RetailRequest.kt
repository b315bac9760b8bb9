/*
 * A paging request; offset is private, so callers move it only through setOffset.
 */
package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

/** A page of cancellations: status "pending", "inprogress" or "submitted". */
data class RetailRequest(val status: String, val login: String?, private var offset: Int, val size: Int) {
    fun setOffset(offset: Int) {
        this.offset = offset
    }
}
