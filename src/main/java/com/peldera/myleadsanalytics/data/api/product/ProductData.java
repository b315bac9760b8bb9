package com.peldera.myleadsanalytics.data.api.product;

/**
 * One product line's counts in a live or missed-activity report: green forms, and missed follow-ups
 * and test drives.
 */
public class ProductData {

    private final Integer gf_count;
    private final int followup_count;
    private final int testdrive_count;

    public ProductData(Integer gf_count, int followup_count, int testdrive_count) {
        this.gf_count = gf_count;
        this.followup_count = followup_count;
        this.testdrive_count = testdrive_count;
    }

    public final Integer getGf_count() {
        return this.gf_count;
    }

    public final int getFollowup_count() {
        return this.followup_count;
    }

    public final int getTestdrive_count() {
        return this.testdrive_count;
    }
}
