package com.peldera.myleadsanalytics.data.api.manpower_alerts

/**
 * Asks for the manpower alert list (digital-alert-list).
 */
class MPAlertsRequest
