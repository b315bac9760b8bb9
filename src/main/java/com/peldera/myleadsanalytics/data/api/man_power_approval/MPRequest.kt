package com.peldera.myleadsanalytics.data.api.man_power_approval

/**
 * Asks for the registrations of one tab: "pending" or "submitted".
 */
data class MPRequest(val status: String)
