/*
 * Shows a list of friends with a picture, a first name and an on/off check icon, and toggles each
 * friend when its row is tapped. A tap flips the UserBean's isSelected flag between 0 and 1 in the
 * list the caller passed. It then counts the selected entries and tells the listener, together
 * with the list, whether all of them are selected. The caller sets the list with setList and can
 * read it back with getList, so it sees the toggled flags in its own objects. Row pictures come
 * from a URL through AQuery, which uses its file cache when a copy exists.
 */
package com.veltalio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.veltalio.listener.CheckedFbUsertListener;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.CirculerImageView;

import java.io.File;
import java.util.List;

public class InviteFriendAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Screen height in pixels, probed once from the Activity; each row is a fixed fraction of it.
     */
    private int mScreenHeight;
    private List<UserBean> mFbFriendList;
    private CheckedFbUsertListener checkedFbUsertListener;

    public InviteFriendAdapter(Context context, CheckedFbUsertListener checkedFbUsertListener) {
        mContext = context;
        this.checkedFbUsertListener = checkedFbUsertListener;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int widthHeight[] = new int[2];
        DisplayUtil.probeScreenSize((Activity) context, widthHeight);
        mScreenHeight = widthHeight[UIUtils.HEIGHT];
    }

    public List<UserBean> getList() {
        return mFbFriendList;
    }

    public void setList(List<UserBean> list) {
        mFbFriendList = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A list that was never set counts as empty instead of failing.
        return mFbFriendList == null ? 0 : mFbFriendList.size();
    }

    public UserBean getItem(int position) {
        return mFbFriendList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final FacebookFriendViewHolder viewHolder;
        // Inflates and tags a holder only for new rows; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_invite_friend,
                    null);
            viewHolder = new FacebookFriendViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FacebookFriendViewHolder) convertView.getTag();
        }

        // Row height is 8.75% of the screen height, so a 1920-pixel screen gives rows of
        // round(168.0) = 168 pixels.
        int rowHeight = (int) Math.round(mScreenHeight * 0.0875);
        AbsListView.LayoutParams viewParamL = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        convertView.setLayoutParams(viewParamL);

        final UserBean fbBean = mFbFriendList.get(position);
        viewHolder.mContactTitleTv.setText(fbBean.getFirstName());
        // Only 0 shows the off icon; any other value shows the on icon.
        if (fbBean.isSelected == 0) {
            viewHolder.mCheckMyfriendIv.setImageResource(R.drawable.icon_off);
        } else {
            viewHolder.mCheckMyfriendIv.setImageResource(R.drawable.icon_on);
        }
        // Any exception while setting the picture is dropped, so the row still gets its click
        // listener.
        try {
            if (fbBean.getImage() != null && fbBean.getImage().length() > 1) {
                setImageUrlView(fbBean.getImage(), viewHolder.mProfileIv);
            } else {
                viewHolder.mProfileIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.thumb));
            }
        } catch (Exception e) {

        }
        // The listener is set again on every bind, so a recycled row toggles the entry at its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserBean bean = mFbFriendList.get(position);
                Utility.showLog(bean.isSelected + " before");
                // 0 becomes 1 and any other value becomes 0.
                bean.isSelected = (bean.isSelected == 0) ? 1 : 0;
                Utility.showLog(bean.isSelected + "' after ");

                viewHolder.mCheckMyfriendIv.setImageResource(bean.isSelected == 0 ? R.drawable.icon_off : R.drawable.icon_on);
                // Writes the same object back into its own slot; the flag change is already
                // visible through the shared reference.
                mFbFriendList.set(position, bean);
                checkedAllisChecked();
            }
        });

        return convertView;
    }

    private class FacebookFriendViewHolder {
        private RelativeLayout mContainerRl;
        private CirculerImageView mProfileIv;
        private TextView mContactTitleTv;
        private ImageView mCheckMyfriendIv;

        FacebookFriendViewHolder(View convertView) {
            mContainerRl = (RelativeLayout) convertView
                    .findViewById(R.id.container_rl);
            mProfileIv = (CirculerImageView) convertView
                    .findViewById(R.id.profile_iv);
            mContactTitleTv = (TextView) convertView
                    .findViewById(R.id.notif_message_tv);
            mCheckMyfriendIv = (ImageView) convertView.findViewById(R.id.select_fb_iv);
        }
    }

    public void setImageUrlView(String strURL, android.widget.ImageView imgView) {
        AQuery aq = new AQuery(mContext);
        // Null or one-character strings fall back to the thumb placeholder.
        if (strURL != null && strURL.length() > 1) {
            // A file already in AQuery's file cache is shown directly; otherwise the URL is
            // fetched with the memory cache off and the file cache on.
            File cache = aq.getCachedFile(strURL);
            if (cache != null && cache.exists()) {
                aq.id(imgView).image(cache, 0);
            } else {
                aq.id(imgView).image(strURL, false, true);
            }
        } else {
            imgView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.thumb));
        }
    }


    /**
     * Reports 1 when the number of entries with isSelected == 1 equals the list size, otherwise 0.
     * With three friends and two selected, the count is 2, so the listener gets 0.
     */
    private void checkedAllisChecked() {
        int isChecked = 0;
        for (UserBean bean : mFbFriendList) {
            if (bean.isSelected == 1) {
                isChecked++;
            }
        }
        if (isChecked == mFbFriendList.size()) {
            checkedFbUsertListener.onchecked(1, mFbFriendList);
        } else {
            checkedFbUsertListener.onchecked(0, mFbFriendList);

        }
    }
}
