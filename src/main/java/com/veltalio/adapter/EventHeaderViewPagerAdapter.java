/*
 * Pages through an event's gallery images at the top of a screen. setItemPictureList stores the
 * list and refreshes, getCount caps the pages at five, and instantiateItem inflates a page, loads
 * its image with Glide and adds it to the container. The inflated page view itself serves as the
 * page key, so isViewFromObject compares by identity and destroyItem removes that view again.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.model.GalleryBean;
import com.veltalio.postaplan.R;

import java.util.ArrayList;

public class EventHeaderViewPagerAdapter extends PagerAdapter {

    private Context context;

    private LayoutInflater inflater;

    private ArrayList<GalleryBean> mImageList;

    public EventHeaderViewPagerAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Set the Loaded image in the list
     *
     * @param ItemPictures Set the list of Images in View Pager
     */
    public void setItemPictureList(ArrayList<GalleryBean> ItemPictures) {
        this.mImageList = ItemPictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;

        // at most 5 images are shown
        if (mImageList == null) {
            count = 0;
        } else {
            // A list of 8 images yields 5 pages; a list of 3 yields 3.
            if (mImageList.size() <= 5) {
                count = mImageList.size();
            } else {
                count = 5;
            }
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_event_photo, null);

        ImageView mEventImage = (ImageView) view.findViewById(R.id.refreshableImage_Iv);
        ImageView mAllEventImageIndicator_Iv = (ImageView) view.findViewById(R.id.loadAllImage_Iv);

        // The load-all indicator in the photo layout is always hidden on these pages.
        mAllEventImageIndicator_Iv.setVisibility(View.GONE);

        setImageUrlView(mImageList.get(position).getURL(), mEventImage);

        container.addView(view);

        return view;
    }

    public void setImageUrlView(String image_url, ImageView imageView) {
        // A placeholder shows while the image loads and a separate error drawable shows if the
        // load fails; memory caching is skipped but results are kept on disk.
        Glide.with(context).load(image_url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bg_placeholder_image)
                        .error(R.drawable.bg_placeholder_image_error))
                .transition(GenericTransitionOptions.with(R.anim.fade_in)).into(imageView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
