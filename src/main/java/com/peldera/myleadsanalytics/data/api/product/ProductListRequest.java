/*
 * Holds a product list request with a single div_id string instead of a division list, and
 * lead_ids typed as ArrayList. ProductGFListRequest and ProductListRequestLGF call this
 * constructor first, so a null app_name, login_name or position_type fails here, while a null
 * position_id or sales_stage fails only afterwards in the subclass. The getters are final, so
 * subclasses add fields but cannot change what these return.
 */
package com.peldera.myleadsanalytics.data.api.product;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for ProductGFListRequest and ProductListRequestLGF, which add sales_stage and pass
 * position_id to Intrinsics.checkNotNullParameter themselves.
 */
public class ProductListRequest {

    private final String app_name;
    private final String dealer_code;
    /**
     * One division id, unlike the div_id_list of ProductBaseRequest; null is accepted.
     */
    private final String div_id;
    private final String login_name;
    private final String position_id;
    private final String position_type;

    /**
     * Kept by reference; the ArrayList getter hands the caller's own list back.
     */
    private final ArrayList<String> lead_ids;

    /**
     * Only app_name, login_name and position_type go to Intrinsics.checkNotNullParameter. div_id, dealer_code, position_id
     * and lead_ids are stored as given, null included.
     */
    public ProductListRequest(String div_id, String app_name, String dealer_code, String login_name, String position_type, ArrayList<String> lead_ids, String position_id) {
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(login_name, "login_name");
        Intrinsics.checkNotNullParameter(position_type, "position_type");
        this.div_id = div_id;
        this.app_name = app_name;
        // dealer_code is not checked here, although ProductBaseRequest requires it.
        this.dealer_code = dealer_code;
        this.login_name = login_name;
        this.position_type = position_type;
        this.lead_ids = lead_ids;
        this.position_id = position_id;
    }

    public final String getApp_name() {
        return this.app_name;
    }

    public final String getDealer_code() {
        return this.dealer_code;
    }

    public final String getDiv_id() {
        return this.div_id;
    }

    public final ArrayList<String> getLead_ids() {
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
