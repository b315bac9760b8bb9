package com.peldera.myleadsanalytics.data.api.searchmodel

import java.io.Serializable

/**
 * The customer's vehicle offered in exchange.
 */
data class ExchangeVehicleDetail(
    val vehicle_make: String?,
    val vehicle_model: String?,
    val registration_num: String?,
    val sourcing_opty_id: String?,
    val sourcing_opty_stage: String?
) : Serializable
