/*
 * Holds the same eight values as ProductGFListRequest without inheriting from ProductListRequest,
 * so this one constructor does all the checking. It requires the same five strings that the
 * ProductGFListRequest chain ends up checking, so the two types accept and reject the same
 * argument combinations. For example, a null div_id or dealer_code is stored, while a null
 * position_id stops construction. Fields are final and only read through getters.
 */
package com.peldera.myleadsanalytics.data.api.product;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has the same fields as ProductGFListRequest but does not extend ProductListRequest, so only this
 * constructor decides which arguments go to Intrinsics.checkNotNullParameter.
 */
public final class ProductYFListRequest {

    private final String app_name;
    private final String dealer_code;
    /**
     * A single division id as in ProductListRequest; may be null.
     */
    private final String div_id;
    private final String login_name;
    private final String position_id;
    private final String position_type;

    private final String sales_stage;

    /**
     * ArrayList stored by reference; getLead_ids returns this same object, or null if null was
     * passed.
     */
    private final ArrayList<String> lead_ids;

    /**
     * sales_stage, app_name, login_name, position_type and position_id go to Intrinsics.checkNotNullParameter. dealer_code,
     * div_id and lead_ids are stored as given.
     */
    public ProductYFListRequest(String sales_stage, String div_id, String app_name, String dealer_code, String login_name, String position_type, ArrayList<String> lead_ids, String position_id) {
        // All five checks run before any field is assigned, in this order, so the first null among
        // them is the one reported.
        Intrinsics.checkNotNullParameter(sales_stage, "sales_stage");
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(login_name, "login_name");
        Intrinsics.checkNotNullParameter(position_type, "position_type");

        Intrinsics.checkNotNullParameter(position_id, "position_id");

        this.sales_stage = sales_stage;
        this.div_id = div_id;
        this.app_name = app_name;
        // dealer_code has no check here and may be null, unlike in ProductYFBaseRequest.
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

    public final String getSales_stage() {
        return this.sales_stage;
    }

}
