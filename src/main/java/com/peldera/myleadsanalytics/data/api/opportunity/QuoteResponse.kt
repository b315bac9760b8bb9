/*
 * Holds one quote record as an immutable value. Amounts, quantities and percentages are kept as
 * text, so callers must parse them. Two nested address objects are included, and the whole record
 * can be passed through Java serialization.
 */
package com.peldera.myleadsanalytics.data.api.opportunity

import java.io.Serializable

/**
 * Every property is non-null and declared in the constructor, so data class equality, hashCode and
 * copy cover all fields. Serializing succeeds only if both nested address types are serializable
 * too.
 */
data class QuoteResponse (
    val Acc_main_contact_num: String,
    val Acc_name: String,
    val Account_address: QuoteAccountAddress,
    val Address: QuoteAddress,
    val Adjusted_List_Price: String,
    val Cell_number: String,
    val Contact_full_name: String,
    val Customer_gst_in: String,
    val Delivery_location: String,
    val Discount_amount: String,
    val Discount_percent: String,
    val Home_ph_number: String,
    val Parent_quote_item_id: String,
    val Price_type: String,
    val Prod_type: String,
    val QTY: String,
    val Quote_num: String,
    val Quote_type: String,
    val Rollup_Amount: String,
    val Root_quote_item_id: String,
    val Speed_gov: String,
    val TM_Jurisdiction_City: String,
    val TM_contact: String,
    val TM_dealer_GST: String,
    val TM_display_name: String,
    val TM_financier: String,
    val TM_pay_at: String,
    val Tax_category: String,
    val Tm_Org_Term_Condition: String,
    val Tm_Product_Description: String,
    val Unit_price: String,
    val Work_ph_number: String,
    val created: String
) : Serializable {}
