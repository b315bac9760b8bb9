/*
 * Wraps a single nullable opty_id, so the request can be built without one.
 */
package com.peldera.myleadsanalytics.data.api.order_details

data class OrderDetailRequest(
    val opty_id: String?
)
