package com.peldera.myleadsanalytics.data.api.product;

import java.util.ArrayList;

import unnamed.px0;

public final class ProductGFListRequest extends ProductListRequest {

    private final String sales_stage;


    public ProductGFListRequest(String sales_stage, String div_id, String app_name, String dealer_code, String login_name, String position_type, ArrayList<String> lead_ids, String position_id) {
        // The superclass constructor runs first and passes only app_name, login_name and
        // position_type to px0.f. sales_stage and position_id get that call only here.
        super(div_id, app_name, dealer_code, login_name, position_type, lead_ids, position_id);

        px0.f(sales_stage, "sales_stage");
        px0.f(app_name, "app_name");
        px0.f(login_name, "login_name");
        px0.f(position_type, "position_type");


        px0.f(position_id, "position_id");
        this.sales_stage = sales_stage;

    }

    public final String getSales_stage() {
        return this.sales_stage;
    }

}
