/*
 * Supplies text rows for a popup list from the strings given to setList, sizing each row as a
 * fixed fraction of a screen size measured once in the constructor. When the list has more than
 * one entry, the first row is drawn in white and the others keep the layout's text colors.
 */
package com.veltalio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utils.UIUtils;

import java.util.ArrayList;

/**
 * Adapter for popup list items
 *
 */
public class PopupAdapter extends BaseAdapter {

	private LayoutInflater minflater;

	private ArrayList<String> statusArr;

	/**
	 * Screen size in pixels, read once by DisplayUtil.probeScreenSize and used only to size newly
	 * inflated rows.
	 */
	private int mScreenWidth;
	private int mScreenHeight;

	Context mContext;

	/**
	 * The context must be an Activity, because it is cast to one for the screen probe.
	 */
	public PopupAdapter(Context context) {
		this.minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mContext = context;

		int[] size = new int[2];
		DisplayUtil.probeScreenSize((Activity) context, size);
		mScreenWidth = size[UIUtils.WIDTH];
		mScreenHeight = size[UIUtils.HEIGHT];

	}

	public void setList(ArrayList<String> statusArr) {
		this.statusArr = statusArr;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list before setList is called gives an empty popup.
		return statusArr == null ? 0 : statusArr.size();
	}

	@Override
	public Object getItem(int position) {
		return statusArr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		StatusViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new StatusViewHolder();
			convertView = minflater.inflate(R.layout.item_window_popup_red, null, false);
			// Row size is a fraction of the screen: a 1080 x 1920 screen gives a width of (int)
			// 385.99 = 385 and a height of 168.
			int height = (int) (mScreenHeight * 0.0875);
			int width = (int) (mScreenWidth  * 0.3574074);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
			convertView.setLayoutParams(params);
			
			viewHolder.popupTv = (TextView) convertView.findViewById(R.id.popupText);
			// The layout's original colors are kept so that a recycled row can be restored to
			// them.
			viewHolder.defaultColors = viewHolder.popupTv.getTextColors();
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (StatusViewHolder) convertView.getTag();

		}

		// Colors are reset first, so a view that showed the white first row does not stay white
		// when it is reused for another position.
		viewHolder.popupTv.setTextColor(viewHolder.defaultColors);

		// A single-item list keeps the default color on its only row.
		if (getCount() != 1) {
			switch (position) {
			case 0:

				viewHolder.popupTv.setTextColor(mContext.getResources().getColor(R.color.app_white));

				break;
			default:
				break;
			}

		}

		viewHolder.popupTv.setText(statusArr.get(position));

		return convertView;

	}

	private class StatusViewHolder {
		private TextView popupTv;
		private ColorStateList defaultColors;

	}
}
