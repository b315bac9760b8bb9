/*
 * Wraps a list of source-of-contact entries, held in its docs property.
 */
package com.peldera.myleadsanalytics.data.api.source_of_contact

data class SourceOfContactResponse(
    val docs: List<SourceOfContact>
)
