/*
 * Orders ProductData by gf_count, highest first, before LiveGFActivity shows it.
 */
package com.peldera.myleadsanalytics.ui.smtl_live_green_form;

import com.peldera.myleadsanalytics.data.api.product.ProductData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders products by green form count, highest first.
public final class ProductCountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Nulls sort last: the arguments are swapped, and compareValues ranks null below any
        // count.
        return ComparisonsKt.compareValues(((ProductData) t2).getGf_count(), ((ProductData) t).getGf_count());
    }
}
