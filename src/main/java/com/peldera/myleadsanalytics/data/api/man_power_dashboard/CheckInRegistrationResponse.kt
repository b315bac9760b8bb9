package com.peldera.myleadsanalytics.data.api.man_power_dashboard

/**
 * A consultant's check-in registration as the manpower screens receive it.
 */
class CheckInRegistrationResponse
