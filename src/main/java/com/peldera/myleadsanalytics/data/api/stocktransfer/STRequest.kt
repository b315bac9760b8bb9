/*
 * Request holding a nullable login name, a status, and mutable offset and size values.
 */
package com.peldera.myleadsanalytics.data.api.stocktransfer

data class STRequest(
    val login_name : String?,
    val status : String,
    var offset: Int,
    var size: Int,

)
