/*
 * Two view helpers. One shows or hides a loading dialog by posting the change to a given Handler's
 * thread. The other builds the fixed list of category entries, each with an icon, a localized
 * title and an id string.
 */
package com.veltalio.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.veltalio.model.CategoryModel;
import com.veltalio.postaplan.R;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

	public static void showLoader(Handler mHandler, final Dialog mDialog, final boolean show) {
		// The show or dismiss runs later on the Handler's thread rather than in the caller, so
		// calls made from background threads are applied in posting order.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if(show) {
						// A null dialog makes either branch do nothing. A dismiss only happens
						// while the dialog is actually showing.
						if(mDialog != null) {
							mDialog.show();
						}
					} else {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns nine entries in display order. The first, "all", carries an empty id, and the others
	 * carry id strings that do not follow the list order.
	 */
	public static List<CategoryModel> getDefaultCategories(Context context){
		List<CategoryModel> data=new ArrayList<>();
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_all,context.getString(R.string.ALL),""));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_foodanddrink,context.getString(R.string.food_drink),"3"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_music,context.getString(R.string.music),"4"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_artandculture,context.getString(R.string.art_culture),"10"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_party,context.getString(R.string.party), "5"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_performance,context.getString(R.string.performance), "6"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_date,context.getString(R.string.date), "8"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_different,context.getString(R.string.different), "9"));
		data.add(CategoryModel.getDefault(R.drawable.ic_cat_sports,context.getString(R.string.sport), "7"));
		return data;
	}

}
