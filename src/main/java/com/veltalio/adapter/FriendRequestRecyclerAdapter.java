/*
 * Lists pending friend requests with a circle-cropped picture, a name and, when enabled, accept
 * and reject icons. Accepting or rejecting removes the item from the held list, redraws the whole
 * list and then reports the user's guid and first name to FriendsRequestListner. Tapping elsewhere
 * on the row hands the UserBean to OnItemClickListener through ViewHolder.bind. Whether the icons
 * show is fixed per adapter by isHideExtraButton: the three-argument constructor sets it to true,
 * and the four-argument one takes the caller's value.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.listener.FriendsRequestListner;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.R;

import java.util.List;

public class FriendRequestRecyclerAdapter extends RecyclerView.Adapter<FriendRequestRecyclerAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<UserBean> mUserBeans;
    private OnItemClickListener onItemClickListener;
    private FriendsRequestListner friendsRequestListner;
    /**
     * When true, the accept and reject icons are shown and wired; when false, they are made
     * invisible.
     */
    private Boolean isHideExtraButton = false;

    public FriendRequestRecyclerAdapter(Context context, OnItemClickListener onItemClickListener,
                                        FriendsRequestListner friendsRequestListner) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onItemClickListener = onItemClickListener;
        this.friendsRequestListner = friendsRequestListner;
        this.isHideExtraButton = true;
    }

    public FriendRequestRecyclerAdapter(Context context, OnItemClickListener onItemClickListener,
                                        FriendsRequestListner friendsRequestListner, Boolean isHideExtraButton) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onItemClickListener = onItemClickListener;
        this.friendsRequestListner = friendsRequestListner;
        this.isHideExtraButton = isHideExtraButton;
    }

    public void setList(List<UserBean> feedBeanList) {
        mUserBeans = feedBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mUserBeans == null ? 0 : mUserBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View convertView = mLayoutInflater.inflate(R.layout.item_friend_request, parent, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        // Both the list lookup and the icon tags use the holder's adapter position rather than the
        // pos argument.
        final int position = viewHolder.getAdapterPosition();
        final UserBean userBean = mUserBeans.get(position);
        viewHolder.bind(userBean, onItemClickListener);
        // A trailing space is appended after the first name.
        viewHolder.mNotiTitleTv.setText(userBean.getFirstName() + " ");

        // Used when the image string is null or shorter than 2 characters. If that load fails,
        // Glide shows the thumb error drawable.
        String urlImage = "http://www.no-image.example/";
        if (userBean.getImage() != null && userBean.getImage().length() > 1) {
            urlImage = userBean.getImage();
        }

        Glide.with(viewHolder.mProfileIv.getContext())
                .load(urlImage)
                .apply(new RequestOptions().placeholder(R.drawable.bg_circle_gray)
                        .error(R.drawable.thumb).dontAnimate().dontTransform().circleCrop())
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(viewHolder.mProfileIv);
        if (this.isHideExtraButton) {
            viewHolder.mIconAcceptIv.setVisibility(View.VISIBLE);
            viewHolder.mIconRejectIv.setVisibility(View.VISIBLE);
            // the tag holds the item's index for the click handlers
            viewHolder.mIconAcceptIv.setTag(position + "");
            // Both icons carry the same index as a string, and the handlers parse it back with
            // Integer.parseInt.
            viewHolder.mIconRejectIv.setTag(position + "");

            viewHolder.mIconAcceptIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The index comes from the tag written at the most recent bind of this row.
                    int index = Integer.parseInt((String) v.getTag());
                    UserBean removedBean = mUserBeans.remove(index);
                    // Rebinding every row rewrites the tags with the shifted indices. Example:
                    // removing index 1 from 3 items moves the old index 2 to 1, and that row's
                    // icons are retagged "1".
                    notifyDataSetChanged();
                    // The listener is called after the removal, so it receives the removed bean's
                    // data while the list no longer holds it.
                    friendsRequestListner.onFriendRequestAccept(removedBean.getUserGuid(), removedBean.getFirstName());
                }
            });

            viewHolder.mIconRejectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = Integer.parseInt((String) v.getTag());
                    UserBean removedBean = mUserBeans.remove(index);
                    notifyDataSetChanged();
                    friendsRequestListner.onFriendRequestReject(removedBean.getUserGuid(), removedBean.getFirstName());
                }
            });
        } else {
            // INVISIBLE hides the icons but keeps their space in the row layout.
            viewHolder.mIconAcceptIv.setVisibility(View.INVISIBLE);
            viewHolder.mIconRejectIv.setVisibility(View.INVISIBLE);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mProfileIv;
        private TextView mNotiTitleTv;
        private ImageView mIconRejectIv;
        private ImageView mIconAcceptIv;

        public ViewHolder(View view) {
            super(view);
            mProfileIv = (ImageView) view.findViewById(R.id.profile_iv);
            mNotiTitleTv = (TextView) view.findViewById(R.id.notif_message_tv);
            mIconRejectIv = (ImageView) view.findViewById(R.id.icon_reject_iv);
            mIconAcceptIv = (ImageView) view.findViewById(R.id.icon_accept_iv);
        }

        /**
         * Replaces any earlier row listener on each rebind, so a click reports the item most
         * recently bound to this holder.
         */
        public void bind(final UserBean item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }


    }

    public interface OnItemClickListener {
        void onItemClick(UserBean item);
    }
}
