/*
 * Holds the signed-in user's record as plain strings, with a no-arg constructor and a getter and
 * setter for each field. A mapper or the session store can therefore fill it one field at a time.
 * Nothing is checked or converted here, so each value stays exactly as it was stored.
 */
package com.peldera.myleadsanalytics.data.api.loginmodel;

/**
 * The signed-in user's record from the login reply, kept in the session.
 */
public class Data {

    /**
     * No field has a default, so every getter returns null until the reply or a setter fills it.
     */
    private String user_login_s;
    private String postn_type_cd;
    private String division_id;
    private String dealer_code;
    private String postn_pr_emp_cell_ph_num_s;
    private String dsm_name;
    private String primary_postnid;
    private String user_state;
    /**
     * Upper-case, unlike the other fields, and the accessors keep that spelling as getUSERNAME and
     * setUSERNAME.
     */
    private String USERNAME;
    private String region;
    /**
     * Kept as text, not as a boolean, so no parsing happens when the record is filled.
     */
    private String is_retail_invoice_enabled;

    public String getUser_login_s() {
        return user_login_s;
    }

    public void setUser_login_s(String user_login_s) {
        this.user_login_s = user_login_s;
    }

    public String getPostn_type_cd() {
        return postn_type_cd;
    }

    public void setPostn_type_cd(String postn_type_cd) {
        this.postn_type_cd = postn_type_cd;
    }

    public String getDivision_id() {
        return division_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public String getDealer_code() {
        return dealer_code;
    }

    public void setDealer_code(String dealer_code) {
        this.dealer_code = dealer_code;
    }

    public String getPostn_pr_emp_cell_ph_num_s() {
        return postn_pr_emp_cell_ph_num_s;
    }

    public void setPostn_pr_emp_cell_ph_num_s(String postn_pr_emp_cell_ph_num_s) {
        this.postn_pr_emp_cell_ph_num_s = postn_pr_emp_cell_ph_num_s;
    }

    public String getDsm_name() {
        return dsm_name;
    }

    public void setDsm_name(String dsm_name) {
        this.dsm_name = dsm_name;
    }

    public String getPrimary_postnid() {
        return primary_postnid;
    }

    public void setPrimary_postnid(String primary_postnid) {
        this.primary_postnid = primary_postnid;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** "true" or "false". */
    public String is_retail_invoice_enabled() {
        // Returns the raw text, so a caller must compare strings, for example "true".equals(...),
        // and handle null when the flag was never set.
        return is_retail_invoice_enabled;
    }

    public void setIs_retail_invoice_enabled(String is_retail_invoice_enabled) {
        this.is_retail_invoice_enabled = is_retail_invoice_enabled;
    }
}
