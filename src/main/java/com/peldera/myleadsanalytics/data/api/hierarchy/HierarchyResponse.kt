package com.peldera.myleadsanalytics.data.api.hierarchy

/**
 * The people under one position of the sales hierarchy.
 */
class HierarchyResponse
