/*
 * Wraps a reply's dealer rows (OrgDetail) in a list declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.orgdetails

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail
import java.io.Serializable

data class DealerResponse(val org_details: List<OrgDetail>) : Serializable
