/*
 * Shows the user's friends as rows with a name, a profile picture and a letter header. The header
 * letter appears only on the first row of each run of names that share a first letter. Each row's
 * first character is compared with the previous row's, so the headers group correctly only when
 * the list is ordered by first name. Tapping a row passes its UserBean to openUserDetailListener.
 * Pictures load through Glide with a gray placeholder and a thumb fallback.
 */
package com.veltalio.adapter;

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
import com.veltalio.listener.openUserDetailListener;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.R;

import java.util.List;

public class FriendRecyclerAdapter extends RecyclerView.Adapter<FriendRecyclerAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<UserBean> mUserBeans;
    private Context context;
    private openUserDetailListener detailListener;

   public FriendRecyclerAdapter(Context context,openUserDetailListener detailListener) {
       this.context = context;
       mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       this.detailListener = detailListener;
    }

    public void setList(List<UserBean> daoList) {
        mUserBeans = daoList;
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
        final View convertView = mLayoutInflater.inflate(R.layout.friend_row, parent, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final UserBean userBean = mUserBeans.get(position);
        // show the initial only on the first friend of each letter
        if (position == 0){
           viewHolder.mFrientInitialTv.setVisibility(View.VISIBLE);
        }else{
            UserBean tempUserBean = mUserBeans.get(position-1);
            // substring(0, 1) requires a non-empty first name on both this row and the previous
            // one; an empty name throws StringIndexOutOfBoundsException.
            String letter = tempUserBean.getFirstName().substring(0, 1);
            String currentCharacter = userBean.getFirstName().substring(0, 1);
            // The comparison ignores case. Example: "Adam" followed by "anna" hides the second
            // header, while "Adam" followed by "Ben" shows "B".
            if (letter.equalsIgnoreCase(currentCharacter)){
                // Unlike GONE, INVISIBLE keeps the view's space in the layout.
                viewHolder.mFrientInitialTv.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.mFrientInitialTv.setVisibility(View.VISIBLE);
            }
        }
        // The text is set even when the header is hidden, always as the uppercased first
        // character.
        viewHolder.mFrientInitialTv.setText(userBean.getFirstName().substring(0, 1).toUpperCase());
        viewHolder.mFriendTitleTv.setText(userBean.getFirstName());

        // Thumbnail strings shorter than 2 characters count as missing and show the bundled thumb
        // drawable.
        if (userBean.getImageThumb() != null && userBean.getImageThumb().length() > 1) {
            setImageUrlView(userBean.getImageThumb(),viewHolder.mProfileIv);
        }else{
            viewHolder.mProfileIv.setImageDrawable(context.getResources().getDrawable(R.drawable.thumb));
        }
        viewHolder.mContainerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailListener.showUserProfile(userBean);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mFrientInitialTv;
        private ImageView mProfileIv;
        private TextView mFriendTitleTv;
        private RelativeLayout mContainerRl;


        public ViewHolder(View itemView) {
            super(itemView);
            mContainerRl = (RelativeLayout) itemView.findViewById(R.id.container_rl);
            mFrientInitialTv = (TextView) itemView.findViewById(R.id.frient_initial_tv);
            // Starts hidden. Every bind then sets the visibility explicitly in all branches, so a
            // recycled holder never keeps a stale state.
            mFrientInitialTv.setVisibility(View.INVISIBLE);
            mProfileIv = (ImageView) itemView.findViewById(R.id.profile_iv);
            mFriendTitleTv = (TextView) itemView.findViewById(R.id.friend_title_tv);
        }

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

    /**
     * A null or empty URL is replaced by a fixed placeholder address. The load shows
     * bg_circle_gray while loading and thumb on error, skips the memory cache, caches on disk with
     * ALL and fades in.
     */
    public void setImageUrlView(String imageUrl, ImageView imageView) {
        String url = "www.default-image.example";
        if (imageUrl != null &&  !imageUrl.equalsIgnoreCase("")){
            url = imageUrl;
        }

        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bg_circle_gray)
                        .error(R.drawable.thumb))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(imageView);
    }

}
