/*
 * Backs a list view of address suggestions. setValue swaps in a new list and asks the view to
 * redraw, and getView reuses rows built from the platform's one-line layout, refreshing each row's
 * holder with the Address it now shows.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltalio.model.Address;

import java.util.ArrayList;

/**
 * Address suggestions, one row per Address showing its description. Each row carries an
 * AddressViewHolder tag holding the row's Address.
 */
public class AddressGoogleAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<Address> mAddressList;

    public AddressGoogleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself rather than a copy. Passing null leaves the view with no rows,
     * since getCount then returns 0.
     */
    public void setValue(ArrayList<Address> addressList) {
        mAddressList = addressList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAddressList == null ? 0 : mAddressList.size();
    }

    @Override
    public Address getItem(int position) {
        // Only valid for positions below getCount, so it is reached only once a list is set.
        return mAddressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder holder;
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // searched for text1.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new AddressViewHolder();
            holder.addressTv = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }
        // Reset on every bind, because a recycled row may have shown a different position before.
        holder.addressStr = getItem(position);
        holder.addressTv.setText(holder.addressStr.description);
        return convertView;
    }

    public static class AddressViewHolder {
        public Address addressStr;
        private TextView addressTv;
    }
}
