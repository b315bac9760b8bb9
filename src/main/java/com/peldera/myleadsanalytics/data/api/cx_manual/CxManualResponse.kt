/*
 * The reply and item types for the CX manual list; all item fields are declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.cx_manual

/**
 * The CX manuals for the signed-in user's role; url is the manual's PDF.
 */
data class CxManualResponse(
    val data: List<CxManual>
)

data class CxManual(
    val id: String,
    val title: String,
    val url: String
)
