package com.peldera.myleadsanalytics.data.api.appdata

/**
 * A line of business; RecEddFragment keeps a list of them that nothing fills.
 */
class LOBData
