/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that calls loadMoreItems once the
 * last item is on screen during a downward scroll. Subclasses supply the paging state through
 * isLoading and isLastPage. loadMoreItems must make isLoading true until the page arrives, or
 * every further scroll event would ask again.
 */
package com.valtarex.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down shows its last item, unless a page is loading
 * or the last page is shown.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public PaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward or purely horizontal scrolls (dy of 0 or less) never load.
        if (dy <= 0 || isLoading() || isLastPage()) return;
        int visible = layoutManager.getChildCount();
        int total = layoutManager.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition is -1 when nothing is laid out. Otherwise, with 5 children
        // shown from position 15 of 20, 5 + 15 >= 20 and the next page is asked for.
        if (first >= 0 && visible + first >= total) {
            loadMoreItems();
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
