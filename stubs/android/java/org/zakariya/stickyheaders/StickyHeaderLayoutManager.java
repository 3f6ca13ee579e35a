/*
 * Pins the top section's header by drawing it over the list from an item decoration that is
 * attached while the manager is on a window. The header is never added as a child view, so it gets
 * no touch events. A single holder, always created and bound with header type 0, is reused for
 * every section.
 */
package org.zakariya.stickyheaders;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for zakariya's StickyHeaderLayoutManager: lays a SectioningAdapter's rows out in a
 * vertical list and keeps the header of the section at the top of the list pinned there, until the
 * next section's header pushes it up.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private final RecyclerView.ItemDecoration stickyHeader = new RecyclerView.ItemDecoration() {
        private SectioningAdapter.HeaderViewHolder header;
        private int headerSection = -1;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (!(parent.getAdapter() instanceof SectioningAdapter) || parent.getChildCount() == 0) {
                return;
            }
            SectioningAdapter adapter = (SectioningAdapter) parent.getAdapter();
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                return;
            }
            int section = adapter.locate(position)[0];
            if (!adapter.doesSectionHaveHeader(section)) {
                return;
            }
            if (header == null) {
                header = adapter.onCreateHeaderViewHolder(parent, 0);
                headerSection = -1;
            }
            View view = header.itemView;
            if (headerSection != section || view.getWidth() != parent.getWidth()) {
                adapter.onBindHeaderViewHolder(header, section, 0);
                headerSection = section;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int heightSpec = params != null && params.height > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY), heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            int top = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition != RecyclerView.NO_POSITION && childPosition < adapter.getItemCount()
                        && adapter.getItemViewType(childPosition) == SectioningAdapter.TYPE_HEADER) {
                    top = Math.min(0, child.getTop() - view.getHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
        }
    };

    public StickyHeaderLayoutManager() {
        super(null, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(stickyHeader);
        view.addItemDecoration(stickyHeader);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(stickyHeader);
        super.onDetachedFromWindow(view, recycler);
    }
}
