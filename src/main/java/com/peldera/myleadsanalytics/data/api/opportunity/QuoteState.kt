/*
 * Pairs a code with its name as an immutable, serializable value.
 */
package com.peldera.myleadsanalytics.data.api.opportunity

import java.io.Serializable

data class QuoteState (
        val code: String,
        val name: String
): Serializable {}
