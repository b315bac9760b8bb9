/*
 * One record of three non-null strings: brand, row id and sub-brand.
 */
package com.peldera.myleadsanalytics.data.api.sub_brand

data class Doc(
    val BRAND_s: String,
    val ROW_ID: String,
    val SUB_BRAND_s: String
)
