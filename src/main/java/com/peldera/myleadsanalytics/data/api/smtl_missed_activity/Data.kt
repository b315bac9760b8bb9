package com.peldera.myleadsanalytics.data.api.smtl_missed_activity

import java.io.Serializable

/** One missed (or delayed) activity of a CA's opportunity; total is the count of all such rows. */
data class Data(
    val FST_NAME_s: String?,
    val LAST_NAME_s: String?,
    val CELL_PH_NUM_s: String?,
    val OPTY_ID_s: String?,
    val PLNAME_s: String?,
    val ROW_ID: String?,
    val TODO_CD_s: String?,
    val TODO_PLAN_END_DT_dt: String,
    val total: Int,
) : Serializable
