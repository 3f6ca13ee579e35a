/*
 * Fills a contact search list with each user's circular profile image, first name and a "city,
 * state" line. The data is replaced through setList, which refreshes the list, and rows reuse a
 * holder stored in the view tag. setImageUrlView is a separate helper that loads an image URL into
 * any given ImageView through the adapter's AQuery instance.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AQueryImageDownloader;

import java.util.List;
import java.util.Set;

/**
 * Adapter to Fetch search contact listViews
 * 
 */
public class SearchContactAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * This is null until setList is called, and getCount reports zero while it is.
     */
    private List<UserBean> mPeoples;

    private AQuery aQuery;


    /**
     * @param context
     */
    public SearchContactAdapter(Context context) {
        this.context = context;
        this.aQuery = new AQuery(context);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * To update contacts
     *
     * @param list
     */
    public void setList(List<UserBean> list) {
        mPeoples = list;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == mPeoples ? 0 : mPeoples.size();
    }

    @Override
    public UserBean getItem(int position) {
        return mPeoples.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchContactViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_search_contact, null);
            viewHolder = new SearchContactViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchContactViewHolder) convertView.getTag();
        }

        UserBean people = mPeoples.get(position);
        // The saved search ids are read from preferences on every getView call. Both branches set
        // app_white, so rows look the same whether or not the user's guid is in the set. When the
        // set is null, the background is left as it was.
        Set<String> peopleSet = PostaPlanPreferences.getPeoplesSearchIds(context);
        if (peopleSet != null) {
            if (peopleSet.contains(people.getUserGuid())) {
                viewHolder.mContainerRl.setBackgroundColor(context.getResources().getColor(R.color.app_white));
            } else
                viewHolder.mContainerRl.setBackgroundColor(context.getResources().getColor(R.color.app_white));
        }

        // Stores the bound user in the holder, so anything holding the row view's tag can reach
        // it.
        viewHolder.userBean = people;

        // Image strings of one character or fewer fall back to the thumb drawable.
        if (people.getImage() != null
                && people.getImage().length() > 1) {

            AQueryImageDownloader.loadCircularImage(viewHolder.mProfileIv, null, people.getImage(), context);

        } else {
            viewHolder.mProfileIv.setImageDrawable(context.getResources().getDrawable(R.drawable.thumb));
        }
        viewHolder.mContactTitleTv.setText(people.getFirstName());

        // The city is written first, then ", state" only when a city was written, so a state
        // without a city leaves the line empty. For example, city "Austin" and state "TX" give
        // "Austin, TX".
        if (people.getLocationBean() != null) {
            StringBuilder buffer = new StringBuilder();
            if (people.getLocationBean().getCity() != null && people.getLocationBean().getCity().length() > 0) {
                buffer.append(people.getLocationBean().getCity());
                if (people.getLocationBean().getState() != null && people.getLocationBean().getState().length() > 0) {
                    buffer.append(", ").append(people.getLocationBean().getState());
                }
            }
            viewHolder.mContactSubtitleTv.setText(buffer.toString().trim());
        } else {
            // The subtitle is cleared here because the view may be recycled from a row that had a
            // location.
            viewHolder.mContactSubtitleTv.setText("");
        }

        return convertView;
    }

    public void setImageUrlView(String string, final ImageView ivImageView) {
        // A null or empty URL leaves the ImageView untouched.
        if (string != null && !string.equalsIgnoreCase("")) {
            aQuery.id(ivImageView).image(
                    string,
                    true,
                    true,
                    0,
                    0,
                    new BitmapAjaxCallback() {
                        @Override
                        public void callback(String url,
                                             ImageView iv, Bitmap bm,
                                             AjaxStatus status) {
                            // The callback writes the bitmap to the captured ivImageView, not to
                            // the iv argument.
                            ivImageView.setImageBitmap(bm);
                        }
                    });
        }
    }

    /**
     * Search contact listView item
     */
    public class SearchContactViewHolder {
        private RelativeLayout mContainerRl;
        private ImageView mProfileIv;
        private TextView mContactTitleTv;
        private TextView mContactSubtitleTv;
        private ImageView mContactStatusIv;
        public UserBean userBean;

        SearchContactViewHolder(View itemView) {
            mContainerRl = (RelativeLayout) itemView.findViewById(R.id.container_rl);
            mProfileIv = (ImageView) itemView.findViewById(R.id.profile_iv);
            mContactTitleTv = (TextView) itemView.findViewById(R.id.notif_message_tv);
            mContactSubtitleTv = (TextView) itemView.findViewById(R.id.map_location2_tv);
            mContactStatusIv = (ImageView) itemView.findViewById(R.id.notif_type_iv);
            // The status icon is hidden on every row of this list.
            mContactStatusIv.setVisibility(View.GONE);
        }


    }
}
