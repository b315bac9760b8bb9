package com.peldera.myleadsanalytics.data.api.resource_mangement

/** The decision on one request: status "approve" or "reject" and the required comment. */
data class RMPendingRequest(val id: String?, val status: String?, val comment: String?)
