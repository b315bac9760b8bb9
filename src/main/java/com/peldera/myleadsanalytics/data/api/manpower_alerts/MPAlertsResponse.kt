package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * The manpower alert list (digital-alert-list).
 */
class MPAlertsResponse
