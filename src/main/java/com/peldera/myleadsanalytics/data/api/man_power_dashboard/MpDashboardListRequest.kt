package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * Asks for one of the manpower dashboard's lists (registrations, check-ins, pending).
 */
class MpDashboardListRequest
