/*
 * Holds one order's details as plain strings, together with a nested list of FinTracking entries,
 * inside OrderDetailsResponse.
 */
package com.peldera.myleadsanalytics.data.api.order_details

/**
 * Every field is a non-null String except fin_tracking. No value is parsed or checked here, so
 * callers must convert the strings themselves.
 */
data class Details(
    val DT_OF_SO_PLCMNT_dt: String,
    val EXP_DEL_DT_dt: String,
    val OPTY_ID_s: String,
    val ROW_ID: String,
    val SO_CR_DT_dt: String,
    val SO_FINANCIER_NAME_s: String,
    val SO_FIN_ID_s: String,
    val SO_LAST_UPD_dt: String,
    val SO_NUM_s: String,
    val SO_OPTYSTG_NAME_s: String,
    val SQ_ROW_ID_s: String,
    val TOTAL_PAYMENTS_s: String,
    val HM_NAME_s: String,
    val HOME_CHARGE_s: String,
    val fin_tracking: List<FinTracking>,
    val ACCESSORY_FLG_s: String,
    val ACCESSORY_FOLLOW_UP_STATUS: String,
    val ACCESSORY_REMARKS: String,
    val ACCESSORY_SUB_STATUS: String,
    val ACCESSORY_AMT_s: String,
    val IN_VEH_HOUSE_FINANCE: String
)
