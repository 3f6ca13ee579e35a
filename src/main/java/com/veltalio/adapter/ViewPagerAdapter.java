package com.veltalio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltalio.model.ImageDao;

import java.util.ArrayList;

/**
 * Pager of full-size photos, one page per image of the list.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private ArrayList<ImageDao> mImageList;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setItemPictureList(ArrayList<ImageDao> itemPictures) {
        this.mImageList = itemPictures;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageList == null ? 0 : mImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageDao imageDao = mImageList.get(position);
        // Images read from the server carry their URL; the others only their media name.
        String url = imageDao.url != null ? imageDao.url : imageDao.imageUpload.MediaName;
        Glide.with(context).load(url).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a change, so a deleted photo does not stay on screen.
        return POSITION_NONE;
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
