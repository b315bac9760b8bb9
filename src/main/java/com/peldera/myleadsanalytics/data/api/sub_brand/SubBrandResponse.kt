/*
 * Response wrapping a non-null list of Doc records.
 */
package com.peldera.myleadsanalytics.data.api.sub_brand

data class SubBrandResponse(
    val docs: List<Doc>
)
