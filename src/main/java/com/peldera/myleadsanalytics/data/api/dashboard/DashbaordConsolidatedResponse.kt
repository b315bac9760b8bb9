/*
 * Wraps a dashboard Result under the JSON key result, defaulting to Result().
 */
package com.peldera.myleadsanalytics.data.api.dashboard

import com.google.gson.annotations.SerializedName

data class DashbaordConsolidatedResponse(
    @SerializedName("result")
    var result: Result? = Result()
)
