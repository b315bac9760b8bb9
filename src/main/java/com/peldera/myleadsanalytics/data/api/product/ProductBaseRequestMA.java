/*
 * Mirrors ProductBaseRequest field for field and check for check, as an unrelated class with its
 * own getters. A null app_name, dealer_code, login_name, position_type or position_id stops
 * construction at the first failing check, in that order; the two lists pass unchecked and are
 * shared with the caller rather than copied. All fields are final and only readable afterwards.
 */
package com.peldera.myleadsanalytics.data.api.product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ProductBaseRequestMA {

    private final String app_name;
    private final String dealer_code;
    /**
     * May be null, because the constructor does not check it.
     */
    private final List<String> div_id_list;
    private final String login_name;
    private final String position_id;
    private final String position_type;


    private final List<String> lead_ids;


    /**
     * Each string argument goes to Intrinsics.checkNotNullParameter with its own name before any field is set. lead_ids and
     * div_id_list skip that call.
     */
    public ProductBaseRequestMA(String app_name, String dealer_code, String login_name, String position_type, List<String> lead_ids, List<String> div_id_list, String position_id) {
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(dealer_code, "dealer_code");
        Intrinsics.checkNotNullParameter(login_name, "login_name");
        Intrinsics.checkNotNullParameter(position_type, "position_type");


        Intrinsics.checkNotNullParameter(position_id, "position_id");
        this.app_name = app_name;
        this.dealer_code = dealer_code;
        this.login_name = login_name;
        this.position_type = position_type;


        // Same list object the caller passed; mutations made afterwards show through getLead_ids.
        this.lead_ids = lead_ids;


        this.div_id_list = div_id_list;

        this.position_id = position_id;

    }
    
    public final String getApp_name() {
        return this.app_name;
    }

    public final String getDealer_code() {
        return this.dealer_code;
    }

    public final List<String> getDiv_id_list() {
        return this.div_id_list;
    }

    public final List<String> getLead_ids() {
        return this.lead_ids;
    }

    public final String getLogin_name() {
        return this.login_name;
    }

    public final String getPosition_id() {
        return this.position_id;
    }

    public final String getPosition_type() {
        return this.position_type;
    }

}
