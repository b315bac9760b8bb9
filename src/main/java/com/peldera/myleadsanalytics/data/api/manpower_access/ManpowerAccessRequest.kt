package com.peldera.myleadsanalytics.data.api.manpower_access

/**
 * Asks for the device-access requests awaiting approval.
 */
class ManpowerAccessRequest
