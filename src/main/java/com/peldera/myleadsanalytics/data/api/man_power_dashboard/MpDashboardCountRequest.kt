package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * Asks for one of the manpower dashboard's consultant counts.
 */
class MpDashboardCountRequest
