/*
 * Response pairing a list of results entries with an integer total count.
 */
package com.peldera.myleadsanalytics.data.api.tdfeedback

import java.util.ArrayList

data class ResponceGetTDFeedback(
    val results: ArrayList<results>,
    val total_count: Int,
)
