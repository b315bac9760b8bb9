package com.peldera.myleadsanalytics.data.api.product;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListRequestLGF extends ProductListRequest {

    private final String sales_stage;

    public ProductListRequestLGF(String sales_stage, String div_id, String app_name, String dealer_code, String login_name, String position_type, ArrayList<String> lead_ids, String position_id) {
        // Runs after the superclass constructor, which passes only app_name, login_name and
        // position_type to Intrinsics.checkNotNullParameter. sales_stage and position_id get that call only here.
        super(div_id, app_name, dealer_code, login_name, position_type, lead_ids, position_id);
        Intrinsics.checkNotNullParameter(sales_stage, "sales_stage");
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(login_name, "login_name");
        Intrinsics.checkNotNullParameter(position_type, "position_type");
        Intrinsics.checkNotNullParameter(position_id, "position_id");
        this.sales_stage = sales_stage;

    }

    public final String getSales_stage() {
        return this.sales_stage;
    }

}
