package com.peldera.myleadsanalytics.data.api.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Every tile of the dashboard in one reply (SHQ's consolidated call). The MTD actuals and targets
 * are numbers; the counts are shown as they come.
 */
data class Result(
    @SerializedName("yf_mtd_act") var yfMtdAct: Int = 0,
    @SerializedName("yf_mtd_target") var yfMtdTarget: Int = 0,
    @SerializedName("retail_mtd_act") var retailMtdAct: Int = 0,
    @SerializedName("retail_mtd_target") var retailMtdTarget: Int = 0,
    @SerializedName("gf_mtd_act") var gfMtdAct: Int = 0,
    @SerializedName("gf_mtd_target") var gfMtdTarget: Int = 0,
    @SerializedName("live_gf") var liveGf: Any? = null,
    @SerializedName("live_yf") var liveYf: Any? = null,
    @SerializedName("missed_follow_act") var missedFollowAct: Any? = null,
    @SerializedName("missed_test_drive_act") var missedTestDriveAct: Any? = null,
    @SerializedName("missed_td3_act") var missedTD3Act: Any? = null,
    @SerializedName("todays_pending_alert_act") var todaysPendingAlertAct: Any? = null,
    @SerializedName("total_pending_alert_act") var totalPendingAlertAct: Any? = null,
    @SerializedName("mtd_created_alert_act") var mtdCreatedAlertAct: Any? = null,
    @SerializedName("total_created_alert_act") var totalCreatedAlertAct: Any? = null
)
