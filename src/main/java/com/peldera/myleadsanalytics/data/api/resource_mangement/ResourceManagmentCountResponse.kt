package com.peldera.myleadsanalytics.data.api.resource_mangement

/** The drawer badge: resource requests waiting for the user. */
data class ResourceManagmentCountResponse(val pending_request_count: Int)
