/*
 * Holds the same fields as QuoteAccountAddress, but with the street lines named street_address1
 * and street_address2; it is likewise Serializable only if QuoteState is.
 */
package com.peldera.myleadsanalytics.data.api.opportunity

import java.io.Serializable

data class QuoteAddress(
    val city: String,
    val country: String,
    val district: String,
    val state: QuoteState,
    val street_address1: String,
    val street_address2: String,
    val taluka: String,
    val zipcode: String
): Serializable
