/*
 * Shows a rating as a row of identical star images. The rating decides how many items the
 * RecyclerView asks for, and each view is created already showing a star, so binding has nothing
 * to change.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The editor's rating as a row of stars, one star per rating point.
 */
public class EditorRatingStarsAdapter extends RecyclerView.Adapter<EditorRatingStarsAdapter.StarViewHolder> {

    private final Context context;
    private final int stars;

    public EditorRatingStarsAdapter(Context context, int stars) {
        this.context = context;
        this.stars = stars;
    }

    @Override
    public StarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView starIv = new ImageView(context);
        starIv.setImageResource(android.R.drawable.star_on);
        return new StarViewHolder(starIv);
    }

    @Override
    public void onBindViewHolder(StarViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A negative rating gives an empty row instead of a negative count, and a rating of 3
        // gives three stars.
        return Math.max(stars, 0);
    }

    static class StarViewHolder extends RecyclerView.ViewHolder {
        StarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
