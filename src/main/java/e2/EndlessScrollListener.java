/*
 * Drives paging for a staggered grid: each scroll event compares the item count and the furthest
 * last-visible position with the count seen at the previous load, and asks the subclass for the
 * next page once the end is near. The loading flag blocks further requests until the item count
 * grows.
 */
package e2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when the list's last visible item comes near its end, with the number of pages
 * asked for since resetState (1 for the first).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final StaggeredGridLayoutManager layoutManager;
    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading = true;

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem = 0;
        // The grid reports one last-visible position per span; the largest one counts.
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisibleItem = Math.max(lastVisibleItem, position);
        }
        int totalItemCount = layoutManager.getItemCount();
        // A smaller count means the list was replaced, so paging starts again from page 1.
        if (totalItemCount < previousTotalItemCount) {
            resetState();
        }
        // A larger count means the requested page arrived. For example, 20 items clear loading and
        // record 20, so a later event still at 20 asks for nothing more.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items and the last visible item at 16, 16 + 5 > 20, so page 1 is asked for.
        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
