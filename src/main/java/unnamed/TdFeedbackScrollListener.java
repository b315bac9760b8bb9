package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paging hook for the feedback list. It reads the fragment's paging flags only through the
 * fragment's static accessors.
 */
public final class TdFeedbackScrollListener extends EndlessScrollListener {
    public final TdFeedbackFragment fragment;

    public TdFeedbackScrollListener(LinearLayoutManager mLayoutManager, TdFeedbackFragment fragment) {
        super(mLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLastPage() {
        return TdFeedbackFragment.isLastPage(this.fragment);
    }

    @Override
    public boolean isLoading() {
        return TdFeedbackFragment.isLoading(this.fragment);
    }

    /**
     * Only sets the fragment's loading flag, and only while the adapter holds fewer rows than
     * totalCount. For example, 20 of 45 sets it, and 45 of 45 does nothing. Intrinsics.checkNotNull throws if
     * there is no adapter.
     */
    @Override
    public void loadMoreItems() {
        FeedbackAdapter feedbackAdapter = TdFeedbackFragment.getAdapter(this.fragment);
        Integer resultCount;
        if (feedbackAdapter != null) {
            resultCount = feedbackAdapter.getResultCount();
        } else {
            resultCount = null;
        }
        Intrinsics.checkNotNull(resultCount);
        if (resultCount.intValue() < TdFeedbackFragment.getTotalCount(this.fragment)) {
            AppLogger.Companion.log("fjkenre");
            TdFeedbackFragment.setLoading(this.fragment, true);
        }

    }
}
