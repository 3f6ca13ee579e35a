/*
 * Lists events for a map screen, each row showing the title, venue and join count plus either a
 * live label or a date line. Rows are recycled through a view holder kept in the row view's tag.
 * Every bind sets four click listeners again, and each one opens the event detail screen with the
 * event's guid and title as extras. The list is stored as passed to setList, and getCount treats
 * an unset list as empty.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltalio.model.EventModel;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utils.UIUtils;

import java.util.List;

public class MapLiveEventsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<EventModel> mEventModels;
    private int mScreenHeight;

    public MapLiveEventsAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int widthHeight[] = new int[2];
        DisplayUtil.probeScreenSize((Activity) context, widthHeight);
        mScreenHeight = widthHeight[UIUtils.HEIGHT];
    }

    public void setList(List<EventModel> list) {
        mEventModels = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero rows.
        return mEventModels == null ? 0 : mEventModels.size();
    }

    public EventModel getItem(int position) {
        return mEventModels.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView1, ViewGroup parent) {
        final MapLiveEventsViewHolder viewHolder;
        if (convertView1 == null) {
            convertView1 = mLayoutInflater.inflate(
                    R.layout.item_map_live_events, null);
            viewHolder = new MapLiveEventsViewHolder(convertView1);
            convertView1.setTag(viewHolder);
        } else {
            viewHolder = (MapLiveEventsViewHolder) convertView1.getTag();
        }

        final EventModel eventModel = mEventModels.get(position);

        viewHolder.mEventNameTv.setText(eventModel.getEventTitle());
        viewHolder.mEventLocationTv.setText(eventModel.eventVenue);
        // eventJoins is held as a string and parsed here, so "12" shows as 12 and "007" as 7.
        // Integer.parseInt throws NumberFormatException when the text is not a whole number, and
        // null also throws.
        int jCount = Integer.parseInt(eventModel.eventJoins);
        viewHolder.mEventJoinsTv.setText(jCount + "");

        // Live events hide the date and show a label, which reads R.string.open when
        // EventStyleType is 2 and R.string.Live for any other value.
        if (eventModel.eventIsLive) {
            viewHolder.mEventCreateDate.setVisibility(View.GONE);
            viewHolder.mLiveTv.setVisibility(View.VISIBLE);
            if (eventModel.EventStyleType == 2) {
                viewHolder.mLiveTv.setText(R.string.open);
            } else {
                viewHolder.mLiveTv.setText(R.string.Live);
            }
        } else {

            viewHolder.mEventCreateDate.setVisibility(View.VISIBLE);
            viewHolder.mLiveTv.setVisibility(View.GONE);
            String date = "";
            // The date line starts as the create date in "EEEE, MMM d" form, meaning the full
            // weekday name followed by the short month and the day.
            String FormatDate = date + DateTimeUtils.getStringFromServerDate(eventModel.eventCreateDate, "EEEE, MMM d");
            // Both flags 1 replace the date with the multiple-dates-and-hours text, and dates only
            // replaces it with the multiple-dates text. Hours only appends the multiple-hours text
            // after the date. Both 0, or any other values, keep the plain date.
            if (eventModel.hasMultipleDates == 1 && eventModel.hasMultipleHours == 1) {
                FormatDate = date + context.getResources().getString(R.string.time_MultipleDateAndMultipleHours);
            } else if (eventModel.hasMultipleDates == 1 && eventModel.hasMultipleHours == 0) {
                FormatDate = date + context.getResources().getString(R.string.time_MultipleDateOnly);
            } else if (eventModel.hasMultipleDates == 0 && eventModel.hasMultipleHours == 1) {
                FormatDate = FormatDate + context.getResources().getString(R.string.time_MultipleHoursOnly);
            }
            viewHolder.mEventCreateDate.setText(
                    FormatDate);
        }

        // All four listeners start the same detail Intent with the eventDetailGuid and eventName
        // extras. They are replaced on each bind, so a recycled row opens the event now at its
        // position.
        viewHolder.mEventCreateDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(EventDetailParallaxActivity.getIntent(context)
                        .putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle));
            }
        });

        convertView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(EventDetailParallaxActivity.getIntent(context)
                        .putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle));
            }
        });

        viewHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(EventDetailParallaxActivity.getIntent(context)
                        .putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle));
            }
        });
        viewHolder.mEventNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(EventDetailParallaxActivity.getIntent(context)
                        .putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle));
            }
        });

        return convertView1;
    }

    /**
     * Caches the child views of one row so getView can fill them without looking them up again.
     */
    private class MapLiveEventsViewHolder {
        private TextView mEventNameTv,
                mEventLocationTv,
                mLiveTv,
                mEventJoinsTv,
                mEventCreateDate;
        private LinearLayout rlContainer;

        MapLiveEventsViewHolder(View convertView) {
            mEventNameTv = (TextView) convertView
                    .findViewById(R.id.event_name_tv);
            mEventLocationTv = (TextView) convertView
                    .findViewById(R.id.event_location_tv);
            mLiveTv = (TextView) convertView.findViewById(R.id.live_tv);
            mEventJoinsTv = (TextView) convertView.findViewById(R.id.event_joins_tv);
            mEventCreateDate = (TextView) convertView
                    .findViewById(R.id.event_date_tv);
            // The view with id container_rl is cast to LinearLayout, so the row layout must
            // declare it as one.
            rlContainer = (LinearLayout) convertView.findViewById(R.id.container_rl);

        }
    }

}
