package com.peldera.myleadsanalytics.data.api.dashboard

/**
 * Test drives still not done three days after they were due.
 */
data class MissedTestDriveCountResponse(val test_drive_beyond3days_count: String)
