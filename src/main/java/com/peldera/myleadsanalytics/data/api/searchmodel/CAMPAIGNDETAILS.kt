/*
 * A campaign's id, source code and name; every field may be null.
 */
package com.peldera.myleadsanalytics.data.api.searchmodel

import java.io.Serializable

data class CAMPAIGNDETAILS(
    val campaign_id: String?,
    val source_code: String?,
    val campaign_name: String?
) : Serializable
