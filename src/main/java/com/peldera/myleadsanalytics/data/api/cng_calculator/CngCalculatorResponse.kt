package com.peldera.myleadsanalytics.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

//Data class

data class CngCalculatorResponse (

    @SerializedName("data") var data: Data

)
