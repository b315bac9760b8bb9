/*
 * A page of cancellation rows; docs is nullable, unlike total_records.
 */
package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation

data class RetailResponce(val docs: List<Docs>?, val total_records: Int)
