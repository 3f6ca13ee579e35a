package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for zakariya's SectioningAdapter (stickyheaders): a RecyclerView adapter over sections
 * of items. Each section shows a header row when doesSectionHaveHeader says so, then its items;
 * the subclass gives the counts and makes and binds headers and items by section and index. The
 * positions are worked out from the counts on every call, so notifyDataSetChanged and
 * notifyAllSectionsDataSetChanged both pick up changed sections.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder is not implemented");
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            count += rowsOf(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, place[0], 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, place[0], place[1], 0);
        }
    }

    private int rowsOf(int section) {
        return (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section);
    }

    /**
     * {section, item index} of an adapter position; the index is -1 for the section's header.
     */
    int[] locate(int position) {
        int start = 0;
        for (int section = 0; section < getNumberOfSections(); section++) {
            int rows = rowsOf(section);
            if (position < start + rows) {
                int index = position - start;
                return doesSectionHaveHeader(section) ? new int[]{section, index - 1} : new int[]{section, index};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }
}
