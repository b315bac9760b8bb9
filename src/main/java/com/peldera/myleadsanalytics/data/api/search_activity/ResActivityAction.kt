package com.peldera.myleadsanalytics.data.api.search_activity

import java.io.Serializable

/**
 * One action recorded on an activity, shown as a bullet row under it.
 */
data class ResActivityAction(
    val activity_action: String?
) : Serializable
