/*
 * Holds the filter and paging values of an opportunity search as mutable fields: twenty-one
 * strings and one String array for sales stage names. The class is Serializable, so the whole
 * request can travel through Java serialization. The full constructor checks nine parameters for
 * null and then stores all twenty-two. The mask constructor and the sixteen-parameter constructor
 * both fill in defaults and hand off to it, so every instance passes those checks. Each field has
 * a getter and a setter, and the setters of the nine checked fields repeat the check, so none of
 * those nine can be made null through this class's methods.
 */
package com.peldera.myleadsanalytics.data.api.searchmodel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptySearchRequest implements Serializable {
    private String account_id;
    private String contact_first_name;
    private String contact_id;
    private String contact_last_name;
    private String form_stage;
    private String from_date;
    private String lead_category;
    private String lead_classification;
    private String lob;
    /**
     * offset and size are kept as text even though their defaults are "0" and "10". Nothing here
     * parses or range-checks them, so a value such as "-1" or "abc" is stored as given.
     */
    private String offset;
    private String opty_id;
    private String PRIMARY_EMPLOYEE_ID;
    private String phone_number;
    private String pl;
    private String ppl;
    private String size;
    /**
     * This is the only array field. The constructor, getter and setter pass the same array
     * reference through, so a caller that changes the array's elements after handing it over
     * changes this request too.
     */
    private String[] sales_stage_name;
    private String to_date;
    private String view_type;
    /**
     * These three flags are strings rather than booleans. The defaulting constructors give
     * is_contact_search "false" and give is_model_score_sort and si_pilot "true", and any other
     * text is stored as given.
     */
    private String is_contact_search;
    private String is_model_score_sort;
    private String si_pilot;

    /**
     * This is the only constructor that assigns fields; the other two reach it through this(...),
     * so its null checks cover every instance. A null in a checked parameter throws before any
     * field is set, so no half-filled request is produced.
     */
    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob,
            String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size,
            String[] sales_stage_name, String account_id, String to_date, String lead_classification,
            String PRIMARY_EMPLOYEE_ID, String form_stage, String is_contact_search, String is_model_score_sort,
            String view_type, String lead_category, String si_pilot) {
        // Only these nine parameters go through Intrinsics.checkNotNullParameter, all before any field is assigned.
        // The other thirteen, including si_pilot, are stored exactly as passed.
        Intrinsics.checkNotNullParameter(offset, "offset");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(sales_stage_name, "sales_stage_name");
        Intrinsics.checkNotNullParameter(PRIMARY_EMPLOYEE_ID, "PRIMARY_EMPLOYEE_ID");
        Intrinsics.checkNotNullParameter(form_stage, "form_stage");
        Intrinsics.checkNotNullParameter(is_contact_search, "is_contact_search");
        Intrinsics.checkNotNullParameter(is_model_score_sort, "is_model_score_sort");
        Intrinsics.checkNotNullParameter(view_type, "view_type");
        Intrinsics.checkNotNullParameter(lead_category, "lead_category");
        this.contact_first_name = contact_first_name;
        this.contact_id = contact_id;
        this.contact_last_name = contact_last_name;
        this.lob = lob;
        this.from_date = from_date;
        this.offset = offset;
        this.opty_id = opty_id;
        this.phone_number = phone_number;
        this.pl = pl;
        this.ppl = ppl;
        this.size = size;
        this.sales_stage_name = sales_stage_name;
        this.account_id = account_id;
        this.to_date = to_date;
        this.lead_classification = lead_classification;
        this.PRIMARY_EMPLOYEE_ID = PRIMARY_EMPLOYEE_ID;
        this.form_stage = form_stage;
        this.is_contact_search = is_contact_search;
        this.is_model_score_sort = is_model_score_sort;
        this.view_type = view_type;
        this.lead_category = lead_category;
        this.si_pilot = si_pilot;
    }

    // Bits set in mask select the default value of the matching parameter
    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob,
            String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size,
            String[] sales_stage_name, String account_id, String to_date, String lead_classification,
            String PRIMARY_EMPLOYEE_ID, String form_stage, String is_contact_search, String is_model_score_sort,
            String view_type, String lead_category, String si_pilot, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of mask stands for the parameter at zero-based position n. offset is position 5,
        // so its bit is 32; size is 10, so 1024; PRIMARY_EMPLOYEE_ID through si_pilot are 15 to
        // 21, so 32768 up to 2097152. For example, mask 1056 (32 + 1024) gives offset "0" and size
        // "10" and passes every other argument unchanged. A default also replaces a null argument,
        // so a null offset with bit 32 set still passes the full constructor's check.
        // defaultConstructorMarker is never read.
        this(contact_first_name, contact_id, contact_last_name, lob, from_date, (mask & 32) != 0 ? "0" : offset,
                opty_id, phone_number, pl, ppl, (mask & 1024) != 0 ? "10" : size, sales_stage_name, account_id,
                to_date, lead_classification, (mask & 32768) != 0 ? "" : PRIMARY_EMPLOYEE_ID,
                (mask & 65536) != 0 ? "" : form_stage, (mask & 131072) != 0 ? "false" : is_contact_search,
                (mask & 262144) != 0 ? "true" : is_model_score_sort, (mask & 524288) != 0 ? "" : view_type,
                (mask & 1048576) != 0 ? "" : lead_category, (mask & 2097152) != 0 ? "true" : si_pilot);
    }

    /** The first sixteen parameters; the rest take their defaults. */
    public OptySearchRequest(String contact_first_name, String contact_id, String contact_last_name, String lob,
            String from_date, String offset, String opty_id, String phone_number, String pl, String ppl, String size,
            String[] sales_stage_name, String account_id, String to_date, String lead_classification,
            String PRIMARY_EMPLOYEE_ID) {
        // Passes the same six defaults that the mask constructor uses for form_stage through
        // si_pilot, so both routes build the same values. offset, size, sales_stage_name and
        // PRIMARY_EMPLOYEE_ID get no default here, so a null in any of them still throws.
        this(contact_first_name, contact_id, contact_last_name, lob, from_date, offset, opty_id, phone_number, pl,
                ppl, size, sales_stage_name, account_id, to_date, lead_classification, PRIMARY_EMPLOYEE_ID, "",
                "false", "true", "", "", "true");
    }

    public final String getAccount_id() {
        return this.account_id;
    }

    public final String getContact_first_name() {
        return this.contact_first_name;
    }

    public final String getContact_id() {
        return this.contact_id;
    }

    public final String getContact_last_name() {
        return this.contact_last_name;
    }

    public final String getForm_stage() {
        return this.form_stage;
    }

    public final String getFrom_date() {
        return this.from_date;
    }

    public final String getLead_category() {
        return this.lead_category;
    }

    public final String getLead_classification() {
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

    public final String getPRIMARY_EMPLOYEE_ID() {
        return this.PRIMARY_EMPLOYEE_ID;
    }

    public final String getPhone_number() {
        return this.phone_number;
    }

    public final String getPl() {
        return this.pl;
    }

    public final String getPpl() {
        return this.ppl;
    }

    public final String[] getSales_stage_name() {
        return this.sales_stage_name;
    }

    public final String getSi_pilot() {
        return this.si_pilot;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getTo_date() {
        return this.to_date;
    }

    public final String getView_type() {
        return this.view_type;
    }

    /**
     * The two flag accessors drop the get prefix. is_contact_search() pairs with
     * set_contact_search, and is_model_score_sort() pairs with set_model_score_sort.
     */
    public final String is_contact_search() {
        return this.is_contact_search;
    }

    public final String is_model_score_sort() {
        return this.is_model_score_sort;
    }

    public final void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public final void setContact_first_name(String contact_first_name) {
        this.contact_first_name = contact_first_name;
    }

    public final void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public final void setContact_last_name(String contact_last_name) {
        this.contact_last_name = contact_last_name;
    }

    public final void setForm_stage(String form_stage) {
        // The setters that call Intrinsics.checkNotNullParameter are exactly those whose constructor parameter does,
        // so both ways of setting a field treat it alike.
        Intrinsics.checkNotNullParameter(form_stage, "<set-?>");
        this.form_stage = form_stage;
    }

    public final void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public final void setLead_category(String lead_category) {
        Intrinsics.checkNotNullParameter(lead_category, "<set-?>");
        this.lead_category = lead_category;
    }

    public final void setLead_classification(String lead_classification) {
        this.lead_classification = lead_classification;
    }

    public final void setLob(String lob) {
        this.lob = lob;
    }

    public final void setOffset(String offset) {
        // A rejected null throws before the assignment, so the previous offset stays in place.
        Intrinsics.checkNotNullParameter(offset, "<set-?>");
        this.offset = offset;
    }

    public final void setOpty_id(String opty_id) {
        this.opty_id = opty_id;
    }

    public final void setPRIMARY_EMPLOYEE_ID(String PRIMARY_EMPLOYEE_ID) {
        Intrinsics.checkNotNullParameter(PRIMARY_EMPLOYEE_ID, "<set-?>");
        this.PRIMARY_EMPLOYEE_ID = PRIMARY_EMPLOYEE_ID;
    }

    public final void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public final void setPl(String pl) {
        this.pl = pl;
    }

    public final void setPpl(String ppl) {
        this.ppl = ppl;
    }

    public final void setSales_stage_name(String[] sales_stage_name) {
        // Only the array reference is checked; null elements inside the array are accepted.
        Intrinsics.checkNotNullParameter(sales_stage_name, "<set-?>");
        this.sales_stage_name = sales_stage_name;
    }

    /**
     * No null check, even though the other constructors default si_pilot to "true", so a caller
     * can set it back to null.
     */
    public final void setSi_pilot(String si_pilot) {
        this.si_pilot = si_pilot;
    }

    public final void setSize(String size) {
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        this.size = size;
    }

    public final void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public final void setView_type(String view_type) {
        Intrinsics.checkNotNullParameter(view_type, "<set-?>");
        this.view_type = view_type;
    }

    public final void set_contact_search(String is_contact_search) {
        Intrinsics.checkNotNullParameter(is_contact_search, "<set-?>");
        this.is_contact_search = is_contact_search;
    }

    public final void set_model_score_sort(String is_model_score_sort) {
        Intrinsics.checkNotNullParameter(is_model_score_sort, "<set-?>");
        this.is_model_score_sort = is_model_score_sort;
    }
}
