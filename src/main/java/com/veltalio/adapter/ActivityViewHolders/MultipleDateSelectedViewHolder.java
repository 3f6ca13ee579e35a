/*
 * Caches the date text, day text, inner linear container and outer relative container of one date
 * cell for a RecyclerView adapter. Each view is looked up once in the constructor. The holder sets
 * no listeners and keeps no state, so all binding is left to the code that uses it.
 */
package com.veltalio.adapter.ActivityViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class MultipleDateSelectedViewHolder extends RecyclerView.ViewHolder {
    public TextView tvDate;
    public TextView tvDay;
    public LinearLayout llContainer;
    public RelativeLayout mainContainer;

    public MultipleDateSelectedViewHolder(View itemView) {
        super(itemView);
        mainContainer = (RelativeLayout) itemView.findViewById(R.id.mainContainer);
        llContainer = (LinearLayout) itemView.findViewById(R.id.llDataContainer);
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        tvDay = (TextView) itemView.findViewById(R.id.tvDay);
    }
}
