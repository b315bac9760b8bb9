/*
 * Account search results, each row an untyped map whose values may be null.
 */
package com.peldera.myleadsanalytics.data.api.searchmodel

data class AccountResponse(
    val result: ArrayList<Map<String, Any?>>
)
