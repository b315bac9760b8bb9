/*
 * Holds client settings as a plain mutable bean: each field has exactly one getter and one setter,
 * nothing is validated, trimmed or derived, and every field stays null until its setter runs. The
 * accessors keep the upper-case field names, so callers write getBASE_URL and setSSL_KEY_2 rather
 * than camel-case names.
 */
package com.peldera.restapicommunicator.models;

/**
 * What ServiceLocator builds a client from: the base URL, the session's tokens ("<type> <token>"
 * and the refresh token), the app name, the device id, and the certificate pins of DOMAIN_NAME.
 */
public class ConfigData {

    private String BASE_URL;
    /**
     * Returned exactly as stored, so the caller must already have joined the token type and token.
     */
    private String ACCESS_TOKEN;
    private String REFRESH_TOKEN;
    private String APP_NAME;
    private String DEVICE_ID;
    /**
     * The two pin fields are independent; setting one never changes the other or DOMAIN_NAME.
     */
    private String SSL_KEY;
    private String SSL_KEY_2;
    private String DOMAIN_NAME;

    public String getBASE_URL() {
        return BASE_URL;
    }

    public void setBASE_URL(String BASE_URL) {
        this.BASE_URL = BASE_URL;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public String getREFRESH_TOKEN() {
        return REFRESH_TOKEN;
    }

    public void setREFRESH_TOKEN(String REFRESH_TOKEN) {
        this.REFRESH_TOKEN = REFRESH_TOKEN;
    }

    public String getAPP_NAME() {
        return APP_NAME;
    }

    public void setAPP_NAME(String APP_NAME) {
        this.APP_NAME = APP_NAME;
    }

    public String getDEVICE_ID() {
        return DEVICE_ID;
    }

    public void setDEVICE_ID(String DEVICE_ID) {
        this.DEVICE_ID = DEVICE_ID;
    }

    public String getSSL_KEY() {
        return SSL_KEY;
    }

    public void setSSL_KEY(String SSL_KEY) {
        this.SSL_KEY = SSL_KEY;
    }

    public String getSSL_KEY_2() {
        return SSL_KEY_2;
    }

    public void setSSL_KEY_2(String SSL_KEY_2) {
        this.SSL_KEY_2 = SSL_KEY_2;
    }

    public String getDOMAIN_NAME() {
        return DOMAIN_NAME;
    }

    public void setDOMAIN_NAME(String DOMAIN_NAME) {
        this.DOMAIN_NAME = DOMAIN_NAME;
    }
}
