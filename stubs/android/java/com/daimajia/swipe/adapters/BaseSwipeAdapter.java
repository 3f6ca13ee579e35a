package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for daimajia's BaseSwipeAdapter: a list adapter whose rows hold a SwipeLayout. The
 * subclass makes a row (generateView) and fills it (fillValues); a reused row starts closed.
 * Opening a row closes the others (Single mode).
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    private final Set<SwipeLayout> tracked = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());
    private final Set<SwipeLayout> opened = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    /**
     * The mode argument is ignored here, so rows always behave as Single (opening one closes the
     * others), unlike the library's adapter, which can switch to Multiple and let several rows
     * stay open.
     */
    public void setMode(Attributes.Mode mode) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? generateView(position, parent) : convertView;
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        if (swipeLayout != null) {
            if (tracked.add(swipeLayout)) {
                swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        for (SwipeLayout other : opened.toArray(new SwipeLayout[0])) {
                            if (other != layout) {
                                other.close(true);
                            }
                        }
                        opened.add(layout);
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        opened.remove(layout);
                    }
                });
            } else if (opened.remove(swipeLayout)) {
                swipeLayout.close(false, false);
            }
        }
        fillValues(position, view);
        return view;
    }
}
