package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for zakariya's PagedLoadScrollListener: when the list is scrolled (or laid out) to
 * within a few rows of its end, asks for the next page through onLoadMore, once at a time. The
 * page passed counts the pages this listener has had loaded (0 first); the loader reports back
 * through the notifier: complete (the next request may follow) or exhausted (no more requests).
 */
public abstract class PagedLoadScrollListener extends RecyclerView.OnScrollListener {

    public interface LoadCompleteNotifier {
        void notifyLoadComplete();

        void notifyLoadExhausted();
    }

    private static final int VISIBLE_THRESHOLD = 5;

    private final StickyHeaderLayoutManager layoutManager;
    private int page;
    private boolean loading;
    private boolean exhausted;

    private final LoadCompleteNotifier notifier = new LoadCompleteNotifier() {
        @Override
        public void notifyLoadComplete() {
            loading = false;
            page++;
        }

        @Override
        public void notifyLoadExhausted() {
            loading = false;
            exhausted = true;
        }
    };

    public PagedLoadScrollListener(StickyHeaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, LoadCompleteNotifier loadCompleteNotifier);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loading || exhausted) {
            return;
        }
        int count = layoutManager.getItemCount();
        if (count > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= count) {
            loading = true;
            onLoadMore(page, notifier);
        }
    }
}
