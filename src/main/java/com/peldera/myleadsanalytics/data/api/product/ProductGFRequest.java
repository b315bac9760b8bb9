package com.peldera.myleadsanalytics.data.api.product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ProductGFRequest extends ProductBaseRequest {

    private final String sales_stage;


    public ProductGFRequest(String sales_stage, String app_name, String dealer_code, String login_name, String position_type, List<String> lead_ids, List<String> div_id_list, String position_id) {
        // ProductBaseRequest's constructor runs first and already passes these strings to Intrinsics.checkNotNullParameter.
        // Only sales_stage is new here; the others go through it a second time.
        super(app_name, dealer_code, login_name, position_type, lead_ids, div_id_list, position_id);
        Intrinsics.checkNotNullParameter(sales_stage, "sales_stage");
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(dealer_code, "dealer_code");
        Intrinsics.checkNotNullParameter(login_name, "login_name");
        Intrinsics.checkNotNullParameter(position_type, "position_type");
        Intrinsics.checkNotNullParameter(position_id, "position_id");
        this.sales_stage = sales_stage;

    }

    public final String getSales_stage() {
        return this.sales_stage;
    }

}
