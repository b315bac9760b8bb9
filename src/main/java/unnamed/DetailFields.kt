/*
 * Extension properties give the Kotlin callers every spelling they use for the search record,
 * upper-case and lower-prefixed, each forwarding to the same Java getter. The activity record gets
 * lower-prefixed aliases for its upper-case members. No property stores or converts anything, so
 * each read reflects the record at that moment.
 */
package unnamed

import com.peldera.myleadsanalytics.data.api.searchmodel.CAMPAIGNDETAILS
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail
import com.peldera.myleadsanalytics.data.api.searchmodel.ExchangeVehicleDetail
import com.peldera.myleadsanalytics.data.api.search_activity.Detail as ActivityDetail

/*
 * The field names the Kotlin callers write for the search and activity records. Kotlin reads a
 * Java getter such as getPR_CON_ID_s as pR_CON_ID_s and sees the private field under the plain
 * name, so each spelling the callers use reads its getter here.
 */

val Detail.PR_CONTACT_FST_NAME_s: String? get() = getPR_CONTACT_FST_NAME_s()
val Detail.PR_CONTACT_LAST_NAME_s: String? get() = getPR_CONTACT_LAST_NAME_s()
val Detail.PR_CON_ID_s: String? get() = getPR_CON_ID_s()
val Detail.STAGE_NAME_s: String? get() = getSTAGE_NAME_s()
val Detail.LEAD_ID_s: String? get() = getLEAD_ID_s()

/**
 * These lower-prefixed names read the same getters as the upper-case ones above, so PR_CON_ID_s
 * and pr_CON_ID_s always return the same value. Either spelling can be used without changing
 * behaviour.
 */
val Detail.pr_CONTACT_FST_NAME_s: String? get() = getPR_CONTACT_FST_NAME_s()
val Detail.pr_CONTACT_LAST_NAME_s: String? get() = getPR_CONTACT_LAST_NAME_s()
val Detail.pr_CONTACT_CELL_PH_NUM_s: String? get() = getPR_CONTACT_CELL_PH_NUM_s()
val Detail.pr_CON_ID_s: String? get() = getPR_CON_ID_s()
val Detail.acc_ID_s: String? get() = getACC_ID_s()
val Detail.row_ID: String? get() = getROW_ID()
val Detail.acc_NAME_s: String? get() = getACC_NAME_s()
val Detail.acc_MAIN_PH_NUM_s: String? get() = getACC_MAIN_PH_NUM_s()
val Detail.stage_NAME_s: String? get() = getSTAGE_NAME_s()
val Detail.financier_NAME_s: String? get() = getFINANCIER_NAME_s()
val Detail.channel_TYPE_CD_s: String? get() = getCHANNEL_TYPE_CD_s()
val Detail.x_STAGE1_DT_dt: String? get() = getX_STAGE1_DT_dt()
val Detail.c1_dt: String? get() = getC1_dt()
val Detail.c2_dt: String? get() = getC2_dt()
val Detail.c3_dt: String? get() = getC3_dt()
val Detail.sale_CLOSE_dt: String? get() = getSALE_CLOSE_dt()
/**
 * The two list properties pass on the getter's result unchanged, null included, just as the string
 * properties do.
 */
val Detail.evh_VEH_DETAILS: List<ExchangeVehicleDetail>? get() = getEVH_VEH_DETAILS()
val Detail.parking_FLAG_s: String? get() = getPARKING_FLAG_s()
val Detail.purchased_BY_dt: String? get() = getPURCHASED_BY_dt()
val Detail.lead_CLASSIFICATION_s: String? get() = getLEAD_CLASSIFICATION_s()
val Detail.campaign_DETAILS: List<CAMPAIGNDETAILS>? get() = getCAMPAIGN_DETAILS()
val Detail.pl_NAME_s: String? get() = getPL_NAME_s()
val Detail.lead_ID_s: String? get() = getLEAD_ID_s()

/**
 * Unlike the search record's properties, these are declared non-null String. They read the
 * upper-case members by name rather than through get-prefixed getters.
 */
val ActivityDetail.evt_STAT_CD_s: String get() = EVT_STAT_CD_s
val ActivityDetail.todo_CD_so: String get() = TODO_CD_so
val ActivityDetail.todo_PLAN_END_DT_dt: String get() = TODO_PLAN_END_DT_dt
val ActivityDetail.last_UPD_dt: String get() = LAST_UPD_dt
val ActivityDetail.comments_LONG_s: String get() = COMMENTS_LONG_s
val ActivityDetail.fst_NAME_s: String get() = FST_NAME_s
val ActivityDetail.last_NAME_s: String get() = LAST_NAME_s
val ActivityDetail.cell_PH_NUM_s: String get() = CELL_PH_NUM_s
val ActivityDetail.opty_ID_s: String get() = OPTY_ID_s
val ActivityDetail.plname_s: String get() = PLNAME_s
