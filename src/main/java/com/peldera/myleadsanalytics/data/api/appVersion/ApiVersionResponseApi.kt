package com.peldera.myleadsanalytics.data.api.appVersion

/**
 * The version reply; the app reads data[0].
 */
data class ApiVersionResponseApi(
    val data: List<Data>
)
