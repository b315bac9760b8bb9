package com.peldera.myleadsanalytics.data.api.redd

/**
 * One page of recommended expected delivery dates.
 */
class ReddResponse
