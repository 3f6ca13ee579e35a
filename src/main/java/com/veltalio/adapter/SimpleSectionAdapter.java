package com.veltalio.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Wraps a list adapter and puts a header row before each run of items that share a section
 * title. Headers are not clickable, so item clicks only ever reach the wrapped adapter's rows.
 * Call notifyDataSetChanged after the wrapped data changes, so the sections are found again.
 */
public class SimpleSectionAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final BaseAdapter listAdapter;
    private final int sectionHeaderLayoutId;
    private final int sectionTitleTextViewId;
    private final Sectionizer<T> sectionizer;
    /**
     * Section titles keyed by their row position in this adapter.
     */
    private final SparseArray<String> sections = new SparseArray<>();

    /**
     * @param sectionHeaderLayoutId  layout of a header row
     * @param sectionTitleTextViewId TextView in that layout that shows the title
     */
    public SimpleSectionAdapter(Context context, BaseAdapter listAdapter, int sectionHeaderLayoutId,
                                int sectionTitleTextViewId, Sectionizer<T> sectionizer) {
        this.inflater = LayoutInflater.from(context);
        this.listAdapter = listAdapter;
        this.sectionHeaderLayoutId = sectionHeaderLayoutId;
        this.sectionTitleTextViewId = sectionTitleTextViewId;
        this.sectionizer = sectionizer;
        findSections();
    }

    @SuppressWarnings("unchecked")
    private void findSections() {
        sections.clear();
        String previousTitle = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            String title = sectionizer.getSectionTitleForItem((T) listAdapter.getItem(i));
            if (!title.equals(previousTitle)) {
                // Row position = item position + headers already placed before it.
                sections.put(i + sections.size(), title);
                previousTitle = title;
            }
        }
    }

    private boolean isSection(int position) {
        return sections.indexOfKey(position) >= 0;
    }

    /**
     * Position in the wrapped adapter of the item shown at this row.
     */
    private int getIndexForPosition(int position) {
        int headers = 0;
        for (int i = 0; i < sections.size() && sections.keyAt(i) < position; i++) {
            headers++;
        }
        return position - headers;
    }

    @Override
    public int getCount() {
        return listAdapter.getCount() + sections.size();
    }

    @Override
    public Object getItem(int position) {
        return isSection(position) ? sections.get(position) : listAdapter.getItem(getIndexForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return listAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows take the type after the wrapped adapter's own types.
        return isSection(position) ? listAdapter.getViewTypeCount()
                : listAdapter.getItemViewType(getIndexForPosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(position) && listAdapter.isEnabled(getIndexForPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isSection(position)) {
            return listAdapter.getView(getIndexForPosition(position), convertView, parent);
        }
        View view = convertView != null ? convertView : inflater.inflate(sectionHeaderLayoutId, parent, false);
        ((TextView) view.findViewById(sectionTitleTextViewId)).setText(sections.get(position));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        findSections();
        super.notifyDataSetChanged();
    }
}
