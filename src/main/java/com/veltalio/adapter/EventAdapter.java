/*
 * Fills a ListView with event cards. setList stores the events, and getView reuses or inflates a
 * row, keeping an EventViewHolder in the view's tag, then binds title, venue, join count, a date
 * line and the first gallery image. Tapping a card records the event's guid in a preference-backed
 * set through storeInPrefrence and then opens the event detail screen with the guid and title as
 * extras. getView reads that same preference set on each bind to choose the card background.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.model.EventModel;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.WordUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventAdapter extends BaseAdapter {

    private Context context;

    /**
     * Null until setList is called; getCount reports zero meanwhile, while getItem reads the list
     * directly.
     */
    private List<EventModel> mEventModels;

    private LayoutInflater mLayoutInflater;

    public EventAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Used to set the list of events
     *
     * @param list List of events
     */
    public void setList(List<EventModel> list) {
        this.mEventModels = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mEventModels == null ? 0 : mEventModels.size();
    }

    @Override
    public EventModel getItem(int position) {
        return mEventModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EventViewHolder viewHolder;
        // Inflates only when there is no recycled row; otherwise the holder saved in the tag
        // avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_event, null);
            viewHolder = new EventViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EventViewHolder) convertView.getTag();
        }

        final EventModel eventModel = mEventModels.get(position);

        // Read on every bind; the background is set only when the stored set exists.
        Set<String> eventSets = PostaPlanPreferences.getEventSearchIds(context);
        if (eventSets != null) {

            if (eventSets.contains(eventModel.eventGuid)) {
                viewHolder.mContainerRl.setBackgroundColor(context.getResources().getColor(R.color.app_white));
            } else {
                viewHolder.mContainerRl.setBackgroundColor(context.getResources().getColor(R.color.app_white));
            }
        }

        viewHolder.mEventNameTv.setText(eventModel.getEventTitle());
        // The location text is replaced a few lines below by eventVenue.
        viewHolder.mEventLocationTv.setText(eventModel.getEventLocation());

        try {
            // Shows the join string as it is. The parse only detects a non-numeric value, in which
            // case "0" is shown instead.
            viewHolder.mEventJoinsTv.setText(eventModel.getEventJoins() + "" + (Integer.parseInt(eventModel.getEventJoins()) == 1 ? "" : ""));
        } catch (NumberFormatException e) {
            viewHolder.mEventJoinsTv.setText("0");
        }
        viewHolder.mEventLocationTv.setText(eventModel.eventVenue);

        // The server date is formatted with the pattern "EEE, MMM dd" and its first letter
        // capitalised, giving for example "Mon, Jan 05".
        String FormatDate = WordUtil.toUCFirstSentence(DateTimeUtils.getStringFromServerDate(eventModel.getEventCreateDate(), "EEE, MMM dd"));

        String[] mDateSplit = FormatDate.split(" ");

        // Keeps at most the first three space-separated words.
        if (mDateSplit.length > 2) {

            FormatDate = mDateSplit[0] + " " + mDateSplit[1] + " " + mDateSplit[2];

        }

        // If both flags are 1, or only the dates flag is, the date is replaced with a fixed
        // string. If only the hours flag is 1, a suffix is appended to the formatted date. If both
        // are 0, the date is kept.
        if (eventModel.hasMultipleDates == 1 && eventModel.hasMultipleHours == 1) {
            FormatDate = "" + context.getResources().getString(R.string.time_MultipleDateAndMultipleHours);
        } else if (eventModel.hasMultipleDates == 1 && eventModel.hasMultipleHours == 0) {
            FormatDate = "" + context.getResources().getString(R.string.time_MultipleDateOnly);
        } else if (eventModel.hasMultipleDates == 0 && eventModel.hasMultipleHours == 1) {
            FormatDate = FormatDate + context.getResources().getString(R.string.time_MultipleHoursOnly);
        }
        viewHolder.mEventDateTv.setText(FormatDate);

        // The first gallery image is cropped to fill the card, with the event default colour on
        // error; an event with no gallery shows the bundled vintage drawable.
        if (eventModel.galleryBean != null && eventModel.galleryBean.size() > 0) {
            Glide.with(viewHolder.mEventIv.getContext()).load(eventModel.galleryBean.get(0).getURL())
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.color.event_default_color))
                    .apply(new RequestOptions().centerCrop())
                    .transition(GenericTransitionOptions.with(R.anim.fade_in)).into(viewHolder.mEventIv);
        } else {
            viewHolder.mEventIv.setImageDrawable(context.getResources().getDrawable(R.drawable.vintage));
        }

        viewHolder.mRippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guid is stored before the detail screen is launched, so a later bind of this
                // row finds it in the search-id set.
                storeInPrefrence(eventModel);
                context.startActivity(EventDetailParallaxActivity.getIntent(context).putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle));
            }
        });
        return convertView;
    }

    /**
     * Reads the stored set or starts an empty one, adds the guid and writes the set back; adding a
     * guid that is already present leaves the set unchanged.
     */
    private void storeInPrefrence(EventModel eventModel) {
        Set<String> eventsets = PostaPlanPreferences.getEventSearchIds(context);
        if (eventsets == null) {
            eventsets = new HashSet<>();
        }
        eventsets.add(eventModel.eventGuid);
        PostaPlanPreferences.setEventSearchIds(context, eventsets);
    }

    private class EventViewHolder {

        private RelativeLayout mContainerRl;

        private TextView mEventDateTv, mEventNameTv, mEventLocationTv, mEventJoinsTv;
        private RippleView mRippleView;
        private ImageView mEventIv;

        EventViewHolder(View view) {
            mContainerRl = (RelativeLayout) view.findViewById(R.id.container_rl);
            mEventDateTv = (TextView) view.findViewById(R.id.event_date_tv);
            mEventJoinsTv = (TextView) view.findViewById(R.id.event_joins_tv);
            mEventIv = (ImageView) view.findViewById(R.id.event_iv);
            mEventNameTv = (TextView) view.findViewById(R.id.event_name_tv);
            mEventLocationTv = (TextView) view.findViewById(R.id.event_location_tv);
            mRippleView = (RippleView) view.findViewById(R.id.ripple_view);
        }
    }

    /**
     * Loads a URL with memory caching off, full disk caching, the default event colour on error
     * and a fade-in.
     */
    public void setImageUrlView(String image_url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(image_url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.color.event_default_color))
                .transition(GenericTransitionOptions.with(R.anim.fade_in)).into(imageView);
    }
}
