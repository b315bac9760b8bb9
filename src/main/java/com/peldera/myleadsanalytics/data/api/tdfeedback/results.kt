/*
 * Feedback entry whose question_answer_mapping field holds QuestionAnswer items, not this
 * package's question_answer_mapping type.
 */
package com.peldera.myleadsanalytics.data.api.tdfeedback

data class results(
    val customer_compliment: String,
    val question_answer_mapping: List<QuestionAnswer>,
    val comments: String,
    val feedback_date: String,
)
