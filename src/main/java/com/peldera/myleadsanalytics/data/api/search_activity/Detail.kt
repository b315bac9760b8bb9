/*
 * Holds one activity record from the search activity API as a Kotlin data class that extends
 * BaseDetail and supplies ROW_ID as an override. Most fields are non-null Strings, including the
 * timestamp-like ones ending in _dt, so no date parsing happens here. A few lead and opportunity
 * fields are var, so callers can update them after construction. OPTY_DETAIL_s nests another
 * Detail, so a record can carry a related record of the same shape.
 */
package com.peldera.myleadsanalytics.data.api.search_activity

import com.peldera.myleadsanalytics.data.api.appdata.BaseDetail

import java.util.ArrayList

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * var fields and the nested OPTY_DETAIL_s, so changing LEAD_CATEGORY_s on an instance held in a
 * HashSet changes its hash. Only parameters with defaults may be omitted: for example, waybeo_flag
 * falls back to false and OPTY_DETAIL_s to null.
 */
data class Detail(
    val ACT_OWNER_PER_FST_NAME_s: String,
    val ACT_OWNER_PER_FST_NAME_so: String,
    val ACT_OWNER_PER_ID_s: String,
    val ACT_OWNER_PER_ID_so: String,
    val ACT_OWNER_PER_LAST_NAME_s: String,
    val ACT_OWNER_PER_LAST_NAME_so: String,
    val ACT_OWNER_PER_LOGIN_s: String,
    val ACT_OWNER_PER_LOGIN_so: String,
    val ADDR_ID_s: String,
    val ADDR_ID_so: String,
    val ADDR_LINE_3_s: String,
    val ADDR_LINE_3_so: String,
    val ADDR_s: String,
    val ADDR_so: String,
    val CELL_PH_NUM_s: String,
    val CELL_PH_NUM_so: String,
    val CURR_STG_ID_s: String,
    val CURR_STG_ID_so: String,
    val DSE_ID_s: String,
    val DSE_ID_so: String,
    val DSE_POSTN_NAME_s: String,
    val DSE_POSTN_NAME_so: String,
    val EVT_STAT_CD_s: String,
    val EVT_STAT_CD_so: String,
    val FST_NAME_s: String,
    val FST_NAME_so: String,
    val LAST_NAME_s: String,
    val LAST_NAME_so: String,
    val LAST_UPD_dt: String,
    val NAME_s: String,
    val NAME_so: String,
    val OPTY_ID_s: String,
    val OPTY_ID_so: String,
    val OWNER_PER_FST_NAME_s: String,
    val OWNER_PER_FST_NAME_so: String,
    val OWNER_PER_ID_s: String,
    val OWNER_PER_ID_so: String,
    val OWNER_PER_LAST_NAME_s: String,
    val OWNER_PER_LAST_NAME_so: String,
    val OWNER_PER_LOGIN_s: String,
    val OWNER_PER_LOGIN_so: String,
    val OWNER_PER_PH_NUM_s: String,
    val OWNER_PER_PH_NUM_so: String,
    val PARENT_PROD_LN_NAME_s: String,
    val PARENT_PROD_LN_NAME_so: String,
    val PL_BU_s: String,
    val PL_BU_so: String,
    val PL_ID_s: String,
    val PL_ID_so: String,
    val PPL_BU_s: String,
    val PPL_BU_so: String,
    val PPL_ID_s: String,
    val PPL_ID_so: String,
    val PR_CON_ID_s: String,
    val PR_CON_ID_so: String,
    override val ROW_ID: String,
    val STG_NAME_s: String,
    val STG_NAME_so: String,
    val TODO_CD_s: String,
    val TODO_CD_so: String,
    val TODO_PLAN_END_DT_dt: String,
    val TODO_PLAN_START_DT_dt: String,
    val _version_: Long,
    val PLNAME_s: String,
    val COMMENTS_LONG_s: String,
    val ACTIVITY_MODE_s: String,
    val actions: ArrayList<ResActivityAction>?,
    var LEAD_CATEGORY_s: String?,
    var LEAD_CLASSIFICATION_s: String? = "",
    var OPTY_CREATED_THROUGH_s: String? = null,
    var OPTY_CREATED_dt: String? = null,
    val waybeo_flag: Boolean = false,
    val PURCHASED_BY_dt: String? = "",
    val PURCHASE_BY_dt: String? = "",
    val LOB_NAME_s: String?,
    val OPTY_DETAIL_s: Detail? = null

): BaseDetail()
