/*
 * Holds one person's identity, position and activity counts, plus two fields the screens own: a
 * product list and an expand flag. Only those two have setters, so the other fields can be filled
 * only by reflection, as a deserializer does. ArrayList and ProductData are both Serializable, so
 * a whole row, its product list included, can be serialized at once.
 */
package com.peldera.myleadsanalytics.data.api.hierarchy;

import com.peldera.myleadsanalytics.data.api.product.ProductData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One person's row in a hierarchy report (SM, TL or CA), bound to the CA detail card. The JSON
 * keys are the field names; counts come as text. productListResponse and expand are set by the
 * screens.
 */
public class DetailData implements Serializable {
    /**
     * The identity and position fields have no setter and stay null if the reply leaves them out.
     */
    private String lead_id;
    private String login_id;
    private String div_id;
    private String div_name;
    private String position_id;
    private String position_type;
    private String position_name;
    private String user_name;
    private String org_name;
    private String phone_number;
    private String email_id;
    /**
     * The counts from here down are kept as text, so a caller must parse them before adding or
     * comparing, and must handle null when a key is absent.
     */
    private String missed_activities_Count;
    private String followup_count;
    private String testdrive_count;
    private String td_beyond3days_Count;
    private String livegreen_opty_Count;
    private String liveyellow_opty_Count;
    /**
     * Each achieved value pairs with the target of the same prefix (gf, yf, retail). For example,
     * gf_achieved "8" against gf_target "10" means 8 of 10.
     */
    private String gf_achieved;
    private String gf_target;
    private String yf_achieved;
    private String yf_target;
    private String retail_achieved;
    private String retail_target;
    /**
     * Has no default list, so it stays null until a screen calls setProductListResponse.
     */
    private ArrayList<ProductData> productListResponse;
    /**
     * Starts false for every row read from a reply; only setExpand changes it.
     */
    private boolean expand;

    public String getLead_id() {
        return lead_id;
    }

    public String getLogin_id() {
        return login_id;
    }

    public String getDiv_id() {
        return div_id;
    }

    public String getDiv_name() {
        return div_name;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_type() {
        return position_type;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getMissed_activities_Count() {
        return missed_activities_Count;
    }

    public String getFollowup_count() {
        return followup_count;
    }

    public String getTestdrive_count() {
        return testdrive_count;
    }

    public String getTd_beyond3days_Count() {
        return td_beyond3days_Count;
    }

    public String getLivegreen_opty_Count() {
        return livegreen_opty_Count;
    }

    public String getLiveyellow_opty_Count() {
        return liveyellow_opty_Count;
    }

    public String getGf_achieved() {
        return gf_achieved;
    }

    public String getGf_target() {
        return gf_target;
    }

    public String getYf_achieved() {
        return yf_achieved;
    }

    public String getYf_target() {
        return yf_target;
    }

    public String getRetail_achieved() {
        return retail_achieved;
    }

    public String getRetail_target() {
        return retail_target;
    }

    public ArrayList<ProductData> getProductListResponse() {
        return productListResponse;
    }

    public void setProductListResponse(ArrayList<ProductData> productListResponse) {
        this.productListResponse = productListResponse;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
