package com.peldera.myleadsanalytics.data.api.vcnumber

/**
 * A VC-number record; RecEddFragment keeps a list of them that nothing fills.
 */
class Doc
