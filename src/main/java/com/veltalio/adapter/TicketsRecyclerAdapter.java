/*
 * Backs a sticky-header list of purchased ticket orders, where each row shows an event's title,
 * venue, date, total tickets and a calendar icon, and tapping a row opens the ticket detail screen
 * with that order. Rows are grouped by the current time, compared with the first detail's coupon
 * expiry or with its event start and end, or with the event's own end time when there are no
 * details; generateHeaderId picks the group and onBindHeaderViewHolder picks the matching header
 * text and icon. All instances share one static list, which the constructor replaces, insertAll
 * fills and clearData empties. getItem shifts positions by one when the library's custom header
 * view is set. Every time string is parsed with the pattern yyyy-MM-dd HH:mm:ss, and a
 * ParseException falls back to a default header or clears the row.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltalio.model.DetailOrder;
import com.veltalio.model.TransactionOrder;
import com.veltalio.postaplan.R;
import com.veltalio.postaplan.TicketsDetailActivity;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utils.UIUtils;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TicketsRecyclerAdapter extends UltimateViewAdapter<TicketsRecyclerAdapter.TicketsViewHolder> {

    /**
     * Static, so every adapter instance reads and writes this one list, and each constructor call
     * replaces it with a new empty list, so rows an earlier instance was showing are dropped.
     */
    private static ArrayList<TransactionOrder> mList = null;
    /**
     * Used to start the detail screen and to read string resources when binding coupon rows.
     */
    private Context mContext;

    /**
     * The context passed in must be an Activity, because the cast below throws ClassCastException
     * for any other kind of context.
     */
    public TicketsRecyclerAdapter(Context mContext) {
        mList = new ArrayList<>();
        this.mContext = mContext;

        int[] SCREEN = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, SCREEN);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView attaches the header view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stick_header_tickets_items, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView textView = (TextView) (viewHolder.itemView.findViewById(R.id.stick_text));

        ImageView mImageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_header);
        // Made visible on each bind, so a recycled header view shows the icon whatever state it
        // held before.
        mImageView.setVisibility(View.VISIBLE);

        try {
            // Reads the first detail only when there is one; a row with no details falls back to
            // the event's own end time.
            if (!getItem(position).getDetails().isEmpty() && getItem(position).getDetails().get(0).getEventDate() != null) {

                // Date and time are joined with one space to match the parse pattern below. Both
                // start and end come from the first detail only, even when the order has several.
                String mDate = (getItem(position).getDetails().get(0).getEventDate().getStartDate() + " " + getItem(position).getDetails().get(0).getEventDate().getStartTime());
                String mEndDate = getItem(position).getDetails().get(0).getEventDate().getEndDate() + " " + getItem(position).getDetails().get(0).getEventDate().getEndTime();

                String strExpireDate = mDate;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // The event's start and end strings are read as GMT.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

                SimpleDateFormat Cursdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                // The current time is formatted and then parsed back in the device's default zone;
                // the round trip drops milliseconds, so now can compare equal to a start or end
                // second. For example 11:00:00.450 becomes 11:00:00.000.
                String currentDateandTime = Cursdf.format(new Date());

                Date strDate = sdf.parse(strExpireDate);

                Date currentDate = Cursdf.parse(currentDateandTime);

                Date strEndDate = sdf.parse(mEndDate);

                Calendar validDate = Calendar.getInstance();
                validDate.setTime(strDate);

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(strEndDate);

                Calendar currentCalDate = Calendar.getInstance();
                currentCalDate.setTime(currentDate);


                // Calendar.compareTo yields -1, 0 or 1 here. For a start of 10:00:00 GMT and an
                // end of 12:00:00 GMT: now at 11:00:00 is after the start and before the end, so
                // the row shows live with the red icon; 12:30:00 is past with the grey icon;
                // 09:00:00 falls to the future branch below.
                if (currentCalDate.compareTo(validDate) == 1) {
                    if (currentCalDate.compareTo(endDate) == 1) {
                        textView.setText(R.string.events_past);
                        mImageView.setImageResource(R.drawable.icn_calendar_grey);
                    } else if (currentCalDate.compareTo(endDate) == 0) {
                        textView.setText(R.string.events_live);
                        mImageView.setImageResource(R.drawable.icn_calendar_red);
                    } else if (currentCalDate.compareTo(endDate) == -1) {
                        textView.setText(R.string.events_live);
                        mImageView.setImageResource(R.drawable.icn_calendar_red);
                    } else {
                        textView.setText(R.string.live_upcoming);
                    }
                } else if (currentCalDate.compareTo(validDate) == 0) {
                    textView.setText(R.string.events_live);
                    mImageView.setImageResource(R.drawable.icn_calendar_red);
                } else if (currentCalDate.compareTo(validDate) == -1) {
                    textView.setText(R.string.events_future);
                    mImageView.setImageResource(R.drawable.icon_calendar);
                } else {
                    textView.setText(R.string.live_upcoming);
                }
            } else {

                // Also reached when details exist but the first one has no event date.
                if (isBeforeEventEnd(position)) {
                    textView.setText(R.string.events_future);
                    mImageView.setImageResource(R.drawable.icon_calendar);
                } else {
                    textView.setText(R.string.events_past);
                    mImageView.setImageResource(R.drawable.icn_calendar_grey);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Only the text is set on failure, so the icon keeps whatever image the view already
            // had.
            textView.setText(R.string.live_upcoming);
        }
    }

    /**
     * Whether the current time, to the second, is before the event's own end time, both read as
     * GMT.
     */
    private boolean isBeforeEventEnd(int position) throws ParseException {
        // The end string must match the pattern; otherwise ParseException reaches the caller, and
        // both callers catch it.
        String strExpireDate = getItem(position).getEvent().getEndDateTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        // Now is formatted and parsed with the same GMT formatter as the end time, so both sides
        // are in one zone, truncated to the second.
        String strCurrentDateandTime = sdf.format(new Date());

        Calendar expireDate = Calendar.getInstance();
        expireDate.setTime(sdf.parse(strExpireDate));

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(sdf.parse(strCurrentDateandTime));

        // Strictly before: at the exact end second this returns false, so the event counts as
        // ended.
        return currentDate.compareTo(expireDate) < 0;
    }

    @Override
    public int getItemCount() {
        // Guards against null, though mList is non-null once the constructor has run.
        return (mList == null ? 0 : mList.size());
    }

    @Override
    public int getAdapterItemCount() {
        // No null check here; this relies on the constructor having set mList.
        return mList.size();
    }

    @Override
    public long generateHeaderId(int position) {

        // Adjacent rows with the same id share one sticky header. Ids used: 2 not yet started, 3
        // running or a coupon still valid, 0 expired coupon, 1 otherwise.
        long headerValue = 1;
        try {
            // Like the header binding, a row with no details or with neither a coupon nor an
            // event date is grouped by the event's own end time.
            if (getItem(position).getDetails().isEmpty() || (getItem(position).getDetails().get(0).getEventCoupon() == null && getItem(position).getDetails().get(0).getEventDate() == null)) {
                // For example, an event ending 18:00:00 GMT checked at 17:00:00 GMT gets id 2;
                // checked at 18:00:00 or later it gets 1.
                headerValue = isBeforeEventEnd(position) ? 2 : 1;
            } else if (getItem(position).getDetails().get(0).getEventCoupon() == null) {

                // Reached only when the first detail has no coupon, so by the first condition it
                // has an event date.
                String mDate = (getItem(position).getDetails().get(0).getEventDate().getStartDate() + " " + getItem(position).getDetails().get(0).getEventDate().getStartTime());
                String mEndDate = getItem(position).getDetails().get(0).getEventDate().getEndDate() + " " + getItem(position).getDetails().get(0).getEventDate().getEndTime();

                String strExpireDate = mDate;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

                SimpleDateFormat Cursdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                String currentDateandTime = Cursdf.format(new Date());

                Date strDate = sdf.parse(strExpireDate);

                Date currentDate = Cursdf.parse(currentDateandTime);

                Date strEndDate = sdf.parse(mEndDate);

                Calendar validDate = Calendar.getInstance();
                validDate.setTime(strDate);

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(strEndDate);

                Calendar currentCalDate = Calendar.getInstance();
                currentCalDate.setTime(currentDate);

                // Same comparison as the header binding, with past mapped to 1, running or at the
                // start or end second to 3, and not yet started to 2.
                if (currentCalDate.compareTo(validDate) == 1) {
                    if (currentCalDate.compareTo(endDate) == 1) {
                        headerValue = 1;
                    } else if (currentCalDate.compareTo(endDate) == 0) {
                        headerValue = 3;
                    } else if (currentCalDate.compareTo(endDate) == -1) {
                        headerValue = 3;
                    }
                } else if (currentCalDate.compareTo(validDate) == 0) {
                    headerValue = 3;
                } else if (currentCalDate.compareTo(validDate) == -1) {
                    headerValue = 2;
                }
            } else {
                // Here a coupon is checked before the event date, while the header binding checks
                // the event date first, so a first detail holding both gets its id from the coupon
                // but its header text from the event date.
                String strExpireDate = getItem(position).getDetails().get(0).getEventCoupon().getValidUntil();
                // No zone is set, so both the expiry and now are read in the device's default
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                String strCurrentDateandTime = sdf.format(new Date());

                Calendar expireDate = Calendar.getInstance();
                expireDate.setTime(sdf.parse(strExpireDate));

                Calendar currentDate = Calendar.getInstance();
                currentDate.setTime(sdf.parse(strCurrentDateandTime));

                // For example, a coupon valid until 23:59:59 checked at 09:00:00 the same day gets
                // 3; at or after 23:59:59 it gets 0.
                if (currentDate.compareTo(expireDate) < 0) {
                    headerValue = 3;
                } else {
                    headerValue = 0;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Any unparseable date puts the row in group 1.
            headerValue = 1;
        }
        return headerValue;
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        // The result of super is discarded; the id is the position, so an item's id changes when
        // rows before it are added or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // View types come from the library, which accounts for header and footer positions.
        return super.getItemViewType(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final TicketsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // getItem returns null for a position outside the list, such as the custom header slot,
        // and then the holder is left as it was.
        if (getItem(position) != null) {

            holder.mTvName.setText(getItem(position).getEvent().getTitle());

            // Venue must be non-null; an empty venue falls back to the location's address, and if
            // both are missing the venue text is cleared.
            if (!getItem(position).getEvent().getVenue().equals("")) {
                holder.mTvVenue.setText(getItem(position).getEvent().getVenue());
            } else if (getItem(position).getEvent().getLocation() != null) {
                holder.mTvVenue.setText(getItem(position).getEvent().getLocation().getFormattedAddress());
            } else {
                holder.mTvVenue.setText("");
            }

            try {
                // With no details, the date, ticket count, icon and click listener are cleared.
                if (getItem(position).getDetails() != null && getItem(position).getDetails().size() != 0) {
                    // This branch reads the first detail's event date without a null check; a null
                    // there throws NullPointerException, which the ParseException catch does not
                    // handle.
                    if (getItem(position).getDetails().get(0).getEventCoupon() == null) {

                        String mDate = (getItem(position).getDetails().get(0).getEventDate().getStartDate() + " " + getItem(position).getDetails().get(0).getEventDate().getStartTime());
                        String mEndDate = getItem(position).getDetails().get(0).getEventDate().getEndDate() + " " + getItem(position).getDetails().get(0).getEventDate().getEndTime();

                        String strExpireDate = mDate;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

                        SimpleDateFormat Cursdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        String currentDateandTime = Cursdf.format(new Date());

                        Date strDate = sdf.parse(strExpireDate);

                        Date currentDate = Cursdf.parse(currentDateandTime);

                        Date strEndDate = sdf.parse(mEndDate);

                        Calendar validDate = Calendar.getInstance();
                        validDate.setTime(strDate);

                        Calendar endDate = Calendar.getInstance();
                        endDate.setTime(strEndDate);

                        Calendar currentCalDate = Calendar.getInstance();
                        currentCalDate.setTime(currentDate);


                        // Same start and end decision as the header binding, but only the icon is
                        // set. For example, now at 11:00:00 between a 10:00:00 start and a
                        // 12:00:00 end gives the red icon.
                        if (currentCalDate.compareTo(validDate) == 1) {
                            if (currentCalDate.compareTo(endDate) == 1) {
                                holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_grey);
                            } else if (currentCalDate.compareTo(endDate) == 0) {
                                holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_red);
                            } else if (currentCalDate.compareTo(endDate) == -1) {
                                holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_red);
                            }
                        } else if (currentCalDate.compareTo(validDate) == 0) {
                            holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_red);
                        } else if (currentCalDate.compareTo(validDate) == -1) {
                            holder.mTvCalendarIcn.setImageResource(R.drawable.icon_calendar);
                        }


                        if (getItem(position).getDetails().size() != 0) {
                            // The date label comes from the first detail's start date and time.
                            holder.mTvDate.setText(UIUtils.ucFirst(DateTimeUtils.getDateFromUTC(getItem(position).getDetails().get(0).getEventDate().getStartDate() + " " + getItem(position).getDetails().get(0).getEventDate().getStartTime())));
                            // Tickets are summed over every detail; for example, details with "2"
                            // and "3" tickets show 5.
                            int Total = 0;
                            for (int i = 0; i < getItem(position).getDetails().size(); i++) {
                                // A count that isn't a number throws NumberFormatException, which
                                // the ParseException catch does not handle.
                                Total = Total + Integer.parseInt(getItem(position).getDetails().get(i).getNumberOfTickets());
                            }
                            holder.mTvNumTickets.setText(Total + "");
                        } else {
                            holder.mTvNumTickets.setText("0");
                        }

                        // The listener captures the bind position and calls getItem when clicked,
                        // so it sends whichever order is at that position then, placed in the
                        // intent under the key TransactionOrder.
                        holder.mLlContenier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = TicketsDetailActivity.getIntent(mContext);
                                mIntent.putExtra("TransactionOrder", getItem(position));
                                mContext.startActivity(mIntent);
                            }
                        });
                    } else {

                        // Coupon rows use the coupon's expiry for both the icon and the date
                        // label.
                        String strExpireDate = getItem(position).getDetails().get(0).getEventCoupon().getValidUntil();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        String strCurrentDateandTime = sdf.format(new Date());

                        Calendar expireDate = Calendar.getInstance();
                        expireDate.setTime(sdf.parse(strExpireDate));

                        Calendar currentDate = Calendar.getInstance();
                        currentDate.setTime(sdf.parse(strCurrentDateandTime));

                        // Blue calendar while the coupon is still valid, grey from its expiry
                        // second on.
                        if (currentDate.compareTo(expireDate) < 0) {
                            holder.mTvCalendarIcn.setImageResource(R.drawable.icon_calendar);
                        } else {
                            holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_grey);
                        }

                        // The label is the valid-until string followed by the expiry date.
                        holder.mTvDate.setText(mContext.getString(R.string.valid_until) + " " + UIUtils.ucFirst(DateTimeUtils.getDateOnlyFromUTC(strExpireDate)));

                        // Same ticket sum as the event-date branch.
                        int Total = 0;
                        for (int i = 0; i < getItem(position).getDetails().size(); i++) {
                            Total = Total + Integer.parseInt(getItem(position).getDetails().get(i).getNumberOfTickets());
                        }
                        holder.mTvNumTickets.setText(Total + "");
                        holder.mLlContenier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = TicketsDetailActivity.getIntent(mContext);
                                mIntent.putExtra("TransactionOrder", getItem(position));
                                mContext.startActivity(mIntent);
                            }
                        });
                    }

                } else {
                    holder.mTvCalendarIcn.setImageDrawable(null);
                    holder.mTvDate.setText("");
                    holder.mTvNumTickets.setText("");
                    holder.mLlContenier.setOnClickListener(null);
                }

            } catch (ParseException e) {
                // A parse failure stops binding partway, so the icon, date, count and listener are
                // cleared rather than kept from an earlier row.
                e.printStackTrace();
                holder.mTvCalendarIcn.setImageDrawable(null);
                holder.mTvDate.setText("");
                holder.mTvNumTickets.setText("");
                holder.mLlContenier.setOnClickListener(null);
            }

        }
    }

    @Override
    public TicketsViewHolder newFooterHolder(View view) {
        // Wraps the view supplied by the library; the holder's lookups by row ids give null if
        // that view lacks them.
        return new TicketsViewHolder(view);
    }

    @Override
    public TicketsViewHolder newHeaderHolder(View view) {
        return new TicketsViewHolder(view);
    }

    @Override
    public TicketsViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tickets_items, parent, false);
        return new TicketsViewHolder(v);
    }

    public List<TransactionOrder> getObjects() {
        // Returns the static list itself, not a copy, so changes made through it reach every
        // instance.
        return mList;
    }

    /**
     * Looks up the row's child views once when the holder is built, so binding only sets their
     * content.
     */
    class TicketsViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlContenier;
        private TextView mTvName, mTvVenue, mTvDate, mTvNumTickets;
        private ImageView mTvCalendarIcn;


        TicketsViewHolder(View itemView) {
            super(itemView);

            mLlContenier = (LinearLayout) itemView.findViewById(R.id.contenier);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvVenue = (TextView) itemView.findViewById(R.id.tv_venue);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvNumTickets = (TextView) itemView.findViewById(R.id.tv_num_ticket);
            mTvCalendarIcn = (ImageView) itemView.findViewById(R.id.iv_calendar);
        }
    }

    public TransactionOrder getItem(int position) {
        // A custom header view takes the first adapter position
        if (customHeaderView != null) {
            position--;
        }
        // With a custom header set, position 0 becomes -1 and yields null, while position 1 yields
        // mList.get(0); an index past the end also gives null.
        return (position >= 0 && position < mList.size()) ? mList.get(position) : null;
    }

    public void insertAll(List<TransactionOrder> events) {
        // Hands the new orders and the shared list to the library's insertInternal.
        insertInternal(events, mList);
    }

    public void clearData() {
        // Any exception thrown while clearing is caught and ignored, so callers get no sign that
        // the clear failed.
        try {
            clearInternal(mList);
        } catch (Exception e) {
        }
    }
}
