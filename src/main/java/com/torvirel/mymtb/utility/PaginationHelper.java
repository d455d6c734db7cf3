package com.torvirel.mymtb.utility;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PaginationHelper {
    private boolean isLoading;
    private int pageSize;
    private int nextCount = 0;

    /**
     * Check whether need to load more data into adapter or not.
     *
     * @param linearLayoutManager - RecyclerView layout manager.
     * @return - Flag to handle data load operation
     */
    public boolean doPaginate(LinearLayoutManager linearLayoutManager) {
        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

        // Loads only when idle, the total is over 10, and nextCount has not passed it. The end of
        // the list must also be on screen, e.g. first visible 15 plus 5 visible reaches 20 items,
        // or at most 5 rows below the first visible one.
        return (!isLoading && pageSize > 10 && nextCount <= pageSize &&
                ((visibleItemCount + pastVisibleItems) >= totalItemCount ||
                        ((totalItemCount - pastVisibleItems) <= 5 && totalItemCount <= pageSize)));
    }


    /**
     * Update pagination next count; zero resets it, any other value is added.
     *
     * @param nextCount - Count to add, or 0 to reset.
     */
    public void updateNextCount(int nextCount) {
        if (nextCount == 0) {
            this.nextCount = nextCount;
        } else {
            this.nextCount += nextCount;
        }

    }


    /**
     * Update pagination loading status.
     *
     * @param isLoading - Whether the next page data is being loaded
     */
    public void updateLoadingStatus(boolean isLoading) {
        this.isLoading = isLoading;
    }


    public int getNextCount() {
        return nextCount;
    }

    /**
     * A null totalCount throws NullPointerException on unboxing.
     */
    public void updatePageSize(Integer totalCount) {
        this.pageSize = totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }
}
