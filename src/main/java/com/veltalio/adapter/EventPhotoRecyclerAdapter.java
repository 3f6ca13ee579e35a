/*
 * Shows event photos as square thumbnails sized so three fit across the screen width, loading each
 * one with Glide. The constructor computes the side length once from the display metrics, and
 * onCreateViewHolder applies it to every new image view. onBindViewHolder picks each item's URL
 * and routes taps to the listener by position. setList replaces the backing list and redraws
 * everything; until it is called the adapter reports zero items.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.veltalio.listener.OnEventImageClickListener;
import com.veltalio.model.ImageDao;
import com.veltalio.model.PathsModel;
import com.veltalio.postaplan.R;

import java.util.List;

public class EventPhotoRecyclerAdapter extends RecyclerView.Adapter<EventPhotoRecyclerAdapter.ViewHolder> {
    private LayoutInflater inflater = null;
    private List<ImageDao> mImageDaoList;
    private OnEventImageClickListener onEventImageClickListener = null;
    /**
     * Side of each square thumbnail in pixels. It is fixed at construction and reused by every
     * holder created afterwards.
     */
    private int mImageWidth ;


    public EventPhotoRecyclerAdapter(Context context,OnEventImageClickListener onEventImageClickListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onEventImageClickListener = onEventImageClickListener;

        // three images per row, with four small gaps around them
        int availableWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The dimension is cast to int before the multiplication, so it is truncated to whole
        // pixels first. Example: a width of 1080 with a 7.5px gap gives (1080 - 7*4) / 3 = 1052 /
        // 3 = 350 after integer division.
        int availableSpace = (int)context.getResources().getDimension(R.dimen.space_small)*4;
        this.mImageWidth = (availableWidth - availableSpace) /3;
    }

    /**
     * Stores the caller's list reference. Later changes to that list show up only after another
     * notify call.
     */
    public void setList(List<ImageDao> daoList) {
        mImageDaoList = daoList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mImageDaoList == null ? 0 : mImageDaoList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Uses the URL whose size tag is "SMALL". If several paths match, the last one wins; if
        // none match, the item's own url is used instead.
        final ImageDao tempDao = mImageDaoList.get(position);
        String smallUrl = "";
        for (PathsModel pathsModel : tempDao.imageUpload.paths) {
            if (pathsModel.getSize().equals("SMALL")) {
                smallUrl = pathsModel.getURL();
            }
        }
        if (smallUrl.equals("")) {
            smallUrl = tempDao.url;
        }
        setImageUrlView(smallUrl,viewHolder.mPhotoIv);
        // Records the bound index on the item itself. It is overwritten each time the item is
        // bound again.
        tempDao.position = position;
        viewHolder.mPhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, not the holder's current
                // adapter position.
                onEventImageClickListener.onEventImageClick(position);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View convertView = inflater.inflate(R.layout.item_photo, viewGroup, false);
        // Makes the image square, with mImageWidth as both width and height.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(mImageWidth,mImageWidth);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.mPhotoIv.setLayoutParams(parms);
        return viewHolder;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mPhotoIv;

        public ViewHolder(View view) {
            super(view);
            mPhotoIv = (ImageView) view.findViewById(R.id.photo_iv);
        }

    }

    /**
     * A null URL is swapped for a fixed string so Glide always receives a non-null model. Glide
     * then loads it asynchronously into the view.
     */
    public void setImageUrlView(String url, ImageView imageView) {
        if (url == null) {
            url = "www.google.com";
        }

        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

}
