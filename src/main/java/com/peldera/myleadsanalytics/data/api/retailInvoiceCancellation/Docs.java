/*
 * Holds one retail invoice cancellation row as public String fields, each with a getter that
 * returns it unchanged, so any code can also set the fields directly. ischeck is the only field
 * with a setter and the only one that isn't text.
 */
package com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation;

import java.io.Serializable;

/**
 * One retail invoice cancellation request; it travels to the detail screen as the "data" extra.
 * ischeck is the list's selection mark.
 */
public class Docs implements Serializable {
    /**
     * Every String field stays null until something sets it; the getters hand null back as is, so
     * callers must check before use.
     */
    public String ROW_ID;
    public String INVOICE_NUMBER;
    public String INVOICE_DATE;
    public String CANCELLATION_REQ_DATE;
    public String CANCELLATION_REASON;
    public String PL;
    public String CHASSIS;
    public String CHASSIS_PHY_STAT;
    /**
     * A count kept as text like the rest, so any arithmetic needs a parse that can fail on empty
     * or non-numeric values.
     */
    public String CNCL_COUNT;
    public String CNCL_TML_COMMENTS;
    public String DEALER_NAME;
    public String DLR_CODE;
    public String DEALER_REGION;
    public String DEALER_REMARKS;
    public String SUBMITTED_BY;
    public String SUBMITTED_DATE;
    public String SUBMITTED_STATUS;
    /**
     * Java's default of false makes a newly built row unselected until setIscheck(true).
     */
    public boolean ischeck;

    public String getROW_ID() {
        return ROW_ID;
    }

    public String getINVOICE_NUMBER() {
        return INVOICE_NUMBER;
    }

    public String getINVOICE_DATE() {
        return INVOICE_DATE;
    }

    public String getCANCELLATION_REQ_DATE() {
        return CANCELLATION_REQ_DATE;
    }

    public String getCANCELLATION_REASON() {
        return CANCELLATION_REASON;
    }

    public String getPL() {
        return PL;
    }

    public String getCHASSIS() {
        return CHASSIS;
    }

    public String getCHASSIS_PHY_STAT() {
        return CHASSIS_PHY_STAT;
    }

    public String getCNCL_COUNT() {
        return CNCL_COUNT;
    }

    public String getCNCL_TML_COMMENTS() {
        return CNCL_TML_COMMENTS;
    }

    public String getDEALER_NAME() {
        return DEALER_NAME;
    }

    public String getDLR_CODE() {
        return DLR_CODE;
    }

    public String getDEALER_REGION() {
        return DEALER_REGION;
    }

    public String getDEALER_REMARKS() {
        return DEALER_REMARKS;
    }

    public String getSUBMITTED_BY() {
        return SUBMITTED_BY;
    }

    public String getSUBMITTED_DATE() {
        return SUBMITTED_DATE;
    }

    public String getSUBMITTED_STATUS() {
        return SUBMITTED_STATUS;
    }

    /**
     * Named getIscheck rather than isIscheck, unlike the usual boolean getter form.
     */
    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
