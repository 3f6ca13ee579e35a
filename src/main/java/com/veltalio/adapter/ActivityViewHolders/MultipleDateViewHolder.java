/*
 * Looks up the same four ids into the same fields as MultipleDateSelectedViewHolder, so the two
 * holders differ only in their class name. Like that holder, it sets no listeners and keeps no
 * other state.
 */
package com.veltalio.adapter.ActivityViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class MultipleDateViewHolder extends RecyclerView.ViewHolder {
    public TextView tvDate;
    public TextView tvDay;
    public LinearLayout llContainer;
    public RelativeLayout mainContainer;

    public MultipleDateViewHolder(View itemView) {
        super(itemView);
        mainContainer = (RelativeLayout) itemView.findViewById(R.id.mainContainer);
        llContainer = (LinearLayout) itemView.findViewById(R.id.llDataContainer);
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        tvDay = (TextView) itemView.findViewById(R.id.tvDay);
    }
}
