/*
 * Holds non-null account address strings plus a QuoteState; Java serialization of it fails at
 * runtime unless QuoteState is also Serializable.
 */
package com.peldera.myleadsanalytics.data.api.opportunity

import java.io.Serializable

data class QuoteAccountAddress(
    val acc_street_address1: String,
    val acc_street_address2: String,
    val city: String,
    val country: String,
    val district: String,
    val state: QuoteState,
    val taluka: String,
    val zipcode: String
): Serializable
