package com.peldera.myleadsanalytics.data.api.stocktransfer

import java.io.Serializable

/** One stock transfer order; it travels to the detail screen as the "data" extra. */
data class STData(
    val ROW_ID: String?,
    val STOCK_TRANSFER_ORDER_NUMBER: String?,
    val STOCK_TRANSFER_ORDER_DATE: String?,
    val REQUESTING_DLR_NAME: String?,
    val SUPPLYING_DEALER_NAME: String?,
    val REQUESTING_DEALER_REGION: String?,
    val SUPPLYING_DEALER_REGION: String?,
    val TOTAL_ORDER_VALUE: String?,
    val PPL: String?,
    val PL: String?,
    val VC: String?,
    val CHASSIS_NUMBER: String?,
    val OFFTAKE_DATE: String?,
    val REASON_FOR_STOCK_TRANSFER: String?,
    val MANUFACTURING_YEAR: String?,
    val SUBMITTED_BY: String?,
    val SUBMITTED_DATE: String?,
    val SUBMITTED_STATUS: String?
) : Serializable
