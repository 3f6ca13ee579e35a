/*
 * Shows ticket orders in a list with sticky headers, where each section is an inner list of
 * orders. Sections 0, 1 and 2 get live, upcoming and past headers, and section 3 shows a loading
 * row instead of an order. The adapter library asks for section and item counts and whether a
 * header exists, then creates and binds header and item holders. Item binding reads each order
 * through getItem and fills in its name, venue, date, calendar icon and ticket total, and a tap
 * opens the ticket detail screen with that order. The caller builds the sections list and this
 * adapter only reads it.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltalio.model.TransactionOrder;
import com.veltalio.postaplan.R;
import com.veltalio.postaplan.TicketsDetailActivity;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Adapter for the sticky-header library; section indexes 0 to 3 carry fixed meanings in both
 * header and item binding.
 */
public class TicketDateStatelessSection extends SectioningAdapter {
    /**
     * Outer index is the section number, and each inner raw list holds TransactionOrder entries,
     * which getItem casts; the list is used as passed, so the caller must keep it in step with
     * notifications to the adapter.
     */
    private ArrayList<ArrayList> sections;
    private Context context;
    /**
     * Holds the holder passed to the latest onBindItemViewHolder call, which the rest of that call
     * writes to.
     */
    private TicketDateStatelessSection.ViewHolder holder;


    /**
     * Context is kept for string lookups in bindings and for starting the detail activity on a
     * tap.
     */
    public TicketDateStatelessSection(Context context, ArrayList<ArrayList> sections) {
        this.context = context;
        this.sections = sections;
    }


    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {

        // Every entry in a section counts as an item, null ones included; in section 3 each entry
        // becomes one loading row.
        return sections.get(sectionIndex).size();
    }


    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // An empty section and the loader section 3 show no sticky header.
        return sectionIndex != 3 && sections.get(sectionIndex).size() > 0;
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Every item type uses the same row layout; onBindItemViewHolder switches between its
        // loader part and its content part.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tickets_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // A single header layout serves all sections; its title and icon are set per section at
        // bind time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stick_header_tickets_items, parent, false);
        return new HeaderHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        HeaderHolder headerHolder = (HeaderHolder) viewHolder;
        // No case exists for index 3 because doesSectionHaveHeader returns false for it, so no
        // header is bound there.
        switch (sectionIndex) {
            case 0:
                headerHolder.tvTitle.setText(context.getString(R.string.events_live));
                headerHolder.mImageView.setImageResource(R.drawable.icn_calendar_red);
                break;

            case 1:
                headerHolder.tvTitle.setText(context.getString(R.string.events_future));
                headerHolder.mImageView.setImageResource(R.drawable.icon_calendar);
                break;

            case 2:
                headerHolder.tvTitle.setText(context.getString(R.string.events_past));
                headerHolder.mImageView.setImageResource(R.drawable.icn_calendar_grey);
                break;
        }
    }

    @Override
    public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int sectionIndex, final int position, int itemType) {

        // The cast holds because onCreateItemViewHolder only ever returns this ViewHolder type.
        holder = (TicketDateStatelessSection.ViewHolder) viewHolder;

        System.out.println(sectionIndex);
        // Section 3 rows show only the loader part, so no order data is read for them.
        if (sectionIndex == 3) {
            holder.llLoader.setVisibility(View.VISIBLE);
            holder.llMainContainer.setVisibility(View.GONE);

        } else {
            holder.llLoader.setVisibility(View.GONE);
            holder.llMainContainer.setVisibility(View.VISIBLE);
            // A null entry leaves the row's text, icon and listener as a recycled holder last had
            // them.
            if (getItem(sectionIndex, position) != null) {
                holder.mTvName.setText(getItem(sectionIndex, position).getEvent().getTitle());


                // An empty venue falls back to the location's formatted address. If the location
                // is also null, the venue text is cleared.
                if (!getItem(sectionIndex, position).getEvent().getVenue().equals("")) {
                    holder.mTvVenue.setText(getItem(sectionIndex, position).getEvent().getVenue());
                } else if (getItem(sectionIndex, position).getEvent().getLocation() != null) {
                    holder.mTvVenue.setText(getItem(sectionIndex, position).getEvent().getLocation().getFormattedAddress());
                } else {
                    holder.mTvVenue.setText("");
                }

                // Only ParseException is caught, and it comes from SimpleDateFormat.parse in
                // either branch below.
                try {
                    // Rows with null or empty details get an empty date, the plain icon, a count
                    // of 0 and no click listener.
                    if (getItem(sectionIndex, position).getDetails() != null && getItem(sectionIndex, position).getDetails().size() != 0) {

                        // Which branch runs depends on the first detail only: without a coupon the
                        // row is dated by the event's start and end, with a coupon by its expiry.
                        if (getItem(sectionIndex, position).getDetails().get(0).getEventCoupon() == null) {
                            //check ticket is valid or not
                            String mDate = getItem(sectionIndex, position).getDetails().get(0).getEventDate().getStartDate() + " " + getItem(sectionIndex, position).getDetails().get(0).getEventDate().getStartTime();
                            String mEndDate = getItem(sectionIndex, position).getDetails().get(0).getEventDate().getEndDate() + " " + getItem(sectionIndex, position).getDetails().get(0).getEventDate().getEndTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            // Start and end strings are read as GMT, e.g. "2024-05-01 18:00:00"
                            // means 18:00 UTC.
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                            // Current time is formatted and parsed back in the device's default
                            // zone, which turns "now" into a Date without its milliseconds.
                            SimpleDateFormat Cursdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            String currentDateandTime = Cursdf.format(new Date());
                            Date strDate = sdf.parse(mDate);
                            Date currentDate = Cursdf.parse(currentDateandTime);
                            Date strEndDate = sdf.parse(mEndDate);

                            Calendar validDate = Calendar.getInstance();
                            validDate.setTime(strDate);
                            Calendar endDate = Calendar.getInstance();
                            endDate.setTime(strEndDate);

                            Calendar currentCalDate = Calendar.getInstance();
                            currentCalDate.setTime(currentDate);


                            // Icon rule: now after the end gives grey, now from the start up to
                            // the end gives red, and now before the start gives the plain icon.
                            // For example, with start 18:00 and end 22:00, 20:00 is red, 23:00 is
                            // grey and 17:00 is plain.
                            if (currentCalDate.compareTo(validDate) == 1) {
                                if (currentCalDate.compareTo(endDate) == 1) {
                                    //The set Date is the previous date

                                    holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_grey);
                                } else if (currentCalDate.compareTo(endDate) == 0) {
                                    //The set Date is the current date

                                    holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_red);
                                } else if (currentCalDate.compareTo(endDate) == -1) {
                                    //The set Date is the upcoming date

                                    holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_red);
                                }

                            } else if (currentCalDate.compareTo(validDate) == 0) {
                                //The set Date is the current date


                                holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_red);
                            } else if (currentCalDate.compareTo(validDate) == -1) {
                                //The set Date is the upcoming date

                                holder.mTvCalendarIcn.setImageResource(R.drawable.icon_calendar);

                            }


                            if (getItem(sectionIndex, position).getDetails().size() != 0) {
                                // The date label is built from the first detail's start date and
                                // time, converted by DateTimeUtils and capitalised by
                                // UIUtils.ucFirst.
                                holder.mTvDate.setText(UIUtils.ucFirst(DateTimeUtils.getDateFromUTC(getItem(sectionIndex, position).getDetails().get(0).getEventDate().getStartDate() + " " + getItem(sectionIndex, position).getDetails().get(0).getEventDate().getStartTime())));
                                // The total adds the ticket count strings of every detail, so
                                // details with "2" and "3" show 5.
                                int Total = 0;

                                for (int i = 0; i < getItem(sectionIndex, position).getDetails().size(); i++) {
                                    Total = Total + Integer.parseInt(getItem(sectionIndex, position).getDetails().get(i).getNumberOfTickets());

                                }


                                holder.mTvNumTickets.setText(Total + "");
                            } else {
                                holder.mTvNumTickets.setText("0");
                            }

                            // A new listener is set on each bind. It calls getItem when tapped, so
                            // it opens whatever order is at that index at that moment.
                            holder.mLlContenier.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = TicketsDetailActivity.getIntent(context);
                                    // This putExtra call compiles only if TransactionOrder is
                                    // Serializable or Parcelable; the detail activity reads it
                                    // back under this key.
                                    mIntent.putExtra("TransactionOrder", getItem(sectionIndex, position));
                                    context.startActivity(mIntent);
                                }
                            });


                        }

                        else {
                            //check ticket is valid or not
                            String strExpireDate = getItem(sectionIndex, position).getDetails().get(0).getEventCoupon().getValidUntil();
                            // The coupon expiry is parsed in the device's default zone, unlike the
                            // GMT start and end dates above.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            String strCurrentDateandTime = sdf.format(new Date());

                            Calendar expireDate = Calendar.getInstance();
                            expireDate.setTime(sdf.parse(strExpireDate));


                            Calendar currentDate = Calendar.getInstance();
                            currentDate.setTime(sdf.parse(strCurrentDateandTime));

                            // A coupon still before its expiry gets the plain icon. At or after
                            // expiry it turns grey, and unlike the other branch it never shows
                            // red.
                            if (currentDate.compareTo(expireDate) < 0) {
                                holder.mTvCalendarIcn.setImageResource(R.drawable.icon_calendar);

                            } else {
                                holder.mTvCalendarIcn.setImageResource(R.drawable.icn_calendar_grey);
                            }


                            // The label is the localized valid-until text followed by the date
                            // part of the expiry string only.
                            holder.mTvDate.setText(context.getString(R.string.valid_until) + " " + UIUtils.ucFirst(DateTimeUtils.getDateOnlyFromUTC(strExpireDate)));
                            // calculate tickets


                            //set ticket count
                            int Total = 0;


                            // The total is summed the same way as in the no-coupon branch, across
                            // all details and not just the first.
                            for (int i = 0; i < getItem(sectionIndex, position).getDetails().size(); i++) {
                                Total = Total + Integer.parseInt(getItem(sectionIndex, position).getDetails().get(i).getNumberOfTickets());

                            }


                            holder.mTvNumTickets.setText(Total + "");
                            holder.mLlContenier.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = TicketsDetailActivity.getIntent(context);

                                    mIntent.putExtra("TransactionOrder", getItem(sectionIndex, position));
                                    context.startActivity(mIntent);
                                }
                            });


                        }
                    } else {
                        // These resets keep a recycled row from showing an earlier order's date,
                        // count or click target.
                        holder.mTvDate.setText("");
                        holder.mTvCalendarIcn.setImageResource(R.drawable.icon_calendar);
                        holder.mTvNumTickets.setText("0");
                        holder.mLlContenier.setOnClickListener(null);
                    }
                } catch (ParseException e) {
                    // On an unparsable date the date, icon, count and click listener are cleared
                    // rather than kept from an earlier row.
                    e.printStackTrace();
                    holder.mTvDate.setText("");
                    holder.mTvCalendarIcn.setImageResource(R.drawable.icon_calendar);
                    holder.mTvNumTickets.setText("0");
                    holder.mLlContenier.setOnClickListener(null);
                }

            }


        }
    }

    /**
     * Returns the entry cast to TransactionOrder, or null when the entry is null; an entry of any
     * other type fails the cast with a ClassCastException.
     */
    public TransactionOrder getItem(int sectionIdex, int position) {
        return (TransactionOrder) (sections.get(sectionIdex).get(position) != null ? sections.get(sectionIdex).get(position) : null);
    }


    /**
     * Item holder for row_tickets_items. Its views are looked up once here so each bind does no
     * further lookups.
     */
    public class ViewHolder extends SectioningAdapter.ItemViewHolder {
        private TextView mTvName;
        private TextView mTvVenue;
        private TextView mTvDate;
        private TextView mTvNumTickets;
        private ImageView mTvCalendarIcn;
        private LinearLayout llMainContainer;
        private LinearLayout llLoader;
        private LinearLayout mLlContenier;


        ViewHolder(View itemView) {
            super(itemView);

            // The row's click target and llMainContainer below are looked up by the same id, so
            // they point at one view.
            mLlContenier = (LinearLayout) itemView.findViewById(R.id.contenier);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvVenue = (TextView) itemView.findViewById(R.id.tv_venue);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            llMainContainer = (LinearLayout) itemView.findViewById(R.id.contenier);

            mTvNumTickets = (TextView) itemView.findViewById(R.id.tv_num_ticket);
            mTvCalendarIcn = (ImageView) itemView.findViewById(R.id.iv_calendar);
            // The loading container is shown only for section 3 rows and hidden in all other
            // sections.
            llLoader = (LinearLayout) itemView.findViewById(R.id.ll_container_loading);


        }
    }

    /**
     * Header holder whose title and icon onBindHeaderViewHolder sets for sections 0 to 2.
     */
    public class HeaderHolder extends SectioningAdapter.HeaderViewHolder {
        TextView tvTitle;
        ImageView mImageView;

        public HeaderHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.stick_text);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_header);
        }
    }
}
