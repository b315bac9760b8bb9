/*
 * Holds one record as a flat set of private, mutable fields: mostly strings, two primitive ints, a
 * nullable Integer total, and two lists of CAMPAIGNDETAILS and ExchangeVehicleDetail objects. Data
 * enters by position through the 97-argument constructor. It can come directly or through the mask
 * constructor, which swaps chosen arguments for null, empty-string or zero defaults and then
 * delegates. After construction each field is read and replaced independently through its own
 * final getter and setter. No method here parses, converts, validates or cross-checks values, so
 * date-like, number-like and flag-like text stays exactly as supplied, and paired int and text
 * fields can disagree.
 */
package com.peldera.myleadsanalytics.data.api.searchmodel;

import com.peldera.myleadsanalytics.data.api.appdata.BaseDetail;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The class and every accessor are final, so no subclass can change how a field is read or stored.
 * The main constructor chains implicitly to BaseDetail's no-argument constructor before assigning
 * fields. The mask constructor reaches the same path through this(...). Its
 * DefaultConstructorMarker parameter carries no data and only keeps that signature distinct from
 * the main one.
 */
public final class Detail extends BaseDetail {
    /**
     * Fields are declared in roughly alphabetical order, which does not match the constructor's
     * parameter order. Check the assignments in the main constructor to see which argument fills
     * which field.
     */
    private String ACC_ADDR_LINE_2_s;
    private String ACC_ADDR_LINE_3_s;
    private String ACC_ADDR_s;
    private String ACC_CITY_s;
    private String ACC_DISTRICT_s;
    private String ACC_ID_s;
    private String ACC_MAIN_PH_NUM_s;
    private String ACC_NAME_s;
    private String ACC_SITE_NAME_s;
    private String ACC_STATE_s;
    private String ACC_TALUKA_s;
    private String ACC_ZIPCODE_s;
    private String ADDITIONAL_BRAND_s;
    private String ADDITIONAL_COMPETITION_s;
    private String ADDR_ID_s;
    private String BOOKKED_NUMBER;
    private String BU_ID_s;
    /**
     * C1_dt, C2_dt, C3_dt and the other fields ending in _dt are plain strings. Nothing in this
     * class parses them or checks a format, so any text, an empty string or null is kept as is.
     */
    private String C1_dt;
    private String C2_dt;
    private String C3_dt;
    /**
     * Holds whatever list reference the constructor (parameter list) or the setter received, with
     * no copy. It is null when the mask constructor's bit 22 of the third mask is set.
     */
    private List<CAMPAIGNDETAILS> CAMPAIGN_DETAILS;
    private String CAMP_ID_s;
    private String CHANNEL_TYPE_CD_s;
    private String CREATED_dt;
    private String CUST_CATAGORY_s;
    private String CUST_TYPE_CD_s;
    private String DEALER_CODE_s;
    /**
     * Filled from parameter list2 and stored by reference like CAMPAIGN_DETAILS. It defaults to
     * null under bit 23 of the third mask.
     */
    private List<ExchangeVehicleDetail> EVH_VEH_DETAILS;
    private String EXCH_FLG_s;
    private String EX_MILAGE_s;
    private String EX_PL_s;
    private String EX_PPL_s;
    private String EX_VEHICLE_AGE_s;
    private String FINANCE_REQUIRED_s;
    private String FINANCIER_ID_s;
    private String FINANCIER_NAME_s;
    private String GENDER_s;
    /**
     * Filled from int argument i, separately from INVOICE_COUNT_s (argument str8). No code here
     * derives one from the other. As a primitive it is never null, and the mask constructor never
     * substitutes it, so it holds exactly the int the caller passed.
     */
    private int INVOICE_COUNT_i;
    private String INVOICE_COUNT_s;
    private String LAST_UPD_dt;
    private String LEAD_CATEGORY_s;
    private String LEAD_CELL_PH_NUM_s;
    private String LEAD_CLASSIFICATION_s;
    private String LEAD_FST_NAME_s;
    private String LEAD_ID_s;
    private String LEAD_LAST_NAME_s;
    private String LEAD_POSTN_ID_s;
    private String LEAD_POSTN_NAME_s;
    private String LEAD_TYPE_CD_s;
    private String LOB_NAME_s;
    private String NAME_s;
    private String OCCUPATION_s;
    private String PARKING_FLAG_s;
    private String PL_NAME_s;
    private String PPL_NAME_s;
    private String PROD_ID_s;
    private String PR_CONTACT_ADDR_LINE_2_s;
    private String PR_CONTACT_ADDR_s;
    private String PR_CONTACT_CELL_PH_NUM_s;
    private String PR_CONTACT_CITY_s;
    private String PR_CONTACT_DISTRICT_s;
    private String PR_CONTACT_EMAIL_ADDR_s;
    private String PR_CONTACT_FST_NAME_s;
    private String PR_CONTACT_LAST_NAME_s;
    private String PR_CONTACT_PAN_s;
    private String PR_CONTACT_PR_ADDR_ROW_ID_s;
    private String PR_CONTACT_STATE_NAME_s;
    private String PR_CONTACT_STATE_s;
    private String PR_CONTACT_ZIPCODE_s;
    private String PR_CON_ID_s;
    private String PURCHASED_BY_dt;
    /**
     * Filled from int argument i2, independently of QTY_s (argument str41). Like INVOICE_COUNT_i,
     * it is forwarded unchanged by the mask constructor whatever the mask bits are.
     */
    private int QTY_i;
    private String QTY_s;
    private String REV_CREATED_dt;
    private String REV_LAST_UPD_dt;
    private String ROW_ID;
    private String SALE_CLOSE_dt;
    private String SHORT_STAGE_NAME_s;
    private String STAGE_CREATED_dt;
    private String STAGE_LAST_UPD_dt;
    private String STAGE_NAME_s;
    private String TML_FLEET_SIZE_s;
    /**
     * Boxed so it can hold null. The main constructor and setTotal store null as given. Only the
     * mask constructor, when bit 21 of the third mask (2097152) is set, substitutes
     * Integer.valueOf(0) instead.
     */
    private Integer total;
    private String VC_DESC_TEXT_s;
    private String VC_ID_s;
    private String VC_NAME_s;
    private String VC_NUM_s;
    /**
     * Latitude and longitude are kept as text; nothing here converts them to numbers or checks
     * their range.
     */
    private String X_LATITUDE_s;
    private String X_LIVEDEAL_FLG_s;
    private String X_LONGITUDE_s;
    private String X_OPTY_STATUS_s;
    private String X_STAGE1_DT_dt;
    private String X_VEH_APP_s;
    /**
     * referral_account_name defaults to an empty string under the mask constructor (top bit of the
     * third mask). referral_type, filled from the argument just before it, defaults to null
     * instead.
     */
    private String referral_account_name;
    private String referral_type;
    /**
     * status is the last positional argument (str92) and the only one controlled by the fourth
     * mask. Its bit 0 set gives an empty string.
     */
    private String status;
    private String variant_visible;

    /**
     * Stores each argument in one field with no checks, copies or conversions, so nulls and empty
     * strings pass straight through. Parameters are positional and their order differs from the
     * field order; for example, the 7th argument str7 lands in PURCHASED_BY_dt and the 8th, int i,
     * in INVOICE_COUNT_i. The mask constructor forwards by position, so inserting, removing or
     * reordering a parameter here shifts every later bit in its masks.
     */
    public Detail(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, String str27, String str28, String str29, String str30, String str31, String str32, String str33, String str34, String str35, String str36, String str37, String str38, String str39, String str40, int i2, String str41, String str42, String str43, String str44, String str45, String str46, String str47, String str48, String str49, String str50, String str51, String str52, String str53, String str54, String str55, String str56, String str57, String str58, String str59, String str60, String str61, String str62, String str63, String str64, String str65, String str66, String str67, String str68, String str69, String str70, String str71, String str72, String str73, String str74, String str75, String str76, String str77, String str78, String str79, String str80, String str81, String str82, String str83, Integer num, List<CAMPAIGNDETAILS> list, List<ExchangeVehicleDetail> list2, String str84, String str85, String str86, String str87, String str88, String str89, String str90, String str91, String str92) {
        this.ACC_ID_s = str;
        this.BU_ID_s = str2;
        this.CAMP_ID_s = str3;
        this.CHANNEL_TYPE_CD_s = str4;
        this.CREATED_dt = str5;
        this.DEALER_CODE_s = str6;
        this.PURCHASED_BY_dt = str7;
        this.INVOICE_COUNT_i = i;
        this.INVOICE_COUNT_s = str8;
        this.LAST_UPD_dt = str9;
        this.LEAD_CELL_PH_NUM_s = str10;
        this.LEAD_FST_NAME_s = str11;
        // X_STAGE1_DT_dt comes from str12, between the lead name and the C1 to C3 dates, not
        // alongside the other X_ fields later in the list.
        this.X_STAGE1_DT_dt = str12;
        this.C1_dt = str13;
        this.C2_dt = str14;
        this.C3_dt = str15;
        this.SALE_CLOSE_dt = str16;
        this.SHORT_STAGE_NAME_s = str17;
        this.LEAD_ID_s = str18;
        this.LEAD_LAST_NAME_s = str19;
        this.LEAD_POSTN_ID_s = str20;
        this.LEAD_POSTN_NAME_s = str21;
        this.LEAD_TYPE_CD_s = str22;
        this.LOB_NAME_s = str23;
        this.NAME_s = str24;
        this.PL_NAME_s = str25;
        this.PPL_NAME_s = str26;
        this.PROD_ID_s = str27;
        this.PR_CONTACT_ADDR_LINE_2_s = str28;
        this.PR_CONTACT_ADDR_s = str29;
        this.PR_CONTACT_CELL_PH_NUM_s = str30;
        this.PR_CONTACT_CITY_s = str31;
        this.PR_CONTACT_DISTRICT_s = str32;
        this.PR_CONTACT_EMAIL_ADDR_s = str33;
        this.PR_CONTACT_FST_NAME_s = str34;
        this.PR_CONTACT_LAST_NAME_s = str35;
        this.PR_CONTACT_PAN_s = str36;
        this.PR_CONTACT_PR_ADDR_ROW_ID_s = str37;
        this.PR_CONTACT_STATE_s = str38;
        this.PR_CONTACT_ZIPCODE_s = str39;
        this.PR_CON_ID_s = str40;
        this.QTY_i = i2;
        this.QTY_s = str41;
        this.REV_CREATED_dt = str42;
        this.REV_LAST_UPD_dt = str43;
        this.ROW_ID = str44;
        this.LEAD_CLASSIFICATION_s = str45;
        this.LEAD_CATEGORY_s = str46;
        this.STAGE_CREATED_dt = str47;
        this.STAGE_LAST_UPD_dt = str48;
        this.STAGE_NAME_s = str49;
        this.VC_DESC_TEXT_s = str50;
        this.VC_ID_s = str51;
        this.VC_NAME_s = str52;
        this.VC_NUM_s = str53;
        this.X_LIVEDEAL_FLG_s = str54;
        this.X_OPTY_STATUS_s = str55;
        this.ACC_NAME_s = str56;
        this.ACC_MAIN_PH_NUM_s = str57;
        this.ACC_ADDR_s = str58;
        this.ACC_STATE_s = str59;
        this.ACC_CITY_s = str60;
        // BOOKKED_NUMBER takes str61, which sits at overall position 62. In the mask constructor
        // its bit is therefore 1073741824 (bit 30) of the second mask.
        this.BOOKKED_NUMBER = str61;
        this.ACC_SITE_NAME_s = str62;
        this.OCCUPATION_s = str63;
        this.EX_MILAGE_s = str64;
        this.EX_PL_s = str65;
        this.EX_PPL_s = str66;
        this.EXCH_FLG_s = str67;
        this.FINANCIER_NAME_s = str68;
        this.FINANCIER_ID_s = str69;
        this.X_VEH_APP_s = str70;
        this.CUST_CATAGORY_s = str71;
        this.CUST_TYPE_CD_s = str72;
        this.EX_VEHICLE_AGE_s = str73;
        this.GENDER_s = str74;
        this.ACC_TALUKA_s = str75;
        this.ACC_DISTRICT_s = str76;
        this.TML_FLEET_SIZE_s = str77;
        this.X_LATITUDE_s = str78;
        this.X_LONGITUDE_s = str79;
        this.ACC_ZIPCODE_s = str80;
        this.ACC_ADDR_LINE_3_s = str81;
        this.ACC_ADDR_LINE_2_s = str82;
        this.ADDR_ID_s = str83;
        // A null num stays null here. Only the mask constructor turns an omitted total into 0.
        this.total = num;
        // Both lists are kept by reference, so later changes the caller makes to the passed lists
        // are visible through the getters.
        this.CAMPAIGN_DETAILS = list;
        this.EVH_VEH_DETAILS = list2;
        // Arguments str84 to str92 follow the Integer and the two lists. Under the mask
        // constructor str84 and str90 default to null and the other seven default to an empty
        // string.
        this.PARKING_FLAG_s = str84;
        this.PR_CONTACT_STATE_NAME_s = str85;
        this.ADDITIONAL_BRAND_s = str86;
        this.ADDITIONAL_COMPETITION_s = str87;
        this.FINANCE_REQUIRED_s = str88;
        this.variant_visible = str89;
        this.referral_type = str90;
        this.referral_account_name = str91;
        this.status = str92;
    }

    // Defaults-aware constructor: each set bit in the masks replaces the matching argument with its default value
    public Detail(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, String str27, String str28, String str29, String str30, String str31, String str32, String str33, String str34, String str35, String str36, String str37, String str38, String str39, String str40, int i2, String str41, String str42, String str43, String str44, String str45, String str46, String str47, String str48, String str49, String str50, String str51, String str52, String str53, String str54, String str55, String str56, String str57, String str58, String str59, String str60, String str61, String str62, String str63, String str64, String str65, String str66, String str67, String str68, String str69, String str70, String str71, String str72, String str73, String str74, String str75, String str76, String str77, String str78, String str79, String str80, String str81, String str82, String str83, Integer num, List list, List list2, String str84, String str85, String str86, String str87, String str88, String str89, String str90, String str91, String str92, int i3, int i4, int i5, int i6, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k of i3 selects parameter k, counting from 0. i4 covers parameters 32 to 63, i5
        // covers 64 to 95, and bit 0 of i6 covers str92 at position 96. Bit 31 is tested as
        // -2147483648, the int whose only set bit is the sign bit. Positions 7 (int i) and 41 (int
        // i2) are never tested, so bit 128 of i3 and bit 512 of i4 have no effect. For example, i3
        // = 257 (1 + 256) nulls both ACC_ID_s and INVOICE_COUNT_s.
        this((i3 & 1) != 0 ? null : str, (i3 & 2) != 0 ? null : str2, (i3 & 4) != 0 ? null : str3, (i3 & 8) != 0 ? null : str4, (i3 & 16) != 0 ? null : str5, (i3 & 32) != 0 ? null : str6, (i3 & 64) != 0 ? null : str7, i, (i3 & 256) != 0 ? null : str8, (i3 & 512) != 0 ? null : str9, (i3 & 1024) != 0 ? null : str10, (i3 & 2048) != 0 ? null : str11, (i3 & 4096) != 0 ? null : str12, (i3 & 8192) != 0 ? null : str13, (i3 & 16384) != 0 ? null : str14, (i3 & 32768) != 0 ? null : str15, (i3 & 65536) != 0 ? null : str16, (i3 & 131072) != 0 ? null : str17, (i3 & 262144) != 0 ? null : str18, (i3 & 524288) != 0 ? null : str19, (i3 & 1048576) != 0 ? null : str20, (i3 & 2097152) != 0 ? null : str21, (i3 & 4194304) != 0 ? null : str22, (i3 & 8388608) != 0 ? null : str23, (i3 & 16777216) != 0 ? null : str24, (i3 & 33554432) != 0 ? null : str25, (i3 & 67108864) != 0 ? null : str26, (i3 & 134217728) != 0 ? null : str27, (i3 & 268435456) != 0 ? null : str28, (i3 & 536870912) != 0 ? null : str29, (i3 & 1073741824) != 0 ? null : str30, (-2147483648 & i3) != 0 ? null : str31, (i4 & 1) != 0 ? null : str32, (i4 & 2) != 0 ? null : str33, (i4 & 4) != 0 ? null : str34, (i4 & 8) != 0 ? null : str35, (i4 & 16) != 0 ? null : str36, (i4 & 32) != 0 ? null : str37, (i4 & 64) != 0 ? null : str38, (i4 & 128) != 0 ? null : str39, (i4 & 256) != 0 ? null : str40, i2, (i4 & 1024) != 0 ? null : str41, (i4 & 2048) != 0 ? null : str42, (i4 & 4096) != 0 ? null : str43, (i4 & 8192) != 0 ? null : str44, (i4 & 16384) != 0 ? null : str45, (i4 & 32768) != 0 ? null : str46, (i4 & 65536) != 0 ? null : str47, (i4 & 131072) != 0 ? null : str48, (i4 & 262144) != 0 ? null : str49, (i4 & 524288) != 0 ? null : str50, (i4 & 1048576) != 0 ? null : str51, (i4 & 2097152) != 0 ? null : str52, (i4 & 4194304) != 0 ? null : str53, (i4 & 8388608) != 0 ? null : str54, (i4 & 16777216) != 0 ? null : str55, (i4 & 33554432) != 0 ? null : str56, (i4 & 67108864) != 0 ? null : str57, (i4 & 134217728) != 0 ? null : str58, (i4 & 268435456) != 0 ? null : str59, (i4 & 536870912) != 0 ? null : str60, (i4 & 1073741824) != 0 ? null : str61, (-2147483648 & i4) != 0 ? null : str62, (i5 & 1) != 0 ? null : str63, (i5 & 2) != 0 ? null : str64, (i5 & 4) != 0 ? null : str65, (i5 & 8) != 0 ? null : str66, (i5 & 16) != 0 ? null : str67, (i5 & 32) != 0 ? null : str68, (i5 & 64) != 0 ? null : str69, (i5 & 128) != 0 ? null : str70, (i5 & 256) != 0 ? null : str71, (i5 & 512) != 0 ? null : str72, (i5 & 1024) != 0 ? null : str73, (i5 & 2048) != 0 ? null : str74, (i5 & 4096) != 0 ? null : str75, (i5 & 8192) != 0 ? null : str76, (i5 & 16384) != 0 ? null : str77, (i5 & 32768) != 0 ? null : str78, (i5 & 65536) != 0 ? null : str79, (i5 & 131072) != 0 ? null : str80, (i5 & 262144) != 0 ? null : str81, (i5 & 524288) != 0 ? null : str82, (i5 & 1048576) != 0 ? null : str83, (i5 & 2097152) != 0 ? Integer.valueOf(0) : num, (i5 & 4194304) != 0 ? null : list, (i5 & 8388608) != 0 ? null : list2, (i5 & 16777216) != 0 ? null : str84, (i5 & 33554432) != 0 ? "" : str85, (i5 & 67108864) != 0 ? "" : str86, (i5 & 134217728) != 0 ? "" : str87, (i5 & 268435456) != 0 ? "" : str88, (i5 & 536870912) != 0 ? "" : str89, (i5 & 1073741824) != 0 ? null : str90, (-2147483648 & i5) != 0 ? "" : str91, (i6 & 1) != 0 ? "" : str92);
    }

    /**
     * Each getter below returns its field unchanged, with no null or empty check. Callers
     * therefore see null for anything never set or defaulted to null, and an empty string for the
     * fields whose mask default is "".
     */
    public final String getACC_ADDR_LINE_2_s() {
        return this.ACC_ADDR_LINE_2_s;
    }

    public final String getACC_ADDR_LINE_3_s() {
        return this.ACC_ADDR_LINE_3_s;
    }

    public final String getACC_ADDR_s() {
        return this.ACC_ADDR_s;
    }

    public final String getACC_CITY_s() {
        return this.ACC_CITY_s;
    }

    public final String getACC_DISTRICT_s() {
        return this.ACC_DISTRICT_s;
    }

    public final String getACC_ID_s() {
        return this.ACC_ID_s;
    }

    public final String getACC_MAIN_PH_NUM_s() {
        return this.ACC_MAIN_PH_NUM_s;
    }

    public final String getACC_NAME_s() {
        return this.ACC_NAME_s;
    }

    public final String getACC_SITE_NAME_s() {
        return this.ACC_SITE_NAME_s;
    }

    public final String getACC_STATE_s() {
        return this.ACC_STATE_s;
    }

    public final String getACC_TALUKA_s() {
        return this.ACC_TALUKA_s;
    }

    public final String getACC_ZIPCODE_s() {
        return this.ACC_ZIPCODE_s;
    }

    public final String getADDITIONAL_BRAND_s() {
        return this.ADDITIONAL_BRAND_s;
    }

    public final String getADDITIONAL_COMPETITION_s() {
        return this.ADDITIONAL_COMPETITION_s;
    }

    public final String getADDR_ID_s() {
        return this.ADDR_ID_s;
    }

    /**
     * Returns the text stored from str61 or setBOOKKED_NUMBER; no format is checked.
     */
    public final String getBOOKKED_NUMBER() {
        return this.BOOKKED_NUMBER;
    }

    public final String getBU_ID_s() {
        return this.BU_ID_s;
    }

    public final String getC1_dt() {
        return this.C1_dt;
    }

    public final String getC2_dt() {
        return this.C2_dt;
    }

    public final String getC3_dt() {
        return this.C3_dt;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing items through it
     * changes what this object holds, and the result may be null.
     */
    public final List<CAMPAIGNDETAILS> getCAMPAIGN_DETAILS() {
        return this.CAMPAIGN_DETAILS;
    }

    public final String getCAMP_ID_s() {
        return this.CAMP_ID_s;
    }

    public final String getCHANNEL_TYPE_CD_s() {
        return this.CHANNEL_TYPE_CD_s;
    }

    public final String getCREATED_dt() {
        return this.CREATED_dt;
    }

    public final String getCUST_CATAGORY_s() {
        return this.CUST_CATAGORY_s;
    }

    public final String getCUST_TYPE_CD_s() {
        return this.CUST_TYPE_CD_s;
    }

    public final String getDEALER_CODE_s() {
        return this.DEALER_CODE_s;
    }

    /**
     * Shares the stored list the same way as getCAMPAIGN_DETAILS. It is null unless a list was
     * passed as list2 or set later.
     */
    public final List<ExchangeVehicleDetail> getEVH_VEH_DETAILS() {
        return this.EVH_VEH_DETAILS;
    }

    public final String getEXCH_FLG_s() {
        return this.EXCH_FLG_s;
    }

    public final String getEX_MILAGE_s() {
        return this.EX_MILAGE_s;
    }

    public final String getEX_PL_s() {
        return this.EX_PL_s;
    }

    public final String getEX_PPL_s() {
        return this.EX_PPL_s;
    }

    public final String getEX_VEHICLE_AGE_s() {
        return this.EX_VEHICLE_AGE_s;
    }

    public final String getFINANCE_REQUIRED_s() {
        return this.FINANCE_REQUIRED_s;
    }

    public final String getFINANCIER_ID_s() {
        return this.FINANCIER_ID_s;
    }

    public final String getFINANCIER_NAME_s() {
        return this.FINANCIER_NAME_s;
    }

    public final String getGENDER_s() {
        return this.GENDER_s;
    }

    /**
     * Returns the primitive count, which cannot be null. It is not read from or checked against
     * INVOICE_COUNT_s.
     */
    public final int getINVOICE_COUNT_i() {
        return this.INVOICE_COUNT_i;
    }

    /**
     * Text kept alongside the int count. It may be null or empty even when getINVOICE_COUNT_i
     * returns a non-zero value.
     */
    public final String getINVOICE_COUNT_s() {
        return this.INVOICE_COUNT_s;
    }

    public final String getLAST_UPD_dt() {
        return this.LAST_UPD_dt;
    }

    public final String getLEAD_CATEGORY_s() {
        return this.LEAD_CATEGORY_s;
    }

    public final String getLEAD_CELL_PH_NUM_s() {
        return this.LEAD_CELL_PH_NUM_s;
    }

    public final String getLEAD_CLASSIFICATION_s() {
        return this.LEAD_CLASSIFICATION_s;
    }

    public final String getLEAD_FST_NAME_s() {
        return this.LEAD_FST_NAME_s;
    }

    public final String getLEAD_ID_s() {
        return this.LEAD_ID_s;
    }

    public final String getLEAD_LAST_NAME_s() {
        return this.LEAD_LAST_NAME_s;
    }

    public final String getLEAD_POSTN_ID_s() {
        return this.LEAD_POSTN_ID_s;
    }

    public final String getLEAD_POSTN_NAME_s() {
        return this.LEAD_POSTN_NAME_s;
    }

    public final String getLEAD_TYPE_CD_s() {
        return this.LEAD_TYPE_CD_s;
    }

    public final String getLOB_NAME_s() {
        return this.LOB_NAME_s;
    }

    public final String getNAME_s() {
        return this.NAME_s;
    }

    public final String getOCCUPATION_s() {
        return this.OCCUPATION_s;
    }

    public final String getPARKING_FLAG_s() {
        return this.PARKING_FLAG_s;
    }

    public final String getPL_NAME_s() {
        return this.PL_NAME_s;
    }

    public final String getPPL_NAME_s() {
        return this.PPL_NAME_s;
    }

    public final String getPROD_ID_s() {
        return this.PROD_ID_s;
    }

    public final String getPR_CONTACT_ADDR_LINE_2_s() {
        return this.PR_CONTACT_ADDR_LINE_2_s;
    }

    public final String getPR_CONTACT_ADDR_s() {
        return this.PR_CONTACT_ADDR_s;
    }

    public final String getPR_CONTACT_CELL_PH_NUM_s() {
        return this.PR_CONTACT_CELL_PH_NUM_s;
    }

    public final String getPR_CONTACT_CITY_s() {
        return this.PR_CONTACT_CITY_s;
    }

    public final String getPR_CONTACT_DISTRICT_s() {
        return this.PR_CONTACT_DISTRICT_s;
    }

    public final String getPR_CONTACT_EMAIL_ADDR_s() {
        return this.PR_CONTACT_EMAIL_ADDR_s;
    }

    public final String getPR_CONTACT_FST_NAME_s() {
        return this.PR_CONTACT_FST_NAME_s;
    }

    public final String getPR_CONTACT_LAST_NAME_s() {
        return this.PR_CONTACT_LAST_NAME_s;
    }

    public final String getPR_CONTACT_PAN_s() {
        return this.PR_CONTACT_PAN_s;
    }

    public final String getPR_CONTACT_PR_ADDR_ROW_ID_s() {
        return this.PR_CONTACT_PR_ADDR_ROW_ID_s;
    }

    /**
     * Returns an empty string, not null, when the object was built by the mask constructor with
     * bit 25 of the third mask set. Null is still possible through the main constructor or the
     * setter.
     */
    public final String getPR_CONTACT_STATE_NAME_s() {
        return this.PR_CONTACT_STATE_NAME_s;
    }

    public final String getPR_CONTACT_STATE_s() {
        return this.PR_CONTACT_STATE_s;
    }

    public final String getPR_CONTACT_ZIPCODE_s() {
        return this.PR_CONTACT_ZIPCODE_s;
    }

    public final String getPR_CON_ID_s() {
        return this.PR_CON_ID_s;
    }

    public final String getPURCHASED_BY_dt() {
        return this.PURCHASED_BY_dt;
    }

    /**
     * Returns the primitive quantity from i2 or setQTY_i. It is independent of getQTY_s.
     */
    public final int getQTY_i() {
        return this.QTY_i;
    }

    public final String getQTY_s() {
        return this.QTY_s;
    }

    public final String getREV_CREATED_dt() {
        return this.REV_CREATED_dt;
    }

    public final String getREV_LAST_UPD_dt() {
        return this.REV_LAST_UPD_dt;
    }

    public final String getROW_ID() {
        return this.ROW_ID;
    }

    /**
     * Under the mask constructor this defaults to an empty string, while getReferral_type defaults
     * to null. Callers checking both must handle each case.
     */
    public final String getReferral_account_name() {
        return this.referral_account_name;
    }

    public final String getReferral_type() {
        return this.referral_type;
    }

    public final String getSALE_CLOSE_dt() {
        return this.SALE_CLOSE_dt;
    }

    public final String getSHORT_STAGE_NAME_s() {
        return this.SHORT_STAGE_NAME_s;
    }

    public final String getSTAGE_CREATED_dt() {
        return this.STAGE_CREATED_dt;
    }

    public final String getSTAGE_LAST_UPD_dt() {
        return this.STAGE_LAST_UPD_dt;
    }

    public final String getSTAGE_NAME_s() {
        return this.STAGE_NAME_s;
    }

    /**
     * Defaults to an empty string only through bit 0 of the fourth mask. Otherwise it returns
     * exactly what was passed or set, including null.
     */
    public final String getStatus() {
        return this.status;
    }

    public final String getTML_FLEET_SIZE_s() {
        return this.TML_FLEET_SIZE_s;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
    public final Integer getTotal() {
        return this.total;
    }

    public final String getVC_DESC_TEXT_s() {
        return this.VC_DESC_TEXT_s;
    }

    public final String getVC_ID_s() {
        return this.VC_ID_s;
    }

    public final String getVC_NAME_s() {
        return this.VC_NAME_s;
    }

    public final String getVC_NUM_s() {
        return this.VC_NUM_s;
    }

    /**
     * Returns an empty string when the mask constructor's bit 29 of the third mask was set,
     * otherwise the stored value, which may be null.
     */
    public final String getVariant_visible() {
        return this.variant_visible;
    }

    public final String getX_LATITUDE_s() {
        return this.X_LATITUDE_s;
    }

    public final String getX_LIVEDEAL_FLG_s() {
        return this.X_LIVEDEAL_FLG_s;
    }

    public final String getX_LONGITUDE_s() {
        return this.X_LONGITUDE_s;
    }

    public final String getX_OPTY_STATUS_s() {
        return this.X_OPTY_STATUS_s;
    }

    public final String getX_STAGE1_DT_dt() {
        return this.X_STAGE1_DT_dt;
    }

    public final String getX_VEH_APP_s() {
        return this.X_VEH_APP_s;
    }

    /**
     * Each setter stores its argument as given, with no validation, trimming or copying. It
     * replaces whatever the constructor put there, including the empty-string and zero defaults
     * from the mask constructor.
     */
    public final void setACC_ADDR_LINE_2_s(String str) {
        this.ACC_ADDR_LINE_2_s = str;
    }

    public final void setACC_ADDR_LINE_3_s(String str) {
        this.ACC_ADDR_LINE_3_s = str;
    }

    public final void setACC_ADDR_s(String str) {
        this.ACC_ADDR_s = str;
    }

    public final void setACC_CITY_s(String str) {
        this.ACC_CITY_s = str;
    }

    public final void setACC_DISTRICT_s(String str) {
        this.ACC_DISTRICT_s = str;
    }

    public final void setACC_ID_s(String str) {
        this.ACC_ID_s = str;
    }

    public final void setACC_MAIN_PH_NUM_s(String str) {
        this.ACC_MAIN_PH_NUM_s = str;
    }

    public final void setACC_NAME_s(String str) {
        this.ACC_NAME_s = str;
    }

    public final void setACC_SITE_NAME_s(String str) {
        this.ACC_SITE_NAME_s = str;
    }

    public final void setACC_STATE_s(String str) {
        this.ACC_STATE_s = str;
    }

    public final void setACC_TALUKA_s(String str) {
        this.ACC_TALUKA_s = str;
    }

    public final void setACC_ZIPCODE_s(String str) {
        this.ACC_ZIPCODE_s = str;
    }

    public final void setADDITIONAL_BRAND_s(String str) {
        this.ADDITIONAL_BRAND_s = str;
    }

    public final void setADDITIONAL_COMPETITION_s(String str) {
        this.ADDITIONAL_COMPETITION_s = str;
    }

    public final void setADDR_ID_s(String str) {
        this.ADDR_ID_s = str;
    }

    public final void setBOOKKED_NUMBER(String str) {
        this.BOOKKED_NUMBER = str;
    }

    public final void setBU_ID_s(String str) {
        this.BU_ID_s = str;
    }

    public final void setC1_dt(String str) {
        this.C1_dt = str;
    }

    public final void setC2_dt(String str) {
        this.C2_dt = str;
    }

    public final void setC3_dt(String str) {
        this.C3_dt = str;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getCAMPAIGN_DETAILS, and passing null clears it.
     */
    public final void setCAMPAIGN_DETAILS(List<CAMPAIGNDETAILS> list) {
        this.CAMPAIGN_DETAILS = list;
    }

    public final void setCAMP_ID_s(String str) {
        this.CAMP_ID_s = str;
    }

    public final void setCHANNEL_TYPE_CD_s(String str) {
        this.CHANNEL_TYPE_CD_s = str;
    }

    public final void setCREATED_dt(String str) {
        this.CREATED_dt = str;
    }

    public final void setCUST_CATAGORY_s(String str) {
        this.CUST_CATAGORY_s = str;
    }

    public final void setCUST_TYPE_CD_s(String str) {
        this.CUST_TYPE_CD_s = str;
    }

    public final void setDEALER_CODE_s(String str) {
        this.DEALER_CODE_s = str;
    }

    /**
     * Same reference semantics as setCAMPAIGN_DETAILS, for the list returned by
     * getEVH_VEH_DETAILS.
     */
    public final void setEVH_VEH_DETAILS(List<ExchangeVehicleDetail> list) {
        this.EVH_VEH_DETAILS = list;
    }

    public final void setEXCH_FLG_s(String str) {
        this.EXCH_FLG_s = str;
    }

    public final void setEX_MILAGE_s(String str) {
        this.EX_MILAGE_s = str;
    }

    public final void setEX_PL_s(String str) {
        this.EX_PL_s = str;
    }

    public final void setEX_PPL_s(String str) {
        this.EX_PPL_s = str;
    }

    public final void setEX_VEHICLE_AGE_s(String str) {
        this.EX_VEHICLE_AGE_s = str;
    }

    public final void setFINANCE_REQUIRED_s(String str) {
        this.FINANCE_REQUIRED_s = str;
    }

    public final void setFINANCIER_ID_s(String str) {
        this.FINANCIER_ID_s = str;
    }

    public final void setFINANCIER_NAME_s(String str) {
        this.FINANCIER_NAME_s = str;
    }

    public final void setGENDER_s(String str) {
        this.GENDER_s = str;
    }

    /**
     * Changes only the int. INVOICE_COUNT_s keeps its old text, so update both if they must match.
     */
    public final void setINVOICE_COUNT_i(int i) {
        this.INVOICE_COUNT_i = i;
    }

    /**
     * Changes only the text form; INVOICE_COUNT_i is left as it was.
     */
    public final void setINVOICE_COUNT_s(String str) {
        this.INVOICE_COUNT_s = str;
    }

    public final void setLAST_UPD_dt(String str) {
        this.LAST_UPD_dt = str;
    }

    public final void setLEAD_CATEGORY_s(String str) {
        this.LEAD_CATEGORY_s = str;
    }

    public final void setLEAD_CELL_PH_NUM_s(String str) {
        this.LEAD_CELL_PH_NUM_s = str;
    }

    public final void setLEAD_CLASSIFICATION_s(String str) {
        this.LEAD_CLASSIFICATION_s = str;
    }

    public final void setLEAD_FST_NAME_s(String str) {
        this.LEAD_FST_NAME_s = str;
    }

    public final void setLEAD_ID_s(String str) {
        this.LEAD_ID_s = str;
    }

    public final void setLEAD_LAST_NAME_s(String str) {
        this.LEAD_LAST_NAME_s = str;
    }

    public final void setLEAD_POSTN_ID_s(String str) {
        this.LEAD_POSTN_ID_s = str;
    }

    public final void setLEAD_POSTN_NAME_s(String str) {
        this.LEAD_POSTN_NAME_s = str;
    }

    public final void setLEAD_TYPE_CD_s(String str) {
        this.LEAD_TYPE_CD_s = str;
    }

    public final void setLOB_NAME_s(String str) {
        this.LOB_NAME_s = str;
    }

    public final void setNAME_s(String str) {
        this.NAME_s = str;
    }

    public final void setOCCUPATION_s(String str) {
        this.OCCUPATION_s = str;
    }

    public final void setPARKING_FLAG_s(String str) {
        this.PARKING_FLAG_s = str;
    }

    public final void setPL_NAME_s(String str) {
        this.PL_NAME_s = str;
    }

    public final void setPPL_NAME_s(String str) {
        this.PPL_NAME_s = str;
    }

    public final void setPROD_ID_s(String str) {
        this.PROD_ID_s = str;
    }

    public final void setPR_CONTACT_ADDR_LINE_2_s(String str) {
        this.PR_CONTACT_ADDR_LINE_2_s = str;
    }

    public final void setPR_CONTACT_ADDR_s(String str) {
        this.PR_CONTACT_ADDR_s = str;
    }

    public final void setPR_CONTACT_CELL_PH_NUM_s(String str) {
        this.PR_CONTACT_CELL_PH_NUM_s = str;
    }

    public final void setPR_CONTACT_CITY_s(String str) {
        this.PR_CONTACT_CITY_s = str;
    }

    public final void setPR_CONTACT_DISTRICT_s(String str) {
        this.PR_CONTACT_DISTRICT_s = str;
    }

    public final void setPR_CONTACT_EMAIL_ADDR_s(String str) {
        this.PR_CONTACT_EMAIL_ADDR_s = str;
    }

    public final void setPR_CONTACT_FST_NAME_s(String str) {
        this.PR_CONTACT_FST_NAME_s = str;
    }

    public final void setPR_CONTACT_LAST_NAME_s(String str) {
        this.PR_CONTACT_LAST_NAME_s = str;
    }

    public final void setPR_CONTACT_PAN_s(String str) {
        this.PR_CONTACT_PAN_s = str;
    }

    public final void setPR_CONTACT_PR_ADDR_ROW_ID_s(String str) {
        this.PR_CONTACT_PR_ADDR_ROW_ID_s = str;
    }

    public final void setPR_CONTACT_STATE_NAME_s(String str) {
        this.PR_CONTACT_STATE_NAME_s = str;
    }

    public final void setPR_CONTACT_STATE_s(String str) {
        this.PR_CONTACT_STATE_s = str;
    }

    public final void setPR_CONTACT_ZIPCODE_s(String str) {
        this.PR_CONTACT_ZIPCODE_s = str;
    }

    public final void setPR_CON_ID_s(String str) {
        this.PR_CON_ID_s = str;
    }

    public final void setPURCHASED_BY_dt(String str) {
        this.PURCHASED_BY_dt = str;
    }

    /**
     * Changes only the int quantity; QTY_s is not updated.
     */
    public final void setQTY_i(int i) {
        this.QTY_i = i;
    }

    /**
     * Changes only the text quantity; QTY_i is not updated.
     */
    public final void setQTY_s(String str) {
        this.QTY_s = str;
    }

    public final void setREV_CREATED_dt(String str) {
        this.REV_CREATED_dt = str;
    }

    public final void setREV_LAST_UPD_dt(String str) {
        this.REV_LAST_UPD_dt = str;
    }

    public final void setROW_ID(String str) {
        this.ROW_ID = str;
    }

    public final void setReferral_account_name(String str) {
        this.referral_account_name = str;
    }

    public final void setReferral_type(String str) {
        this.referral_type = str;
    }

    public final void setSALE_CLOSE_dt(String str) {
        this.SALE_CLOSE_dt = str;
    }

    public final void setSHORT_STAGE_NAME_s(String str) {
        this.SHORT_STAGE_NAME_s = str;
    }

    public final void setSTAGE_CREATED_dt(String str) {
        this.STAGE_CREATED_dt = str;
    }

    public final void setSTAGE_LAST_UPD_dt(String str) {
        this.STAGE_LAST_UPD_dt = str;
    }

    public final void setSTAGE_NAME_s(String str) {
        this.STAGE_NAME_s = str;
    }

    /**
     * Accepts null, which replaces the empty-string default the mask constructor may have set.
     */
    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setTML_FLEET_SIZE_s(String str) {
        this.TML_FLEET_SIZE_s = str;
    }

    /**
     * Accepts null, which returns the field to the state the main constructor gives for a null
     * num. This differs from the mask constructor's 0 default.
     */
    public final void setTotal(Integer num) {
        this.total = num;
    }

    public final void setVC_DESC_TEXT_s(String str) {
        this.VC_DESC_TEXT_s = str;
    }

    public final void setVC_ID_s(String str) {
        this.VC_ID_s = str;
    }

    public final void setVC_NAME_s(String str) {
        this.VC_NAME_s = str;
    }

    public final void setVC_NUM_s(String str) {
        this.VC_NUM_s = str;
    }

    public final void setVariant_visible(String str) {
        this.variant_visible = str;
    }

    public final void setX_LATITUDE_s(String str) {
        this.X_LATITUDE_s = str;
    }

    public final void setX_LIVEDEAL_FLG_s(String str) {
        this.X_LIVEDEAL_FLG_s = str;
    }

    public final void setX_LONGITUDE_s(String str) {
        this.X_LONGITUDE_s = str;
    }

    public final void setX_OPTY_STATUS_s(String str) {
        this.X_OPTY_STATUS_s = str;
    }

    public final void setX_STAGE1_DT_dt(String str) {
        this.X_STAGE1_DT_dt = str;
    }

    /**
     * Like every setter here, it writes this one field only; no other field or list is touched.
     */
    public final void setX_VEH_APP_s(String str) {
        this.X_VEH_APP_s = str;
    }
}
