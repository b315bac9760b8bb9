/*
 * Request of three nullable strings, marked Serializable for Java serialization.
 */
package com.peldera.myleadsanalytics.data.api.tdfeedback

import java.io.Serializable

data class TdFeedbackRequest(
    val opty_id: String?,
    val feedback_type: String?,
    val app_name: String?,
) : Serializable
