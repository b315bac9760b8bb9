package com.peldera.myleadsanalytics.data.api.hierarchy

/**
 * Asks for the people under one position of the sales hierarchy: the app, the signed-in login,
 * its position type, the division and the position whose team is wanted.
 */
data class HierarchyRequest(
    val app: String?,
    val login: String?,
    val postn: String?,
    val div_id: String?,
    val position_id: String?,
)
