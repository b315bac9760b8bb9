/*
 * Describes one source-of-contact entry; every field, including the editable and display flags, is
 * a string.
 */
package com.peldera.myleadsanalytics.data.api.source_of_contact

data class SourceOfContact(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String,
    val iseditable: String,
    val display_flag: String
)
