/*
 * Feedback record whose data field holds further Data entries of the same type, so records can
 * nest.
 */
package com.peldera.myleadsanalytics.data.api.tdfeedback

import java.util.ArrayList

data class Data(
    val Pay_a_compliment: String,
    val comments: String,
    val feedback_date: String,
    val data: ArrayList<Data>,
)
