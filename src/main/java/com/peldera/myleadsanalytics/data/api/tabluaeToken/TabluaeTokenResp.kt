/*
 * Response carrying one non-null sitename string.
 */
package com.peldera.myleadsanalytics.data.api.tabluaeToken

data class TabluaeTokenResp(
    val sitename: String
)
