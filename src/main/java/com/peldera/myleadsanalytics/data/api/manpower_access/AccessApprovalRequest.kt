package com.peldera.myleadsanalytics.data.api.manpower_access

/**
 * Approves or rejects the picked device-access requests.
 */
class AccessApprovalRequest
