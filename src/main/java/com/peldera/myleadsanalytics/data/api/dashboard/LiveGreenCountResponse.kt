/*
 * Holds the live green form count, kept as a string.
 */
package com.peldera.myleadsanalytics.data.api.dashboard

data class LiveGreenCountResponse(val live_green_form_count: String)
