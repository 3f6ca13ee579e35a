/*
 * Binds a list of event models to the rows of a sticky-header recycler list, showing each event's
 * cover image, title, venue, date text, prices, join count, editor rating, an optional ticket
 * badge and, for live events, a nested strip of related live events. onBindViewHolder maps the
 * adapter position to a model through getItem, which allows for a custom header, then sets the
 * badge and hands off to setEventView. setEventView sizes the row, rebuilds the live strip, and
 * fills the status and text views through the holder, then wires the row to open the event detail
 * screen. Sticky headers are grouped by generateHeaderId and labelled by onBindHeaderViewHolder,
 * and both read the application-wide category ID. The backing list is shared with the caller and
 * changed in place by the insert and remove helpers. Each holder keeps the swipe-refresh widget so
 * that touches on the horizontal live strip can turn pull-to-refresh off.
 */
package com.veltalio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.listener.OnCameraClickListener;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.EventModel;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.R;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class PlanRecyclerEasyAdapter extends UltimateViewAdapter<PlanRecyclerEasyAdapter.ViewHolder> {
    /**
     * Static, so all adapter instances share it, and each constructor overwrites it from
     * UIUtils.getPicturesSize(). Only element 0 is read: it is passed to every holder as its
     * width, which drives row heights and live tile widths.
     */
    private static int[] localSizes;
    private Context context;
    /**
     * Stored by reference rather than copied, so the insert and remove helpers change the caller's
     * list, and the item count follows whatever the caller does to it.
     */
    private List<EventModel> list;
    private OnCameraClickListener cameraClickListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Handed to each holder so the horizontal live strip can disable pull-to-refresh while a
     * finger is on it.
     */
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private Resources mResources;
    /**
     * Per adapter instance. When this adapter is built with refresh true, initEventLayout returns
     * early for its holders.
     */
    private boolean isRefresh = false;

    /**
     * The context field is assigned before the null fallback below, so the fallback only affects
     * the local used to fetch resources and the inflater; the field keeps whatever was passed in.
     */
    public PlanRecyclerEasyAdapter(Context ctx, List<EventModel> items, OnCameraClickListener clickListener, boolean refresh, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = ctx;
        this.list = items;
        this.cameraClickListener = clickListener;
        if (refresh) {
            isRefresh = true;
        }
        this.mSwipeRefreshWidget = swipeRefreshLayout;
        // Reassigning the static array here also changes the width that holders built afterwards
        // by any other instance will receive.
        localSizes = UIUtils.getPicturesSize();
        // Falls back to the application context so that getResources and getSystemService have a
        // non-null receiver.
        if (ctx == null) {
            ctx = PostaPlanApplication.getAppContext();
        }
        mResources = ctx.getResources();
        mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the straight-line distance in meters from the device's current position, as given by
     * Utility.getCurrentLatLng, to the event's coordinates, which are stored as strings. A null
     * location object, a null current position or a non-numeric coordinate raises an exception
     * that is caught and printed, and 0 is returned. Callers that compare the result with "<=
     * radius" therefore treat such events as in range.
     */
    public static float getLocation(LocationDao eventLocationDao, Context context) {
        float resp = 0;
        try {
            // The provider strings only label the Location objects; distanceTo uses just their
            // latitude and longitude.
            Location current_loc = new Location("currentLoc");
            LatLong latlng = Utility.getCurrentLatLng(context);
            current_loc.setLatitude(latlng.getLatitude());
            current_loc.setLongitude(latlng.getLogitude());

            Location event_locations = new Location("eventLoc");
            event_locations.setLatitude(Double.parseDouble(eventLocationDao.getLatitude()));
            event_locations.setLongitude(Double.parseDouble(eventLocationDao.getLongitude()));
            // Location.distanceTo gives meters as a float on the WGS84 ellipsoid.
            resp = current_loc.distanceTo(event_locations);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        return resp;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Null for the custom header position or any position outside the list.
        EventModel event = getItem(position);
        // Only item holders look up their child views, so header and footer holders have a null
        // mRlTicket and skip all binding here.
        if (holder.mRlTicket != null) {
            // Holders are recycled, so the badge is hidden first; otherwise a badge bound for an
            // earlier event would stay on a row whose event has none.
            holder.mRlTicket.setVisibility(View.GONE);

            if (event != null && event.shouldDisplayTicketsIndicatorOnFeed) {
                holder.mRlTicket.setVisibility(View.VISIBLE);

                Drawable flagIcon;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    flagIcon = context.getDrawable(R.drawable.available_tickets_indicator);
                } else {
                    flagIcon = context.getResources().getDrawable(R.drawable.available_tickets_indicator);
                }
                // mutate gives this drawable its own state, so the color filter does not tint
                // other drawables loaded from the same resource.
                flagIcon.mutate();
                // The indicator color string must be something Color.parseColor accepts, such as
                // "#RRGGBB"; any other value throws IllegalArgumentException, which is not caught
                // here.
                flagIcon.setColorFilter(Color.parseColor(event.ticketsIndicatorBackgroundColor), PorterDuff.Mode.SRC_IN);
                holder.mTicket.setImageDrawable(flagIcon);
                holder.mTvTicket.setText(event.ticketsIndicatorText);
            }
            // Called with a fresh getItem lookup; setEventView reads model fields directly.
            setEventView(holder, getItem(position), context);
        }
    }

    @Override
    public ViewHolder newFooterHolder(View view) {
        return new ViewHolder(view, mLayoutInflater, context, cameraClickListener, mSwipeRefreshWidget,
                localSizes[0], (int) mResources.getDimension(R.dimen.space_small), false);
    }

    @Override
    public ViewHolder newHeaderHolder(View view) {
        return new ViewHolder(view, mLayoutInflater, context, cameraClickListener, mSwipeRefreshWidget,
                localSizes[0], (int) mResources.getDimension(R.dimen.space_small), false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Event rows inflate plan_row_or and pass isItem true, which is the only case where the
        // holder finds its child views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_row_or, parent, false);
        return new ViewHolder(v, mLayoutInflater, context, cameraClickListener, mSwipeRefreshWidget,
                localSizes[0], (int) mResources.getDimension(R.dimen.space_small), true);
    }

    @Override
    public int getAdapterItemCount() {
        // Counts only the events; the custom header row is not included here, which is why getItem
        // shifts positions by one when it exists.
        return list.size();
    }


    @Override
    public long generateHeaderId(int position) {
        // Rows with the same ID share one sticky header. Style type 1 maps to 1, any other style
        // maps to 3 when the category is "10" and to 2 otherwise, and a null item maps to 4. For
        // example, a style-2 event in category "10" gets 3, which onBindHeaderViewHolder labels as
        // expos.
        long l;
        if (getItem(position) != null) {
            // Read from the application on every call, so a category change regroups rows the next
            // time they are bound.
            String categoryID = PostaPlanApplication.getCategoryID();
            l = getItem(position).EventStyleType == 1 ? 1 : "10".equals(categoryID) ? 3 : 2;
        } else {
            l = 4;
        }
        return l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stick_header_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the inflated header view.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.stick_text);
        ImageView mImageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_header);
        String categoryID = PostaPlanApplication.getCategoryID();
        // For a null item the header views are left unchanged, so a recycled header keeps its
        // previous text and icon.
        if (getItem(position) != null) {
            if (getItem(position).EventStyleType == 1) {
                textView.setText(R.string.events);
                mImageView.setImageResource(R.drawable.icon_calendar);
            } else {
                // A null or empty category gets the same Venues label as any category other than
                // "10"; only the text differs between branches, and the location icon is the same.
                if (categoryID != null && categoryID.length() > 0) {
                    if (categoryID.equals("10")) {
                        textView.setText(R.string.expos);
                    } else {
                        textView.setText(R.string.Venues);
                    }
                    mImageView.setImageResource(R.drawable.icon_location_green);
                } else {
                    textView.setText(R.string.Venues);
                    mImageView.setImageResource(R.drawable.icon_location_green);
                }
            }
        }
    }


    public void insertAll(List<EventModel> events) {
        // Each helper passes the shared backing list to the matching internal method of the base
        // adapter.
        insertInternal(events, list);
    }

    public void removeAll() {
        removeAllInternal(list);
    }

    public void clearData() {
        clearInternal(list);
    }

    public List<EventModel> getObjects() {
        return list;
    }

    public void removeLastOne() {
        removeLastInternal(list);
    }


    /**
     * Removes from the backing list, then tells the RecyclerView which row went away and marks the
     * rows from that position onward as changed, so the survivors rebind with their new positions;
     * removeNotifyExternal is the base adapter's removal hook.
     */
    public void removeItem(int position) {
        removeInternal(list, position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
        removeNotifyExternal(position);
    }

    public void insertLast(EventModel lastItem) {
        insertLastInternal(list, lastItem);
    }

    /**
     * Function to set Event View
     *
     * @param viewHolder- ViewHolder
     * @param eventModel- EventModel
     * @param context
     */
    private void setEventView(final PlanRecyclerEasyAdapter.ViewHolder viewHolder, final EventModel eventModel, final Context context) {
        // A null live list counts as zero live events, and that count picks the row height.
        int eventCount;
        if (eventModel.eventLiveList == null) {
            eventCount = 0;
        } else {
            eventCount = eventModel.eventLiveList.size();
        }
        // The height is set before the live strip is rebuilt; initEventLayout only fills mLiveLl
        // and does not resize the row.
        viewHolder.adjustRowHeight(eventCount);
        viewHolder.initEventLayout(eventModel.eventIsLive, eventModel.eventLiveList);

        viewHolder.mPlanShadow.setVisibility(View.VISIBLE);
        // eventJoins is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException during binding.
        viewHolder.setStatus(eventModel, viewHolder.mPlanShadow, viewHolder.planIv, context, Integer.parseInt(eventModel.eventJoins));
        String price = "";
        String expensivePrice = "";
        // Prices are shown only for style-1 events whose IsSellingTickets is the exact string
        // "true" and whose RemainingTickets parses to more than zero. Price "0" or "0.00" shows
        // the free text, "" shows nothing, and anything else is prefixed as given, so "12.50"
        // becomes "$12.50".
        if (eventModel.EventStyleType == 1 && eventModel.IsSellingTickets.equals("true") && Integer.parseInt(eventModel.RemainingTickets) > 0) {
            if (eventModel.Price.equals("0") || eventModel.Price.equals("0.00")) {
                price = context.getString(R.string.free_money);
            } else if (eventModel.Price.equals("")) {
                price = "";
            } else {
                price = "$" + eventModel.Price;
            }

            if (eventModel.ExpensivePrice == null || eventModel.ExpensivePrice.equals("")) {
                expensivePrice = "";
            } else if (eventModel.ExpensivePrice.equals("0.00") || eventModel.ExpensivePrice.equals("0")) {
                expensivePrice = "";
            } else {
                // The higher price is cut to a whole number, not rounded: "19.99" parses to 19.99
                // and is shown as "$19".
                expensivePrice = "$" + (int) Double.parseDouble(eventModel.ExpensivePrice);
            }
        } else if (eventModel.NoReservationRequired.equals("1")) {
            price = context.getString(R.string.free_access);
        }

        // Price strings are already formatted here; setText only decides whether to strike through
        // the higher one.
        viewHolder.setText(eventModel.eventTitle, eventModel.eventVenue, eventModel.eventCreateDate, eventModel.hasMultipleDates, eventModel.hasMultipleHours, eventModel.isHasCoupons(), price, expensivePrice);

        // The click casts the context to Activity so the detail screen can return a result under
        // VIEW_EVENT_DETAIL; the adapter must therefore be created with an Activity context for
        // this click to work.
        viewHolder.mContainerLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(EventDetailParallaxActivity.getIntent(context).
                        putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle), AppConstant.VIEW_EVENT_DETAIL);
            }
        });
    }


    /**
     * Function to set Image
     *
     * @param url
     * @param imageView
     */
    public void setImageUrlView(final String url, final ImageView imageView) {
        // Loads through Glide, scoped to the image view's context. skipMemoryCache(true) makes
        // each bind read from disk or network, DiskCacheStrategy.ALL stores both the source and
        // the transformed image on disk, a failed load shows bg_error, and a successful one fades
        // in.
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)

                        .error(R.drawable.bg_error))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(imageView);
    }

    public EventModel getItem(int position) {
        // customHeaderView comes from the base adapter. When it is set, position 0 is the header
        // and list index = position - 1; with a header, position 3 reads index 2 and position 0
        // becomes -1, so null is returned.
        if (customHeaderView != null) --position;
        return (position < 0 || position >= list.size()) ? null : list.get(position);
    }

    /**
     * An inner class rather than a static nested one, so it reads the adapter's isRefresh flag and
     * calls setImageUrlView and getLocation directly.
     */
    class ViewHolder extends UltimateRecyclerviewViewHolder {
        private LayoutInflater mLayoutInflater;
        /**
         * Set from localSizes[0]. It is the base for every row height and live tile width, in
         * pixels.
         */
        private int mScreenWidth = 0;
        private Context context;
        private SwipeRefreshLayout mSwipeRefreshWidget;
        private OnCameraClickListener cameraClickListener;
        private int mSpaceSmall;
        private ImageView mTicket;
        private TextView mTvTicket;
        private RelativeLayout mRlTicket;
        private ImageView mPlanShadow;
        private RelativeLayout mContainerLl;
        private RelativeLayout mCaptureRl;
        private ImageView planIv;
        private ImageButton mCaptureIb;
        private TextView mTitleTv;
        private TextView mSubTitleTv;
        private TextView mTimeTv;
        private TextView mCountTv;
        private ImageView mCountIv;
        private TextView mLiveTv;
        private LinearLayout mLiveLl;
        private LinearLayout mLlPrice;
        private TextView tvFinalPrice, tvExpensivePrice, tvStars;
        private LinearLayout llstarsContainer;

        /**
         * When isItem is false, every view field stays null, and the bind code checks mRlTicket to
         * avoid touching them.
         */
        public ViewHolder(View v, LayoutInflater mInflater, Context context, OnCameraClickListener clickListener,
                          SwipeRefreshLayout swipeRefreshLayout, int screenWidth, int spaceSmall, boolean
                                  isItem) {
            super(v);
            this.mLayoutInflater = mInflater;
            this.context = context;
            this.cameraClickListener = clickListener;
            mSwipeRefreshWidget = swipeRefreshLayout;
            this.mScreenWidth = screenWidth;
            this.mSpaceSmall = spaceSmall;
            if (isItem) {
                mTicket = v.findViewById(R.id.iv_ticket);
                mTvTicket = v.findViewById(R.id.tv_tickets);
                mRlTicket = v.findViewById(R.id.rl_ticket);
                mPlanShadow = v.findViewById(R.id.plan_shadowiv);
                mContainerLl = v.findViewById(R.id.container_ll);
                mCaptureRl = v.findViewById(R.id.capture_rl);
                planIv = v.findViewById(R.id.plan_iv);
                mCaptureIb = v.findViewById(R.id.capture_ib);
                mTitleTv = v.findViewById(R.id.title_tv);
                mSubTitleTv = v.findViewById(R.id.sub_title_tv);
                mTimeTv = v.findViewById(R.id.time_tv);
                mCountTv = v.findViewById(R.id.count_tv);
                mCountIv = v.findViewById(R.id.count_iv);
                mLiveTv = v.findViewById(R.id.live_tv);
                mLiveLl = v.findViewById(R.id.live_ll);
                mLlPrice = v.findViewById(R.id.ll_price);
                tvFinalPrice = v.findViewById(R.id.tv_final_price);
                tvExpensivePrice = v.findViewById(R.id.tv_expensive_price);
                tvStars = v.findViewById(R.id.tv_stars);
                llstarsContainer = v.findViewById(R.id.ll_stars_container);
            }
        }

        @Override
        public void onItemSelected() {
            // Light gray marks the row while it is selected; onItemClear sets it back to 0, which
            // is fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        /**
         * A live event hides the time and shows a label, "open" for style type 2 and "Live"
         * otherwise. A non-live event shows the time and hides the label and the capture button.
         * In both cases the first gallery image is loaded, or the plain default color is used when
         * there is none.
         */
        void setStatus(EventModel eventModel, ImageView mPlanShadow, ImageView planIv, Context context, int eventJoins) {
            mPlanShadow.setVisibility(View.VISIBLE);
            if (eventModel.eventIsLive) {
                mLiveTv.setVisibility(View.VISIBLE);
                mTimeTv.setVisibility(View.INVISIBLE);
                if (eventModel.EventStyleType == 2) {
                    mLiveTv.setText(R.string.open);
                } else {
                    mLiveTv.setText(R.string.Live);
                }
                if (eventModel.galleryBean != null && eventModel.galleryBean.size() > 0) {
                    setImageUrlView(eventModel.galleryBean.get(0).getURL(), planIv);
                    mPlanShadow.setVisibility(View.VISIBLE);
                } else {
                    planIv.setImageResource(R.color.event_default_color);
                    planIv.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
                }
            } else {
                mPlanShadow.setVisibility(View.VISIBLE);
                mCaptureIb.setVisibility(View.INVISIBLE);
                mLiveTv.setVisibility(View.INVISIBLE);
                mTimeTv.setVisibility(View.VISIBLE);
                if (eventModel.galleryBean != null && eventModel.galleryBean.size() > 0) {
                    setImageUrlView(eventModel.galleryBean.get(0).getURL(), planIv);
                    mPlanShadow.setVisibility(View.VISIBLE);
                } else {
                    planIv.setImageResource(R.color.event_default_color);
                    planIv.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
                }
            }
            // Compared case-insensitively, so any casing of "ATTENDING" shows the filled favorite
            // icon instead of the join heart.
            if (eventModel.eventPresence.equalsIgnoreCase("ATTENDING")) {
                mCountIv.setImageResource(R.drawable.icon_favorite_small_over);
            } else {
                mCountIv.setImageResource(R.drawable.icon_join_hearth);
            }
            mCountTv.setText(String.valueOf(eventJoins));

            // The rating block is hidden for null, empty, and the literal string "null", which is
            // how a missing rating can arrive as text.
            if (!(eventModel.editorRating == null || eventModel.editorRating.equals("null") || eventModel.editorRating.equals(""))) {
                tvStars.setText(eventModel.editorRating);
                llstarsContainer.setVisibility(View.VISIBLE);
            } else {
                llstarsContainer.setVisibility(View.GONE);
            }
        }

        /**
         * Function to set text view
         *
         * @param title
         * @param subTitle
         * @param time
         */
        public void setText(String title, String subTitle, String time, int hasMultipledate, int hasMultipleHours,
                            boolean hasCoupones, String cost, String expensiveprice) {
            // Logs every bind at error level with the title and both prices.
            Log.e("Prices", "Event: " + title + " Price:" + cost + " Expensive Price:" + expensiveprice);
            // The server date is formatted with a weekday and 12-hour-clock pattern; the branches
            // below may replace or extend that text.
            String eventDateTime = DateTimeUtils.getStringFromServerDate(time, "EEEE, h:mm aa");
            // Coupons take precedence over the date flags. Both flags at 1 give the combined text
            // and dates alone give the dates-only text; for those, the formatted date is dropped.
            // Hours alone append a suffix to the formatted date. The flags are compared to 0 and 1
            // only, so any other value keeps the plain date.
            if (hasCoupones) {
                eventDateTime = context.getResources().getString(R.string.open_dates);
            } else if (hasMultipledate == 1 && hasMultipleHours == 1) {
                eventDateTime = context.getResources().getString(R.string.time_MultipleDateAndMultipleHours);
            } else if (hasMultipledate == 1 && hasMultipleHours == 0) {
                eventDateTime = context.getResources().getString(R.string.time_MultipleDateOnly);
            } else if (hasMultipledate == 0 && hasMultipleHours == 1) {
                eventDateTime = eventDateTime + context.getResources().getString(R.string.time_MultipleHoursOnly);
            }

            // setEventView already turns "0" and "0.00" into an empty string, so this check only
            // matters for callers that pass "0" directly.
            if (!expensiveprice.equals("") && !expensiveprice.equals("0")) {
                tvExpensivePrice.setText(expensiveprice);
                // The strike-through flag is added to tvFinalPrice's current paint flags, and the
                // result is applied to the higher price.
                tvExpensivePrice.setPaintFlags(tvFinalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvExpensivePrice.setText("");
            }
            tvFinalPrice.setText(cost);
            mTitleTv.setText(title);
            mSubTitleTv.setText(subTitle);
            mTimeTv.setText(eventDateTime);
        }

        /**
         * Converts the live-event count into a row height as a percentage of the width. Fewer than
         * 2 gives 70.5%, exactly 2 gives 32.2222%, and more than 2 gives 26.6666%. With a width of
         * 1080, that is 761.4 rounded to 761, 347.99976 rounded to 348, and 287.99928 rounded to
         * 288.
         */
        void adjustRowHeight(int eventCount) {
            float percent = 100;
            if (eventCount < 2) {
                percent = new Double(70.50).floatValue();
            } else if (2 == eventCount) {
                percent = new Double(32.2222).floatValue();
            } else {
                percent = new Double(26.6666).floatValue();
            }
            // The float product is rounded to the nearest int pixel height.
            int height = Math.round(mScreenWidth * percent / 100);

            Utility.showLog("Size Height n Width -1 : " + height);
            // The container always matches its parent's width; only the height changes with the
            // live count.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    height);
            mContainerLl.setLayoutParams(params);

            if (eventCount == 1) {
                // setPadding takes raw pixels, so the 7-pixel bottom gap does not scale with
                // screen density.
                mContainerLl.setPadding(0, 0, 0, 7);
            } else {
                mContainerLl.setPadding(0, 0, 0, 7);
            }
        }


        /**
         * The strip is cleared first because holders are recycled; without this, tiles from an
         * earlier bind would pile up. Exactly two events get a side-by-side pair and more than two
         * get a horizontal scroller. Exactly one live event reaches the size != 2 branch but fails
         * the > 2 test, so nothing is added.
         */
        void initEventLayout(boolean eventIsLive, final List<EventModel> events) {
            mLiveLl.removeAllViews();
            // Nothing is shown while the adapter's refresh flag is set, even when there are live
            // events.
            if (!eventIsLive || events == null || events.size() <= 0 || isRefresh) {
                return;
            } else if (events.size() != 2) {
                if (events.size() > 2) {
                    // Half of the space_small dimension is used for padding and for every tile
                    // margin.
                    int space = mSpaceSmall / 2;
                    // Inflated with a null parent, so the layout's root layout params are ignored;
                    // the padding set here and the later addView decide its placement.
                    View containerLayoutView = mLayoutInflater.inflate(R.layout.item_plan_live_item, null);
                    containerLayoutView.setPadding(space, space, 0, 0);
                    HorizontalScrollView containerHsv = containerLayoutView
                            .findViewById(R.id.container_hsv);
                    containerHsv.setScrollContainer(true);
                    containerHsv.onHoverChanged(true);
                    // Keep pull-to-refresh from stealing horizontal swipes
                    containerHsv.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            Utility.showLog(event.getAction() + "---" + v.getTranslationX() + ":"
                                    + v.getTranslationY());
                            // Pull-to-refresh is turned back on only when the gesture ends or is
                            // cancelled. Returning false leaves the event to the scroll view, so
                            // scrolling still works.
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    mSwipeRefreshWidget.setEnabled(true);
                                    break;
                                default:
                                    mSwipeRefreshWidget.setEnabled(false);
                            }
                            return false;
                        }
                    });
                    LinearLayout containerLl = containerLayoutView
                            .findViewById(R.id.container_ll);
                    for (int i = 0; i < events.size(); i++) {
                        View eventView = mLayoutInflater.inflate(R.layout.item_plan_live_page, null);
                        containerLl.addView(eventView);

                        // The product is divided as integers before Math.round, so the fraction is
                        // truncated: 1080 gives 432, and 1079 gives 43160 / 100 = 431.
                        int width = Math.round(mScreenWidth * 40 / 100);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                width, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.setMargins(space, space, space, 0);
                        eventView.setLayoutParams(params);

                        ImageView planIv = eventView.findViewById(R.id.plan_iv);
                        if (events.get(i).galleryBean != null && events.get(i).galleryBean.size() > 0) {
                            setImageUrlView(events.get(i).galleryBean.get(0).getURL(), planIv);
                        } else {
                            planIv.setImageResource(R.color.event_default_color);
                            planIv.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
                        }

                        TextView liveTv = (TextView) eventView
                                .findViewById(R.id.live_tv);
                        TextView titleTv = (TextView) eventView
                                .findViewById(R.id.title_tv);

                        ImageView captureIv = (ImageView) eventView
                                .findViewById(R.id.capture_iv);
                        if (getLocation(events.get(i).eventLocationDao, context) <= events.get(i).eventRadius) {
                            captureIv.setVisibility(View.INVISIBLE);
                        } else {
                            captureIv.setVisibility(View.INVISIBLE);
                        }
                        // Each tile's capture icon reports the first live event, events.get(0), to
                        // the camera listener, not the event shown on that tile.
                        captureIv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                if (events.size() > 0) {
                                    cameraClickListener.OnCameraClickListener(events.get(0), "");
                                }
                            }
                        });
                        // Only the first tile carries the live label, so the strip reads as a
                        // single live group.
                        if (i == 0) {
                            liveTv.setVisibility(View.VISIBLE);
                        } else {
                            liveTv.setVisibility(View.INVISIBLE);
                        }

                        titleTv.setText(events.get(i).getEventTitle());

                        // A final copy for this iteration, captured by the click listener below so
                        // that each tile opens its own event.
                        final EventModel eventModel = events.get(i);

                        eventView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Live tiles open the detail screen with startActivity, so unlike
                                // the main row no result comes back under VIEW_EVENT_DETAIL.
                                context.startActivity(EventDetailParallaxActivity.getIntent(context).
                                        putExtra("eventDetailGuid", eventModel.eventGuid).
                                        putExtra("eventName", eventModel.eventTitle));
                            }
                        });
                    }
                    mLiveLl.addView(containerLayoutView);
                }
            } else {
                // Each of the two tiles takes 48.3333% of the width; for 1080 that is 521.99964,
                // rounded to 522 pixels, with the half-space margins on each side.
                float total = (float) (mScreenWidth * 0.483333);
                int width = Math.round(total);
                int space = mSpaceSmall / 2;

                View twoItemLayoutView = mLayoutInflater.inflate(R.layout.item_plan_live_2item, null);
                twoItemLayoutView.setPadding(space, space, space, 0);
                RelativeLayout leftRl = twoItemLayoutView
                        .findViewById(R.id.left_rl);
                TextView titleTv = (TextView) twoItemLayoutView
                        .findViewById(R.id.title_tv);
                ImageView planIv = (ImageView) twoItemLayoutView
                        .findViewById(R.id.plan_iv);

                View shadowViewleft = twoItemLayoutView
                        .findViewById(R.id.shadowViewleft);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(space, space, space, 0);
                leftRl.setLayoutParams(params);
                // The image and its shadow overlay fill the whole tile, so the tile's width
                // decides their size.
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                planIv.setLayoutParams(params2);
                shadowViewleft.setLayoutParams(params2);

                RelativeLayout rightRl = twoItemLayoutView
                        .findViewById(R.id.right_rl);
                TextView titleRighTv = (TextView) twoItemLayoutView
                        .findViewById(R.id.title_right_tv);
                ImageView planRighIv = twoItemLayoutView
                        .findViewById(R.id.plan_right_iv);

                View shadowViewRight = twoItemLayoutView
                        .findViewById(R.id.shadowViewRight);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        width, LinearLayout.LayoutParams.MATCH_PARENT);
                params1.setMargins(space, space, space, 0);
                rightRl.setLayoutParams(params1);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                planRighIv.setLayoutParams(params3);
                shadowViewRight.setLayoutParams(params3);

                // The left tile uses the first gallery image, while the right tile below takes its
                // image from other fields.
                titleTv.setText(events.get(0).getEventTitle());
                if (events.get(0).galleryBean != null && events.get(0).galleryBean.size() > 0) {
                    setImageUrlView(events.get(0).galleryBean.get(0).getURL(), planIv);
                } else {
                    planIv.setImageResource(R.color.event_default_color);
                    planIv.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
                }

                titleRighTv.setText(events.get(1).getEventTitle());
                // The right image comes from the first upload's MediaName when that upload's
                // MediaGUID is longer than one character. Otherwise it comes from
                // eventCoverImagePath when that is longer than one character, and otherwise the
                // default color is shown.
                if (events.get(1).eventImageUpload != null && events.get(1).eventImageUpload.size() > 0 && events.get(1).eventImageUpload.get(0).MediaGUID != null && events.get(1).eventImageUpload.get(0).MediaGUID.length() > 1) {
                    setImageUrlView(events.get(1).eventImageUpload.get(0).MediaName, planRighIv);
                } else if (events.get(1).eventCoverImagePath != null
                        && events.get(1).eventCoverImagePath.length() > 1) {
                    setImageUrlView(events.get(1).eventCoverImagePath, planRighIv);
                } else {
                    planRighIv.setImageResource(R.color.event_default_color);
                    planRighIv.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
                }

                // The left and right tiles open the details of events 0 and 1, read from the list
                // when the click happens.
                leftRl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        context.startActivity(EventDetailParallaxActivity.getIntent(context).
                                putExtra("eventDetailGuid", events.get(0).eventGuid).
                                putExtra("eventName", events.get(0).eventTitle));
                    }
                });
                rightRl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        context.startActivity(EventDetailParallaxActivity.getIntent(context).
                                putExtra("eventDetailGuid", events.get(1).eventGuid).
                                putExtra("eventName", events.get(1).eventTitle));
                    }
                });
                ImageView captureLeftIv = twoItemLayoutView
                        .findViewById(R.id.capture_ib);
                // This check only sets visibility; the listener below ties the left capture icon
                // to event 0.
                if (getLocation(events.get(0).eventLocationDao, context) <= events.get(0).eventRadius) {
                    captureLeftIv.setVisibility(View.INVISIBLE);
                } else {
                    captureLeftIv.setVisibility(View.INVISIBLE);
                }
                captureLeftIv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (events.size() > 0) {
                            cameraClickListener.OnCameraClickListener(events.get(0),
                                    "");
                        }
                    }
                });

                ImageView captureRightIv = twoItemLayoutView
                        .findViewById(R.id.capture_right_ib);
                if (getLocation(events.get(1).eventLocationDao, context) <= events.get(1).eventRadius) {
                    captureRightIv.setVisibility(View.INVISIBLE);
                } else {
                    captureRightIv.setVisibility(View.INVISIBLE);
                }
                // The right capture icon reports event 1, the event shown on the right tile.
                captureRightIv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (events.size() > 0) {
                            cameraClickListener.OnCameraClickListener(events.get(1),
                                    "");
                        }
                    }
                });
                // Added last, after both tiles are fully bound, as the only child of the freshly
                // cleared strip.
                mLiveLl.addView(twoItemLayoutView);
            }
        }
    }
}
