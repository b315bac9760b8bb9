/*
 * Wraps exactly one non-null Details object, which is the whole body of OrderDetailsResponse.
 */
package com.peldera.myleadsanalytics.data.api.order_details

data class OrderDetailsResponse(
    val details: Details
)
