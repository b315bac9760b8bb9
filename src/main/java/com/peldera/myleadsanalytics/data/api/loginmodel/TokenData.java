/*
 * Holds the session's token type, access token and refresh token as mutable strings. They can be
 * built at once through the three-argument constructor or filled field by field through the
 * setters.
 */
package com.peldera.myleadsanalytics.data.api.loginmodel;

/**
 * The OAuth token pair of the session; the Authorization header is "TOKEN_TYPE ACCESS_TOKEN".
 */
public class TokenData {

    /**
     * Each field defaults to "", so a no-arg instance returns empty text and not null.
     */
    private String TOKEN_TYPE = "";
    private String ACCESS_TOKEN = "";
    private String REFRESH_TOKEN = "";

    public TokenData() {
    }

    /**
     * Stores the arguments exactly as given, so a null argument replaces the "" default.
     */
    public TokenData(String tokenType, String accessToken, String refreshToken) {
        TOKEN_TYPE = tokenType;
        ACCESS_TOKEN = accessToken;
        REFRESH_TOKEN = refreshToken;
    }

    public String getTOKEN_TYPE() {
        return TOKEN_TYPE;
    }

    public void setTOKEN_TYPE(String TOKEN_TYPE) {
        this.TOKEN_TYPE = TOKEN_TYPE;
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
}
