package com.peldera.myleadsanalytics.data.api.cng_calculator

/**
 * The states with their fuel prices and reference cities.
 */
data class StateResponse(val data: List<StateDocs>?)
