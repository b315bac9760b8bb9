/*
 * Holds app-version details: latest version code and name, force and recommended update flags, a
 * redirect URL and a change description.
 */
package com.peldera.myleadsanalytics.data.api.appVersion

/**
 * Version code is a String, so numeric comparison needs parsing; detail_extra_info is typed Any
 * and app_info_extra_info is nullable.
 */
data class Data(
    val app_info_attrib_1: Boolean,
    val app_info_attrib_2: String,
    val app_info_extra_info: AppInfoExtraInfo?,
    val app_name: String,
    val app_redirect_url: String,
    val app_type: String,
    val detail_attrib_1: String,
    val detail_attrib_2: String,
    val detail_attrib_3: String,
    val detail_change_description: String,
    val detail_extra_info: Any,
    val is_force_update: Boolean,
    val is_recommended_update: Boolean,
    val latest_ver_code: String,
    val latest_ver_name: String
)
