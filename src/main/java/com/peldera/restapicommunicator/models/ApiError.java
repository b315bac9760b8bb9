/*
 * Carries one failed call's details as a mutable bean filled through its setters. Only detail is
 * normalised, so msg and error_code can stay null.
 */
package com.peldera.restapicommunicator.models;

/**
 * A failed call as the callers see it: the server's detail and msg and an error code (the
 * server's error_code, else the HTTP status). Codes 321-323 mean the session can no longer be
 * refreshed.
 */
public class ApiError {

    private String detail = "";
    private String msg;
    /**
     * Boxed, so it is null until setError_code runs; callers unboxing it must check first.
     */
    private Integer error_code;

    /** Never null: "" when the server sent no detail. */
    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getError_code() {
        return error_code;
    }

    /**
     * Takes a primitive, so once set the code can no longer be cleared to null.
     */
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    @Override
    public String toString() {
        // Uses getDetail, so a missing detail prints empty: code 401 with no detail or msg gives
        // "ApiError(401, , null)".
        return "ApiError(" + error_code + ", " + getDetail() + ", " + msg + ")";
    }
}
