/*
 * Orders ProductData items by descending follow-up plus test-drive total.
 */
package com.peldera.myleadsanalytics.ui.smtl_missed_activity;

import com.peldera.myleadsanalytics.data.api.product.ProductData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        // Operands are swapped to give descending order: totals 5 and 2 compare as (2, 5), so 5
        // sorts first.
        Integer lhs = ((ProductData) t1).getFollowup_count() + ((ProductData) t1).getTestdrive_count();
        Integer rhs = ((ProductData) t).getFollowup_count() + ((ProductData) t).getTestdrive_count();
        return ComparisonsKt.compareValues(lhs, rhs);
    }
}
