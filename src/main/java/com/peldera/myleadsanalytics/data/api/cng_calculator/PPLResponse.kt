package com.peldera.myleadsanalytics.data.api.cng_calculator

/**
 * The CNG products with their display names and mileage.
 */
data class PPLResponse(val data: List<Docs>?)
