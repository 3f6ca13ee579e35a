/*
 * Lists friends with a name, a profile picture and a selection marker, keeping the selection in
 * each UserBean's isSelected field. Tapping the picture or the name opens that user's profile
 * through openUserDetailListener. Tapping the rest of the row flips isSelected, redraws the marker
 * in place and calls checkedAllisChecked, which tells CheckedFbUsertListener when the whole list
 * is selected or unselected. The list passed to setList is held and mutated directly, and getList
 * returns that same list, so callers see the toggled state.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.listener.CheckedFbUsertListener;
import com.veltalio.listener.openUserDetailListener;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.R;
import com.veltalio.utility.Utility;
import com.veltalio.widget.CirculerImageView;

import java.util.List;

public class FacebookFriendRecyclerAdapter extends RecyclerView.Adapter<FacebookFriendRecyclerAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<UserBean> mFbFriendList;
    /**
     * Used to look up the fallback thumb drawable when a friend has no image.
     */
    private Context mContext;
    private CheckedFbUsertListener checkedFbUsertListener;
    private openUserDetailListener userDetailListener;

    public FacebookFriendRecyclerAdapter(Context context,
                                         CheckedFbUsertListener checkedFbUsertListener,
                                         openUserDetailListener userDetailListener) {
        mContext = context;
        this.checkedFbUsertListener = checkedFbUsertListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.userDetailListener = userDetailListener;
    }

    public void setList(List<UserBean> feedBeanList) {
        mFbFriendList = feedBeanList;
        notifyDataSetChanged();
    }

    public List<UserBean> getList() {
        return mFbFriendList;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mFbFriendList == null ? 0 : mFbFriendList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View convertView = mLayoutInflater.inflate(R.layout.item_facebook_friend, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final UserBean fbBean = mFbFriendList.get(position);
        viewHolder.mContactTitleTv.setText(fbBean.getFirstName());
        // A value of 0 shows the empty check icon and any other value shows the active one, the
        // same rule the row click handler applies after a toggle.
        if (fbBean.isSelected == 0) {
            viewHolder.mCheckMyfriendIv.setImageResource(R.drawable.icon_check_fb_friends);
        } else {
            viewHolder.mCheckMyfriendIv.setImageResource(R.drawable.icon_check_active_fb_friends);
        }
        try {
            // An image string of length 0 or 1 counts as missing, and the bundled thumb drawable
            // is shown instead.
            if (fbBean.getImage() != null && fbBean.getImage().length() > 1) {
                setImageUrlView(fbBean.getImage(),viewHolder.mProfileIv);
            } else {
                viewHolder.mProfileIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.thumb));
            }
        } catch (Exception e) {
        }
        // Both the picture and the name open the profile of the bean captured at bind time.
        viewHolder.mProfileIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userDetailListener.showUserProfile(fbBean);
            }
        });
        viewHolder.mContactTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDetailListener.showUserProfile(fbBean);
            }
        });

        viewHolder.mContainerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the item at the position captured at bind time, so the toggle applies
                // to whatever item sits at that index when the row is tapped.
                UserBean fbBean = mFbFriendList.get(position);
                Utility.showLog(fbBean.isSelected + " before");
                // Flips 0 to 1, and any other value to 0.
                int updatedCheck = fbBean.isSelected == 0 ? 1 : 0;
                fbBean.isSelected = updatedCheck;
                Utility.showLog(fbBean.isSelected + "' after ");
                if (fbBean.isSelected == 0) {
                    // Updates the icon directly on the holder rather than notifying the adapter,
                    // so the row is not rebound.
                    viewHolder.mCheckMyfriendIv.setImageResource(R.drawable.icon_check_fb_friends);
                } else {
                    viewHolder.mCheckMyfriendIv.setImageResource(R.drawable.icon_check_active_fb_friends);
                }
                // Writes the same object back at the same index, so the list holds the same
                // objects as before, with only the field already changed.
                mFbFriendList.set(position, fbBean);
                // Runs after every toggle so the listener can keep an all-or-none control in step.
                checkedAllisChecked();

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CirculerImageView mProfileIv;
        private TextView mContactTitleTv;
        private ImageView mCheckMyfriendIv;
        private RelativeLayout mContainerRl;

        public ViewHolder(View view) {
            super(view);
            mContainerRl = (RelativeLayout) view.findViewById(R.id.container_rl);
            mProfileIv = (CirculerImageView) view.findViewById(R.id.profile_iv);
            mContactTitleTv = (TextView) view.findViewById(R.id.notif_message_tv);
            mCheckMyfriendIv = (ImageView) view.findViewById(R.id.select_fb_iv);

        }

    }

    public interface OnItemClickListener {
        void onItemClick(UserBean item);
    }

    /**
     * Skips the memory cache, caches on disk with DiskCacheStrategy.ALL, fades in with
     * R.anim.fade_in, and falls back to thumb if loading fails.
     */
    public void setImageUrlView(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.thumb))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(imageView);
    }

    // tells the listener when every friend is selected (1) or none is (0)
    private void checkedAllisChecked() {
        // Only a value of exactly 1 counts as checked; everything else counts as unchecked. On an
        // empty list both counts equal the size 0, so the listener gets 1 and then 0. With 3 items
        // of which 2 are selected, neither call fires.
        int checkCount = 0;
        int uncheck = 0;
        for (UserBean fbBean : mFbFriendList) {
            if (fbBean.isSelected == 1) {
                checkCount++;
            } else {
                uncheck++;
            }
        }
        if (checkCount == mFbFriendList.size()) {
            checkedFbUsertListener.onchecked(1, mFbFriendList);
        }
        if (uncheck == mFbFriendList.size()) {
            checkedFbUsertListener.onchecked(0, mFbFriendList);

        }

    }


}
