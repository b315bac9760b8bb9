/*
 * Request with a single brand string, which has a default value so callers may omit it.
 */
package com.peldera.myleadsanalytics.data.api.sub_brand

data class Sub_Brand_Request(

    val brand: String = ""

)
