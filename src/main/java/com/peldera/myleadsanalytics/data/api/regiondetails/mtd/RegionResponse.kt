/*
 * Wraps a reply's RegionData rows under the key result, which is declared non-null.
 */
package com.peldera.myleadsanalytics.data.api.regiondetails.mtd

import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData
import java.io.Serializable

data class RegionResponse(val result: List<RegionData>) : Serializable
