package unnamed;

import com.peldera.myleadsanalytics.R;

/**
 * These are assigned in a static block, so they are not compile-time constants and are not
 * inlined.
 */
public final class ViewIds {
    // reports
    public static final int btnExpand = R.id.btnExpand;
    public static final int callButton = R.id.callButton;
    public static final int cardZone = R.id.cardZone;
    public static final int countText = R.id.countText;
    public static final int errorText = R.id.errorText;
    public static final int expandButton = R.id.expandButton;
    public static final int ivCall = R.id.ivCall;
    public static final int llPplDetails = R.id.llPplDetails;
    public static final int nameText = R.id.nameText;
    public static final int productHeader = R.id.productHeader;
    public static final int productList = R.id.productList;
    public static final int regionCard = R.id.regionCard;
    public static final int regionText = R.id.regionText;
    public static final int rvPPLList = R.id.rvPPLList;
    public static final int toolbar = R.id.toolbar;
    public static final int tvCount = R.id.tvCount;
    public static final int tvZmName = R.id.tvZmName;
    public static final int tvZone = R.id.tvZone;

    public static final int firstViewId;
    public static final int secondViewId;

    static {
        firstViewId = 2131362617;
        secondViewId = 2131362804;
    }
}
