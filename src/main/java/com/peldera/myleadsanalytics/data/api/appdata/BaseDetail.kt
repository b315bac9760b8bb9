/*
 * One base type lets a screen accept either detail kind; each subclass supplies ROW_ID, which may
 * be null.
 */
package com.peldera.myleadsanalytics.data.api.appdata

import java.io.Serializable

/**
 * What the enquiry details screen takes: a search result (searchmodel.Detail) or an activity
 * (search_activity.Detail), each known by its ROW_ID.
 */
abstract class BaseDetail : Serializable {
    abstract val ROW_ID: String?
}
