package com.peldera.myleadsanalytics.data.api.resource_mangement

/**
 * Resource requests awaiting the signed-in user's decision (the drawer's badge).
 */
data class ResourceManagmentCountResponse(val pending_request_count: Int)
