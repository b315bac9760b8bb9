package com.peldera.myleadsanalytics.ui.smtl_live_yellow_form;

import com.peldera.myleadsanalytics.data.api.product.ProductData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ProductCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ProductData p1 = (ProductData) o1;
        ProductData p2 = (ProductData) o2;
        // The arguments go second-first, so the result is the reverse of compareValues's own
        // order.
        return ComparisonsKt.compareValues(p2.getGf_count(), p1.getGf_count());
    }
}
