/*
 * Holds the live yellow form count, kept as a string.
 */
package com.peldera.myleadsanalytics.data.api.dashboard

data class LiveYellowCountResponse(val live_yellow_form_count: String)
