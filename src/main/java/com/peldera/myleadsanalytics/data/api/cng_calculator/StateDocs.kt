/*
 * Gson-mapped entry for one state, holding its petrol, diesel and CNG prices, reference cities,
 * active flag and timestamps, all as nullable strings.
 */
package com.peldera.myleadsanalytics.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

/**
 * The JSON key state_id fills the property id, and every other key matches its property name.
 * Because every parameter has a default, a no-arg constructor exists, so keys missing from the
 * JSON stay null.
 */
data class StateDocs(

    @field:SerializedName("state_id")
    var id: String? = null,

    @field:SerializedName("state")
    var state: String? = null,


    @field:SerializedName("petrol_price")
    var petrol_price: String? = null,


    @field:SerializedName("diesel_price")
    var diesel_price: String? = null,


    @field:SerializedName("cng_price")
    var cng_price: String? = null,


    @field:SerializedName("reference_city")
    var reference_city: String? = null,

    @field:SerializedName("reference_city_cng")
    var reference_city_cng: String? = null,


    @field:SerializedName("is_active")
    var is_active: String? = null,


    @field:SerializedName("created_at")
    var created_at: String? = null,


    @field:SerializedName("updated_at")
    var updated_at: String? = null,


    @field:SerializedName("price_updated_at")
    var price_updated_at: String? = null,

)
