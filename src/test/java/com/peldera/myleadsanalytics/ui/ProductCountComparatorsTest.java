/*
 * Checks the three report comparators against one fixed set of rows: sorted hands each comparator
 * a fresh list in the same starting order, and the sorted result is compared with the order that
 * report expects.
 */
package com.peldera.myleadsanalytics.ui;

import static org.junit.Assert.assertEquals;

import com.peldera.myleadsanalytics.data.api.product.ProductData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** How the live green/yellow form and missed-activity reports order their product rows. */
public class ProductCountComparatorsTest {

    /**
     * The expected missed-activity order 4, 3, 1 is each row's last two values added: FEW 4 + 0,
     * NONE 1 + 2, MANY 1 + 0.
     */
    private static final ProductData FEW = new ProductData("A", 2, 4, 0);
    private static final ProductData MANY = new ProductData("B", 9, 1, 0);
    /**
     * NONE has null as its first value, so the green and yellow comparators must accept a missing
     * count and place that row last.
     */
    private static final ProductData NONE = new ProductData("C", null, 1, 2);

    /**
     * The cast is unchecked because the comparator arrives as a wildcard; every comparator passed
     * here is built for ProductData, so the cast holds.
     */
    @SuppressWarnings("unchecked")
    private static List<ProductData> sorted(Comparator<?> comparator) {
        // The start order FEW, NONE, MANY matches none of the expected orders, so every assertion
        // shows that the comparator actually moved rows.
        List<ProductData> rows = new ArrayList<>(Arrays.asList(FEW, NONE, MANY));
        rows.sort((Comparator<ProductData>) comparator);
        return rows;
    }

    @Test
    public void rowsGoFromTheHighestCountDown() {
        // Green and yellow forms: most green forms first, a row without a count last.
        assertEquals(Arrays.asList(MANY, FEW, NONE), sorted(new com.peldera.myleadsanalytics.ui.smtl_live_green_form.ProductCountComparator<ProductData>()));
        assertEquals(Arrays.asList(MANY, FEW, NONE), sorted(new com.peldera.myleadsanalytics.ui.smtl_live_yellow_form.ProductCountComparator<ProductData>()));
        // Missed activities: most missed follow-ups plus test drives first (4, 3, 1).
        assertEquals(Arrays.asList(FEW, NONE, MANY), sorted(new com.peldera.myleadsanalytics.ui.smtl_missed_activity.ProductCountComparator<ProductData>()));
    }
}
