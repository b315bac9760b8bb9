/*
 * Gson-mapped entry pairing a ppl id and ppl value with its display name and mileage, all as
 * nullable strings.
 */
package com.peldera.myleadsanalytics.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

data class Docs(

    @field:SerializedName("ppl_id")
    var ppl_id: String? = null,

    @field:SerializedName("ppl")
    var ppl: String? = null,

    @field:SerializedName("display_name")
    var display_name: String? = null,

    @field:SerializedName("mileage")
    var mileage: String? = null
)
