/*
 * Holds the values of an opportunity search request as mutable fields, where lead category, lead
 * classification, ppl and sales stage name each take a String array. The class is Serializable.
 * The full constructor checks offset, view_type, dealer_code, size and start_row for null before
 * storing all eighteen values. The mask constructor fills defaults for three of those five and
 * hands off to it. The setters for the same five repeat the check, while every other field, arrays
 * included, accepts null from both the constructor and its setter.
 */
package com.peldera.myleadsanalytics.data.api.searchmodel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchOptyRequestNew implements Serializable {
    private String contact_first_name;
    private String contact_last_name;
    /**
     * dealer_code is one of the five fields held non-null. The mask constructor can default it to
     * "", which also replaces a null argument.
     */
    private String dealer_code;
    private String from_date;
    /**
     * lead_category, lead_classification and ppl are arrays here but single strings in
     * OptySearchRequest. Getters return, and setters store, the caller's own array reference, so
     * later changes to its elements show up in this request.
     */
    private String[] lead_category;
    private String[] lead_classification;
    private String lob;
    private String offset;
    private String opty_id;
    private String phone_number;
    private String pl;
    private String[] ppl;
    private String[] sales_stage_name;
    private String size;
    private String start_row;
    private String to_date;
    private String view_type;
    private String is_contact_search;

    /**
     * This is the only constructor that assigns fields, and the mask constructor reaches it
     * through this(...). A null in any of the five checked parameters throws before any field is
     * stored.
     */
    public SearchOptyRequestNew(String contact_first_name, String contact_last_name, String from_date,
            String is_contact_search, String[] lead_category, String[] lead_classification, String lob, String offset,
            String opty_id, String phone_number, String pl, String[] ppl, String[] sales_stage_name, String to_date,
            String view_type, String dealer_code, String size, String start_row) {
        // offset and size go through Intrinsics.checkNotNullParameter but have no default in the mask constructor, so
        // every caller has to supply them.
        Intrinsics.checkNotNullParameter(offset, "offset");
        Intrinsics.checkNotNullParameter(view_type, "view_type");
        Intrinsics.checkNotNullParameter(dealer_code, "dealer_code");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(start_row, "start_row");
        this.contact_first_name = contact_first_name;
        this.contact_last_name = contact_last_name;
        this.from_date = from_date;
        this.is_contact_search = is_contact_search;
        this.lead_category = lead_category;
        this.lead_classification = lead_classification;
        this.lob = lob;
        this.offset = offset;
        this.opty_id = opty_id;
        this.phone_number = phone_number;
        this.pl = pl;
        this.ppl = ppl;
        this.sales_stage_name = sales_stage_name;
        this.to_date = to_date;
        this.view_type = view_type;
        this.dealer_code = dealer_code;
        this.size = size;
        this.start_row = start_row;
    }

    // Bits set in mask select the default value of the matching parameter
    public SearchOptyRequestNew(String contact_first_name, String contact_last_name, String from_date,
            String is_contact_search, String[] lead_category, String[] lead_classification, String lob, String offset,
            String opty_id, String phone_number, String pl, String[] ppl, String[] sales_stage_name, String to_date,
            String view_type, String dealer_code, String size, String start_row, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of mask maps to the parameter at zero-based position n. view_type is position 14,
        // so its bit is 16384; dealer_code is 15, so 32768; start_row is 17, so 131072; each
        // defaults to "". For example, mask 147456 (16384 + 131072) gives view_type "" and
        // start_row "", while dealer_code is taken as passed and must then be non-null.
        // defaultConstructorMarker is never read.
        this(contact_first_name, contact_last_name, from_date, is_contact_search, lead_category, lead_classification,
                lob, offset, opty_id, phone_number, pl, ppl, sales_stage_name, to_date,
                (mask & 16384) != 0 ? "" : view_type, (mask & 32768) != 0 ? "" : dealer_code, size,
                (mask & 131072) != 0 ? "" : start_row);
    }

    public final String getContact_first_name() {
        return this.contact_first_name;
    }

    public final String getContact_last_name() {
        return this.contact_last_name;
    }

    public final String getDealer_code() {
        return this.dealer_code;
    }

    public final String getFrom_date() {
        return this.from_date;
    }

    public final String[] getLead_category() {
        return this.lead_category;
    }

    public final String[] getLead_classification() {
        return this.lead_classification;
    }

    public final String getLob() {
        return this.lob;
    }

    public final String getOffset() {
        return this.offset;
    }

    public final String getOpty_id() {
        return this.opty_id;
    }

    public final String getPhone_number() {
        return this.phone_number;
    }

    public final String getPl() {
        return this.pl;
    }

    public final String[] getPpl() {
        return this.ppl;
    }

    public final String[] getSales_stage_name() {
        return this.sales_stage_name;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getStart_row() {
        return this.start_row;
    }

    public final String getTo_date() {
        return this.to_date;
    }

    public final String getView_type() {
        return this.view_type;
    }

    /**
     * Unlike in OptySearchRequest, is_contact_search here has no Intrinsics.checkNotNullParameter call in either the
     * constructor or its setter.
     */
    public final String is_contact_search() {
        return this.is_contact_search;
    }

    public final void setContact_first_name(String contact_first_name) {
        this.contact_first_name = contact_first_name;
    }

    public final void setContact_last_name(String contact_last_name) {
        this.contact_last_name = contact_last_name;
    }

    public final void setDealer_code(String dealer_code) {
        Intrinsics.checkNotNullParameter(dealer_code, "<set-?>");
        this.dealer_code = dealer_code;
    }

    public final void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public final void setLead_category(String[] lead_category) {
        this.lead_category = lead_category;
    }

    public final void setLead_classification(String[] lead_classification) {
        this.lead_classification = lead_classification;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }

    public final void setOffset(String offset) {
        Intrinsics.checkNotNullParameter(offset, "<set-?>");
        this.offset = offset;
    }

    public final void setOpty_id(String opty_id) {
        this.opty_id = opty_id;
    }

    public final void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public final void setPl(String pl) {
        this.pl = pl;
    }

    public final void setPpl(String[] ppl) {
        this.ppl = ppl;
    }

    /**
     * This setter accepts null, unlike the setter of the same name in OptySearchRequest. The
     * getter can therefore return null here.
     */
    public final void setSales_stage_name(String[] sales_stage_name) {
        this.sales_stage_name = sales_stage_name;
    }

    public final void setSize(String size) {
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        this.size = size;
    }

    /**
     * A rejected null throws before the assignment, so the earlier start_row is kept.
     */
    public final void setStart_row(String start_row) {
        Intrinsics.checkNotNullParameter(start_row, "<set-?>");
        this.start_row = start_row;
    }

    public final void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public final void setView_type(String view_type) {
        Intrinsics.checkNotNullParameter(view_type, "<set-?>");
        this.view_type = view_type;
    }

    /**
     * Pairs with is_contact_search(). The value is stored unchanged, so text other than "true" or
     * "false" is kept as given.
     */
    public final void set_contact_search(String is_contact_search) {
        this.is_contact_search = is_contact_search;
    }
}
