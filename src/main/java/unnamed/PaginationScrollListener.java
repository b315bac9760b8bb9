/*
 * Subclasses supply the two guards and loadMoreItems. onScrolled checks them on every scroll
 * event, using the layout manager passed in.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down shows its last row, unless a page is loading
 * or the last one has come.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with 20 items, last visible position 19 meets 19, so the next page is
        // requested; an upward scroll, where dy is not above 0, never triggers. isLoading must
        // become true inside loadMoreItems, or later scroll events request the page again.
        if (dy > 0 && !isLoading() && !isLastPage()
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            loadMoreItems();
        }
    }
}
