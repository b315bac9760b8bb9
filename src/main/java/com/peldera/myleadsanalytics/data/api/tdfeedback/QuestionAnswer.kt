/*
 * Pairs a question's text with an integer answer.
 */
package com.peldera.myleadsanalytics.data.api.tdfeedback

data class QuestionAnswer(
    val question: String,
    val answer: Int,
)
