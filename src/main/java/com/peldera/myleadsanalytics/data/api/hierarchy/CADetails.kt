/*
 * Holds only the CA status text of a hierarchy reply.
 */
package com.peldera.myleadsanalytics.data.api.hierarchy

import java.io.Serializable

data class CADetails(val user_status: String?) : Serializable
