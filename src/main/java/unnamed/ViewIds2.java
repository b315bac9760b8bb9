package unnamed;

import com.peldera.myleadsanalytics.R;

/**
 * View ids the screens look up, by the names they use.
 */
public final class ViewIds2 {
    // reports
    public static final int divisionCard = R.id.divisionCard;
    public static final int divisionCount = R.id.divisionCount;
    public static final int divisionName = R.id.divisionName;
    public static final int expandButton = R.id.expandButton;
    public static final int outletType = R.id.outletType;
    public static final int productLayout = R.id.productLayout;
    public static final int productList = R.id.productList;
    public static final int rvItem = R.id.rvItem;
    public static final int tvNoData = R.id.tvNoData;
}
