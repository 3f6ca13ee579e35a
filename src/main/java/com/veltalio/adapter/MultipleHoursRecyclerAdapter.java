/*
 * Binds each time slot of one DateItem to a RecyclerView row, choosing between two row layouts by
 * whether the event has tickets for sale. onBindViewHolder fills in the start and end hour, the
 * live badge, the title and the price subtitle. It then compares the event thresholds with the
 * current time, decides whether the slot is on time to buy, and writes that flag back into the
 * slot's HourItem. The mCount list is read at the same position and supplies the selected quantity
 * and availability, shown as "N x " with a delete icon. Row and delete taps go to the
 * OnMultipleHourClickListener with the adapter position and the holder's canSellTickets flag.
 */
package com.veltalio.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltalio.listener.OnMultipleHourClickListener;
import com.veltalio.model.DateItem;
import com.veltalio.model.EventModel;
import com.veltalio.model.HourItem;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MultipleHoursRecyclerAdapter extends RecyclerView.Adapter<MultipleHoursRecyclerAdapter.MultipleHoursViewHolder> {

    /**
     * Date whose getTimes() list drives everything: one row per entry, and getItemCount returns
     * that list's size.
     */
    private DateItem data;
    private Context context;
    private EventModel eventDetail;
    /**
     * Receives row and delete taps; it stays null until setMultipleHourClickListener is called,
     * and both click handlers dereference it without a check.
     */
    private OnMultipleHourClickListener mMultipleHourClickListener;
    private int ticketCounter;
    /**
     * Ticket selections read with the same position as data.getTimes(), so it is expected to have
     * at least as many entries as the time list.
     */
    private ArrayList<HourItem> mCount;
    /**
     * When true, every bind of a sellable row with available tickets plays the background fade
     * from animateCell.
     */
    private boolean animate;
    /**
     * A value of 1 replaces the hour with the "tickets" label; the value is also passed back
     * through both listener callbacks.
     */
    private int ticketType;
    /**
     * One Toast reused by showToast, so a new message replaces the current text instead of queuing
     * another toast.
     */
    private Toast toast;

    /**
     * MultipleHoursRecyclerAdapter Constructor
     * @param data date whose times are displayed
     * @param eventDetail event details needed for functionality
     * @param ticketCounter number of tickets selected
     * @param mCount list of tickets selection
     * @param context context
     */
    public MultipleHoursRecyclerAdapter(
            DateItem data, final EventModel eventDetail, int ticketCounter,
            ArrayList<HourItem> mCount, Context context, boolean animate, int ticketType) {
        // All arguments are kept by reference, so the onTimeToBuy, date and quantity changes made
        // during binding are visible to whoever owns the same DateItem and list.
        this.data = data;
        this.context = context;
        this.eventDetail = eventDetail;
        this.ticketCounter = ticketCounter;
        this.mCount = mCount;
        this.animate = animate;
        this.ticketType = ticketType;
    }

    @Override
    public MultipleHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        boolean isOld;

        // The layout is fixed per holder when it is created; isOld marks the second layout, which
        // makes the holder look up card_multitime_time as a LinearLayout instead of a CardView and
        // makes onBindViewHolder skip the padding step.
        if (eventDetail.HasTicketsForSale) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_multipletime_item, parent, false);
            isOld = false;
        } else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_multipletime_item_old, parent, false);
            isOld = true;
        }

        return new MultipleHoursViewHolder(rootView, isOld);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(final MultipleHoursViewHolder holder, final int position) {

        // Holders are recycled, and an earlier bind may have greyed the texts or cleared
        // canSellTickets, so both are reset to the colors captured when the holder was built.
        holder.canSellTickets = true;
        holder.tvDataTitle.setTextColor(holder.titleColors);
        holder.tvDataSubtitle.setTextColor(holder.subtitleColors);
        holder.tvReducedPrice.setTextColor(holder.reducedPriceColors);

        String mainDate = "";
        // Only the first whitespace-separated token of the date is used as the date prefix for the
        // time conversions; if indexing that token fails, the catch leaves mainDate empty and the
        // conversions get a leading space plus the time.
        String[] date = data.getDate().split("\\s+");

        try{
            mainDate = date[0];
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Raw pixel padding that joins the rows of the newer layout: the first row gets top
        // padding only, the last gets bottom only, the others get both. A single-row list takes
        // the first branch, so it has no bottom padding.
        if (!holder.isOld) {
            if (position == 0) {
                holder.rlEverythingContainer.setPadding(9, 5, 9, 0);
            } else if (position == data.getTimes().size() - 1) {
                holder.rlEverythingContainer.setPadding(9, 0, 9, 5);
            } else {
                holder.rlEverythingContainer.setPadding(9, 5, 9, 5);
            }
        }

        String hour = DateTimeUtils.getTimeFromUTC(mainDate + " " + data.getTimes().get(position).getStart_time());
        String endHour = DateTimeUtils.getTimeFromUTC(mainDate + " " + data.getTimes().get(position).getEnd_time());
        holder.tvHour.setText(hour);
        // Only the exact string "1" marks a live slot; null, empty or any other value counts as
        // not live.
        boolean isLive = data.getTimes().get(position).getLive() != null && !data.getTimes().get(position).getLive().isEmpty() && data.getTimes().get(position).getLive().contentEquals("1");

        // Ticket-type rows show the "tickets" label in place of the hour and hide the live badge;
        // the end-hour text is not touched on this path.
        if (ticketType == 1) {
            holder.tvLive.setVisibility(View.GONE);
            holder.tvHour.setVisibility(View.VISIBLE);
            holder.tvHour.setText(R.string.tickets);
        } else {
            // Prefix for the bold end time: style 2 events use the open/closes string, and other
            // events use the end string, shrunk to 10sp when the default language is Spanish.
            String italicEnd;
            if (eventDetail.EventStyleType == 2) {
                italicEnd = context.getString(R.string.open_closes);
            } else {
                italicEnd = context.getString(R.string.end);
                if (Locale.getDefault().getLanguage().equals("es")) {
                    holder.tvEndHour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }
            }

            // A live slot hides its start hour and shows the badge ("open" for style 2, otherwise
            // "Live") with the end time; a non-live slot shows both hours and no badge.
            if (isLive) {
                holder.tvLive.setVisibility(View.VISIBLE);

                if (eventDetail.EventStyleType == 2) {
                    holder.tvLive.setText(R.string.open);
                    holder.tvEndHour.setText(Html.fromHtml(italicEnd + " <strong>" + endHour + "</strong>"));
                } else {
                    holder.tvLive.setText(R.string.Live);
                    holder.tvEndHour.setText(Html.fromHtml(italicEnd + " <strong>" + endHour + "</strong>"));
                }
                holder.tvEndHour.setVisibility(View.VISIBLE);
                holder.tvHour.setVisibility(View.GONE);
            } else {
                holder.tvEndHour.setVisibility(View.VISIBLE);
                holder.tvLive.setVisibility(View.GONE);
                holder.tvHour.setVisibility(View.VISIBLE);
            }

            // When a row has the same start time as the row before it, its hour is hidden, so
            // consecutive slots starting together appear grouped under the first one.
            if (position != 0) {
                if (data.getTimes().get(position - 1).getStart_time().equals(data.getTimes().get(position).getStart_time())) {
                    holder.tvHour.setVisibility(View.GONE);
                } else {
                    holder.tvHour.setText("" + hour);
                    holder.tvEndHour.setText(Html.fromHtml(italicEnd + " <strong>" + endHour + "</strong>"));
                }
            } else {
                holder.tvHour.setText("" + hour);
                holder.tvEndHour.setText(Html.fromHtml(italicEnd + " <strong>" + endHour + "</strong>"));
            }
        }

        //Start set data texts
        if (eventDetail.NoReservationRequired.equals("1")) {
            // Title rules: with no reservation required, the title is always the multidate title.
            // Otherwise, an empty title falls back to the zone, or to a fixed string when there is
            // no zone. A present title is kept when there is no zone or when price or quantity is
            // the literal string "null"; in every other case the zone is shown.
            holder.tvDataTitle.setText(data.getTimes().get(position).getMultidate_Title());
            holder.tvDataSubtitle.setText(data.getTimes().get(position).getMultidate_Description());
        } else if ((data.getTimes().get(position).getMultidate_Title() == null || data.getTimes().get(position).getMultidate_Title().isEmpty())) {
            if (data.getTimes().get(position).getZone() == null) {
                holder.tvDataTitle.setText("" + context.getResources().getString(R.string.MultipleDate_title_null));
            } else {
                holder.tvDataTitle.setText(data.getTimes().get(position).getZone());
            }
        } else {
            if (data.getTimes().get(position).getZone() == null) {
                holder.tvDataTitle.setText(data.getTimes().get(position).getMultidate_Title());
            } else {
                if (data.getTimes().get(position).getPrice().equals("null") || data.getTimes().get(position).getQuantity().equals("null")) {
                    holder.tvDataTitle.setText(data.getTimes().get(position).getMultidate_Title());
                } else {
                    holder.tvDataTitle.setText(data.getTimes().get(position).getZone());
                }
            }
        }

        // Subtitle rules mirror the title: the description is shown when there is no zone or no
        // usable price. Only the exact strings "0.00", "0" and ".0" show the free label, so a
        // price of "0.0" falls through and is shown as "$ 0.0" in this branch. The branch below
        // has no space after the dollar sign.
        if (eventDetail.NoReservationRequired.equals("1")) {
            holder.tvDataSubtitle.setText(data.getTimes().get(position).getMultidate_Description());
        } else if (data.getTimes().get(position).getMultidate_Description() != null && !data.getTimes().get(position).getMultidate_Description().isEmpty()) {
            if (data.getTimes().get(position).getZone() == null) {
                holder.tvDataSubtitle.setText(data.getTimes().get(position).getMultidate_Description());
            } else if (!data.getTimes().get(position).getPrice().equals("0.00")) {
                if (!data.getTimes().get(position).getPrice().equals("0")) {
                    if (!data.getTimes().get(position).getPrice().equals(".0")) {
                        if (!data.getTimes().get(position).getPrice().equals("null") && !data.getTimes().get(position).getQuantity().equals("null")) {
                            holder.tvDataSubtitle.setText("$ "+data.getTimes().get(position).getPrice());
                        } else {
                            holder.tvDataSubtitle.setText(data.getTimes().get(position).getMultidate_Description());
                        }
                    } else {
                        holder.tvDataSubtitle.setText(R.string.free_money);
                    }
                } else {
                    holder.tvDataSubtitle.setText(R.string.free_money);
                }
            } else {
                holder.tvDataSubtitle.setText(R.string.free_money);
            }

            // The struck-through price is refreshed only on the reservation paths; with no
            // reservation required, tvReducedPrice keeps whatever visibility it already had.
            reducedDateTime(holder, data, position);
        } else {
            if (data.getTimes().get(position).getZone() == null) {
                holder.tvDataSubtitle.setText("" + context.getResources().getString(R.string.MultipleDate_description_null));
            } else if (!data.getTimes().get(position).getPrice().equals("0.00")) {
                if (!data.getTimes().get(position).getPrice().equals("0")) {
                    if (!data.getTimes().get(position).getPrice().equals(".0")) {
                        holder.tvDataSubtitle.setText("$" + data.getTimes().get(position).getPrice());
                    } else {
                        holder.tvDataSubtitle.setText(R.string.free_money);
                    }
                } else {
                    holder.tvDataSubtitle.setText(R.string.free_money);
                }
            } else {
                holder.tvDataSubtitle.setText(R.string.free_money);
            }

            reducedDateTime(holder, data, position);
        }
        //End set data texts

        if (eventDetail.IsSellingTickets.equals("0")) {
            // A non-selling event greys the row and marks it unsellable. The row is made
            // unclickable only when both URL and phone are empty, so with either one set, a tap
            // still reaches the listener with canSellTickets false.
            holder.tvDataTitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
            holder.tvDataSubtitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
            holder.tvReducedPrice.setTextColor(context.getResources().getColor(R.color.disabled_cell));
            holder.canSellTickets = false;
            if (eventDetail.eventUrl.equals("") && eventDetail.EventPhone.equals("")) {
                holder.itemView.setClickable(false);
            }
        } else {

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Parses the 12-hour text from getFullDateFromUTC; a string that does not match
                // makes parse throw, and the catch below then leaves this slot's onTimeToBuy flag
                // as it was, just as a non-numeric threshold does.
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");

                Date fromDate = dateFormat2.parse(DateTimeUtils.getFullDateFromUTC(data.getTimes().get(position).getStart_date() + " " + data.getTimes().get(position).getStart_time()));  // Start Date
                Date fromDate2 = dateFormat2.parse(DateTimeUtils.getFullDateFromUTC(data.getTimes().get(position).getEnd_date() + " " + data.getTimes().get(position).getEnd_time()));  //End Date
                Date now = new Date();

                boolean isTicketsAvailable = false;
                // Thresholds are in minutes. A positive value measures the distance to the slot's
                // end, and live slots use TicketValidationThreshold instead. Zero marks non-live
                // slots as on time and leaves live slots unchanged. A negative value measures the
                // distance to the start.
                int delayTime = Integer.parseInt(eventDetail.PurchaseTimeThreshold);
                if (delayTime > 0) {
                    if (isLive) {
                        delayTime = Integer.parseInt(eventDetail.TicketValidationThreshold);
                    }
                    // The absolute difference means an end 10 minutes ago counts like one 10
                    // minutes ahead. With threshold 30 and either case, 10 < 30 sets
                    // isTicketsAvailable, and the flag below is then cleared.
                    long deltaTime = TimeUnit.MILLISECONDS.toMinutes(Math.abs(fromDate2.getTime() - now.getTime()));
                    if (deltaTime < delayTime) {
                        isTicketsAvailable = true;
                    }
                } else if (delayTime == 0) {
                    if (!isLive) {
                        data.getTimes().get(position).setOnTimeToBuy(true);
                    }
                } else {
                    // The minute difference is never negative, so it always exceeds a negative
                    // threshold and isTicketsAvailable always becomes true; only -1 then marks the
                    // slot on time to buy, and other negative values clear the flag.
                    long deltaTime = TimeUnit.MILLISECONDS.toMinutes(Math.abs(fromDate.getTime() - now.getTime()));
                    if (deltaTime > delayTime) {
                        isTicketsAvailable = true;
                    } else {
                        isTicketsAvailable = false;
                    }
                }
                // With threshold 30 and the end two hours away, 120 is not below 30, so a non-live
                // row is marked on time to buy. Otherwise, for a non-zero threshold, the flag is
                // cleared on this bind.
                if ((!isTicketsAvailable && !isLive) || (delayTime == -1 && isTicketsAvailable)) {
                    data.getTimes().get(position).setOnTimeToBuy(true);
                } else if (delayTime != 0) {
                    data.getTimes().get(position).setOnTimeToBuy(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Events without tickets for sale use the older layout; the row is greyed on a white
            // background and cannot sell.
            if (!eventDetail.HasTicketsForSale) {
                holder.tvDataTitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                holder.tvDataSubtitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                holder.tvReducedPrice.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                holder.itemView.setBackgroundResource(R.color.app_white);
                holder.canSellTickets = false;
                if (eventDetail.eventUrl.equals("") && eventDetail.EventPhone.equals("")) {
                    holder.itemView.setBackground(context.getResources().getDrawable(R.color.app_white));
                }

                if (eventDetail.IsPlansExclusive.equals("0")) {
                }
            } else if (!eventDetail.NoReservationRequired.equals("1")) {
                // The delete icon and count text are cleared on every bind and shown again only
                // for a selection that is on time to buy, has tickets available, and has a
                // quantity of 1 to 12 that does not exceed availability.
                holder.ivDelete.setVisibility(View.GONE);
                holder.tvTickets.setText("");
                if (data.getTimes().get(position).isOnTimeToBuy()) {
                    HourItem mTickets = mCount.get(position);
                    if (Integer.parseInt(mTickets.getAvailable_tickets()) > 0) {
                        // With 3 selected and 5 available, the row shows "3 x " with the delete
                        // icon and hides the struck price. With 0 or 13 selected, nothing is
                        // shown, but the row stays sellable.
                        if (mTickets.getQuantityTickets() <= 12 && mTickets.getQuantityTickets() > 0 && Integer.parseInt(mTickets.getAvailable_tickets()) >= mTickets.getQuantityTickets()) {
                            for (int i = 0; i < mCount.size(); i++) {
                                HourItem mTicket = mCount.get(i);
                                String bb = DateTimeUtils.getTimeFromUTC(mainDate + " " + mTicket.getStart_time());
                                String endHour1 = DateTimeUtils.getTimeFromUTC(mainDate + " " + mTickets.getStart_time());
                            }
                            int mNumTickets = mTickets.getQuantityTickets();
                            // Copies the date and datetime of the displayed day into the selected
                            // HourItem, so the selection carries its day when it is read from
                            // mCount later.
                            mTickets.setDate(data.getDate());
                            mTickets.setEndDate(data.getDatetime());
                            holder.ivDelete.setVisibility(View.VISIBLE);
                            holder.tvReducedPrice.setVisibility(View.GONE);
                            holder.tvTickets.setText("" + mNumTickets + " x ");
                            mTickets.setQuantityTickets(mNumTickets);

                            //validate max tickets for every purchase (max 12 per purchase)
                            if (mTickets.getQuantityTickets() == 12) {
                                // When 12 also equals the availability, both toasts fire in the
                                // same bind, and because showToast reuses one Toast, the second
                                // text replaces the first.
                                showToast(context.getString(R.string.ups_12), Toast.LENGTH_SHORT);
                            }
                            //validate if you've reached the max. availability
                            if (mTickets.getQuantityTickets() == Integer.valueOf(mTickets.getAvailable_tickets())) {
                                try {
                                    showToast(holder.itemView.getContext().getString(R.string.ups_1) + " " + mTickets.getAvailable_tickets() + " " + context.getString(R.string.ups_2), Toast.LENGTH_SHORT);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // No tickets left: the row is greyed and taps report canSellTickets false.
                        holder.tvDataTitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                        holder.tvDataSubtitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                        holder.tvReducedPrice.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                        holder.canSellTickets = false;
                    }
                } else {
                    // Outside the purchase window set above: the row is greyed and cannot sell.
                    holder.tvDataTitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                    holder.tvDataSubtitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                    holder.tvReducedPrice.setTextColor(context.getResources().getColor(R.color.disabled_cell));
                    holder.canSellTickets = false;
                }
            }

        }


        ((View) holder.rlEverythingContainer.getParent()).setOnClickListener(new View.OnClickListener() {
            // Reads getAdapterPosition at tap time rather than the bound position, so the position
            // follows later moves; canSellTickets is also read at tap time and reflects the latest
            // bind of this holder.
            @Override
            public void onClick(View v) {
                mMultipleHourClickListener.onMultipleHourClickListener(holder.itemView,
                        holder.getAdapterPosition(), "_", holder.canSellTickets, ticketType);
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            // The delete tap reports the same position and ticket type but no sell flag; the icon
            // is visible only for a shown selection.
            @Override
            public void onClick(View view) {
                mMultipleHourClickListener.onDeleteMultipleHourClickListener(holder.itemView,
                        holder.getAdapterPosition(), "_", ticketType);
            }
        });


        // Availability is read from the time list here, not from mCount; the fade plays on every
        // bind that passes, including rebinds while scrolling.
        if (animate && Integer.valueOf(data.getTimes().get(position).getAvailable_tickets()) > 0 && holder.canSellTickets) {
            animateCell(holder);
        }
    }

    /**
     * Briefly fades the item's background to highlight it
     * @param holder item view
     */
    public void animateCell(MultipleHoursViewHolder holder) {
        // ObjectAnimator calls setBackgroundColor on the inner container, and ArgbEvaluator blends
        // the packed colors white to primary_light to white over 300 ms after a 150 ms delay.
        ObjectAnimator colorFade = ObjectAnimator.ofObject(holder.llInsideContainer, "backgroundColor", new ArgbEvaluator(), context.getResources().getColor(R.color.app_white), context.getResources().getColor(R.color.primary_light), context.getResources().getColor(R.color.app_white));
        colorFade.setStartDelay(150);
        colorFade.setDuration(300);
        colorFade.start();
    }

    /**
     * Shows the original price struck through in the cell item,
     * or hides it when there is no original price
     * @param holder  base class for all RecyclerView view holders
     * @param dateItem includes the time of each available dates
     * @param position index of the time in the date item
     */
    private void reducedDateTime(MultipleHoursViewHolder holder, DateItem dateItem, int position) {
        // ExpensivePrice that is null, the literal "null", empty, or parses to zero (for example
        // "0.00") hides the view. A value like "25" shows "$25" struck through. Text that does not
        // parse as a number throws NumberFormatException from parseDouble to onBindViewHolder.
        if (dateItem.getTimes().get(position).getExpensivePrice() == null || dateItem.getTimes().get(position).getExpensivePrice().equals("null")) {
            holder.tvReducedPrice.setVisibility(View.GONE);
        } else {
            if (dateItem.getTimes().get(position).getExpensivePrice().equals("") || Double.parseDouble(dateItem.getTimes().get(position).getExpensivePrice()) == 0) {
                holder.tvReducedPrice.setVisibility(View.GONE);
            } else {
                holder.tvReducedPrice.setVisibility(View.VISIBLE);
                holder.tvReducedPrice.setText("$"+dateItem.getTimes().get(position).getExpensivePrice());
                // Takes the subtitle's current paint flags and adds the strike-through flag.
                holder.tvReducedPrice.setPaintFlags(holder.tvDataSubtitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes only from the time list; mCount is never used for sizing.
        return data.getTimes().size();
    }

    class MultipleHoursViewHolder extends RecyclerView.ViewHolder {
        TextView tvHour;
        TextView tvEndHour;
        TextView tvDataTitle;
        TextView tvDataSubtitle;
        boolean canSellTickets;
        TextView tvTickets;
        TextView tvReducedPrice;
        LinearLayout llTimes;
        LinearLayout llDataContainer;
        LinearLayout llMainContainer;
        TextView tvLive;
        private LinearLayout llInsideContainer;
        private RelativeLayout rlEverythingContainer;
        private RelativeLayout rlContentMultipleTime;
        private ImageView ivDelete;
        private boolean isOld;
        CardView cvTimes;
        ColorStateList titleColors;
        ColorStateList subtitleColors;
        ColorStateList reducedPriceColors;

        /**
         * Looks up all row views once; the two layouts share ids, so isOld decides only the type
         * used for card_multitime_time.
         */
        MultipleHoursViewHolder(View itemView, boolean isOld) {
            super(itemView);

            rlEverythingContainer = itemView.findViewById(R.id.rl_multihour_container);
            this.isOld = isOld;
            tvHour = itemView.findViewById(R.id.tvHour);
            tvLive = itemView.findViewById(R.id.tvLive);
            if (isOld) {
                llTimes = itemView.findViewById(R.id.card_multitime_time); //used for view_multipletime_item_old only
            } else {
                cvTimes = itemView.findViewById(R.id.card_multitime_time); //used for view_multipletime_item only
            }
            tvEndHour = itemView.findViewById(R.id.tvEndHour);
            llDataContainer = itemView.findViewById(R.id.rlDataContainer);
            tvDataTitle = itemView.findViewById(R.id.tvDataTitle);
            llInsideContainer = itemView.findViewById(R.id.ll_inside_container);

            rlContentMultipleTime = itemView.findViewById(R.id.ll_content_multipletime);
            tvTickets = itemView.findViewById(R.id.tv_tickets);
            llMainContainer = itemView.findViewById(R.id.ll_main_container);
            tvReducedPrice = itemView.findViewById(R.id.tv_final_price);
            tvDataSubtitle = itemView.findViewById(R.id.tv_expensive_price);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            // Captures the layout's original text colors before any bind greys them, so
            // onBindViewHolder can restore them on a recycled holder.
            titleColors = tvDataTitle.getTextColors();
            subtitleColors = tvDataSubtitle.getTextColors();
            reducedPriceColors = tvReducedPrice.getTextColors();

            canSellTickets = true;



        }
    }

    public void setMultipleHourClickListener(OnMultipleHourClickListener listener) {
        // Has to be called before any row or delete tap, since both click handlers call this
        // listener directly.
        this.mMultipleHourClickListener = listener;
    }


    public void showToast(CharSequence text, int duration) {
        // The duration is used only when the Toast is first created; later calls change the text
        // and show it again but keep that first duration.
        if (toast == null) {
            toast = Toast.makeText(this.context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
