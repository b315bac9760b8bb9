/*
 * A name and row_id string pair; being Serializable lets lists of it sit inside the Serializable
 * CreateUpdateActivityRequest.
 */
package com.peldera.myleadsanalytics.data.api.updateactivity_model

import java.io.Serializable

data class ChipDetail(
    val name: String,
    val row_id: String,
    ): Serializable
