/*
 * Bundles CNG calculation inputs; prices are Strings while monthly running and mileage are Ints.
 */
package com.peldera.myleadsanalytics.data.api.cng_calculator

data class CngCalculateRequest(
    // request object
    var ppl_id: Int,
    var state_id: Int,
    var fuel_type: String,
    var monthly_running: Int,
    var mileage: Int,
    var fuel_price: String,
    var cng_price: String
)
