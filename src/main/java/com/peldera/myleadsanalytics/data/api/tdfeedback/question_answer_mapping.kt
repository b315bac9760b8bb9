/*
 * Question and answer pair where both values are strings, unlike QuestionAnswer's integer answer.
 */
package com.peldera.myleadsanalytics.data.api.tdfeedback

data class question_answer_mapping(
    val question: String,
    val answer: String,
)
