/*
 * Wraps the division rows of one dealer's reply in a list declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.divisiondetails

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail
import java.io.Serializable

data class DivisionResponse(val division_details: List<DivisionDetail>) : Serializable
