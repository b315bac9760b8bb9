/*
 * Contact search results; a contact's name, mobile and city may be null, but its address object is
 * declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.searchmodel

/**
 * The contacts found; the details screen shows the first one's name, mobile and city.
 */
data class SearchConatactResponse(
    val result: ArrayList<Contact>
) {
    data class Contact(val first_name: String?, val mobile_number: String?, val address: Address)

    data class Address(val city: String?)
}
