package com.peldera.myleadsanalytics.data.api.dashboard

/**
 * Vehicle deallocation requests still pending (DAM and RM).
 */
data class VdCountResponse(val total_pending_records: Int)
