/*
 * Asks for product-line counts; rm_login_id may be null, unlike the other fields.
 */
package com.peldera.myleadsanalytics.data.api.regiondetails

import java.io.Serializable

data class ProductRegionRequest(
    val app_name: String,
    val login_name: String,
    val position_type: String,
    val rm_login_id: String?,
) : Serializable
