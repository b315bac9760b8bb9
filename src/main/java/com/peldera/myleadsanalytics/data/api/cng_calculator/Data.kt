/*
 * Holds CNG calculation results: monthly bill, daily, monthly and yearly savings, reference city
 * and price update time.
 */
package com.peldera.myleadsanalytics.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable Strings defaulting to null; callers must handle absent values.
 */
data class Data (
    @SerializedName("monthly_cng_bill") var monthly_cng_bill: String? = null,
    @SerializedName("daily_saving") var daily_saving: String? = null,
    @SerializedName("monthly_saving") var monthly_saving: String? = null,
    @SerializedName("yearly_saving") var yearly_saving: String? = null,
    @SerializedName("reference_city") var reference_city: String? = null,
    @SerializedName("price_updated_at") var price_updated_at: String? = null

)
