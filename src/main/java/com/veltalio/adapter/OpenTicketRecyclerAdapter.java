/*
 * Binds each coupon of an event to a row that shows its expiry date, price, an optional
 * struck-through higher price and the selected quantity, and decides whether the row can be
 * bought. The coupons come from the event model, and the parallel mCount list, read at the same
 * position, supplies quantity and availability. A row is sellable when its count reports stock and
 * the purchase-time check has passed; other rows are greyed out. Taps on the row and on its delete
 * area go to the listener set through setMultipleHourClickListener, along with the adapter
 * position, the sellable flag and the ticket type.
 */
package com.veltalio.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.listener.OnMultipleHourClickListener;
import com.veltalio.model.CouponBean;
import com.veltalio.model.EventModel;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OpenTicketRecyclerAdapter extends RecyclerView.Adapter<OpenTicketRecyclerAdapter.MultipleHoursViewHolder> {

    private Context context;
    private EventModel eventDetail;
    private int ticketCounter;
    private OnMultipleHourClickListener mMultipleHourClickListener;
    /**
     * This flag is never reset inside the adapter, so once any bound row passes the time check,
     * every row bound later treats the check as passed too.
     */
    private boolean onTimeToBuy = false; // boolean to check if there is at least one time to sell tickets
    /**
     * Holds the selection state per coupon and is indexed like eventDetail.couponsList, so it must
     * hold at least as many entries as that list.
     */
    private ArrayList<CouponBean> mCount;
    /**
     * When true, a sellable row with nothing selected flashes its background once when it is
     * bound.
     */
    private boolean animate;
    /**
     * This value is passed unchanged to every listener callback.
     */
    private int ticketType;

    public OpenTicketRecyclerAdapter(EventModel eventDetail, int ticketCounter, ArrayList<CouponBean> mCount, Context context, boolean animate, int ticketType) {
        this.context = context;
        this.eventDetail = eventDetail;
        this.ticketCounter = ticketCounter;
        this.mCount = mCount;
        this.animate = animate;
        this.ticketType = ticketType;
    }


    @Override
    public MultipleHoursViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_multipletime_item_open, parent, false);
        return new MultipleHoursViewHolder(view);
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(final MultipleHoursViewHolder holder, final int position) {

        // Holders are recycled, so the flag starts true on each bind before the availability check
        // below may clear it.
        holder.canSellTickets = true;

        if (eventDetail.couponsList.size() > 0) {
            final SimpleDateFormat sdfddMMMyyyy = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            // Parses the coupon's validUntil with a 12-hour hour field and no AM/PM marker. If
            // parsing fails, the date label is set to empty text.
            final SimpleDateFormat sdfyyyyMMddhhmmss = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String expireDate = "";

            try {
                expireDate = sdfddMMMyyyy.format(sdfyyyyMMddhhmmss.parse(eventDetail.couponsList.get(position).getValidUntil()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.tvOpenDate.setText(expireDate);
        }
        // This is the default price text; it is rewritten below only when the coupon has a
        // selected quantity.
        holder.tvDataSubtitle.setText("$ " + eventDetail.couponsList.get(position).getPrice());
        holder.tvDataTitle.setText(eventDetail.couponsList.get(position).getTitle());


        // Puts a 30-pixel bottom margin under the title, applied again on every bind.
        final LinearLayout.LayoutParams lpTitle = (LinearLayout.LayoutParams) holder.tvDataTitle.getLayoutParams();
        lpTitle.setMargins(0, 0, 0, 30);
        holder.tvDataTitle.setLayoutParams(lpTitle);

        reducedDateTime(holder, eventDetail.couponsList.get(position));

        // With at least one coupon selected, the delete area is shown, the struck-through price is
        // hidden again even if reducedDateTime has just shown it, and a quantity prefix such as "2
        // x " is written.
        if (mCount.get(position).getQuantityCoupons() > 0) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.tvReducedPrice.setVisibility(View.GONE);
            holder.tvTickets.setText(mCount.get(position).getQuantityCoupons() + " x ");
            // Price strings exactly "0.00", "0" or ".0" show the free label. Any other string,
            // including "0.0", keeps the dollar text.
            if (!eventDetail.couponsList.get(position).getPrice().equals("0.00")) {
                if (!eventDetail.couponsList.get(position).getPrice().equals("0"))
                    if (!eventDetail.couponsList.get(position).getPrice().equals(".0")) {
                        holder.tvDataSubtitle.setText("$ " + eventDetail.couponsList.get(position).getPrice());
                    } else
                        holder.tvDataSubtitle.setText(R.string.free_money);
                else
                    holder.tvDataSubtitle.setText(R.string.free_money);
            } else
                holder.tvDataSubtitle.setText(R.string.free_money);
        }


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormatymdhms12h = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
        Date eventEndDate = null;
        Date rightNow = new Date();
        try {
            // Parses validUntil a second time, after DateTimeUtils.getFullDateFromUTC has
            // converted it, and this format expects an AM/PM marker.
            eventEndDate = dateFormatymdhms12h.parse(DateTimeUtils.getFullDateFromUTC(eventDetail.couponsList.get(position).getValidUntil()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int purchaseTimeThreshold = Integer.parseInt(eventDetail.PurchaseTimeThreshold);
        // Both instants are cut to whole minutes since the epoch so they can be compared with the
        // threshold, which is treated as minutes.
        long fullS = TimeUnit.MILLISECONDS.toMinutes(eventEndDate.getTime());
        long nowS = TimeUnit.MILLISECONDS.toMinutes(rightNow.getTime());

        // Buying is allowed until the threshold window before the end, and again after the end.
        // Example: with the end at minute 1000 and a threshold of 60, now at 900 passes because
        // 940 > 900, now at 950 fails both tests, and now at 1010 passes because 1010 > 1000. A
        // pass also marks the shared event model as having on-time coupons.
        if ((fullS - purchaseTimeThreshold) > nowS || nowS > fullS) {
            onTimeToBuy = true;
            eventDetail.setHasOnTimeCoupons(true);
        }

        // available is a numeric string. A value of zero or less, or a failed time check, sends
        // the row to the disabled branch.
        if (Integer.parseInt(mCount.get(position).getAvailable()) > 0 && onTimeToBuy) {
            holder.canSellTickets = true;
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The position is read with getAdapterPosition when the click happens, not
                    // captured at bind time.
                    mMultipleHourClickListener.onDeleteMultipleHourClickListener(holder.itemView, holder.getAdapterPosition(), "_", ticketType);

                }
            });

            // The row flashes only when animation is enabled and none of this coupon is selected
            // yet.
            if (animate && mCount.get(position).getQuantityCoupons() == 0 && holder.canSellTickets) {
                animateCell(holder);
            }

        } else {
            // Disabled rows get grey text and a white background, and canSellTickets is cleared so
            // the row click below reports them as unsellable.
            holder.tvDataTitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
            holder.tvDataSubtitle.setTextColor(context.getResources().getColor(R.color.disabled_cell));
            holder.tvReducedPrice.setTextColor(context.getResources().getColor(R.color.disabled_cell));

            holder.itemView.setBackgroundResource(R.color.app_white);
            holder.canSellTickets = false;
        }


        holder.llInsideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Sellable and unsellable rows both fire this; the listener receives
                // canSellTickets and acts on it.
                mMultipleHourClickListener.onMultipleHourClickListener(holder.llInsideContainer, holder.getAdapterPosition(), "_", holder.canSellTickets, ticketType);
            }
        });

    }

    /**
     * Fades llDataContainer's background from white to primary_light and back over 300 ms after a
     * 150 ms delay. When the animation ends, the background is replaced with the white_border
     * drawable.
     */
    public void animateCell(final MultipleHoursViewHolder holder) {
        ObjectAnimator colorFade = ObjectAnimator.ofObject(holder.llDataContainer, "backgroundColor", new ArgbEvaluator(),
                context.getResources().getColor(R.color.app_white), context.getResources().getColor(R.color.primary_light), context.getResources().getColor(R.color.app_white));

        colorFade.setStartDelay(150);
        colorFade.setDuration(300);
        colorFade.start();

        colorFade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                holder.llDataContainer.setBackground(context.getResources().getDrawable(R.drawable.white_border));
            }
        });
    }


    /**
     * Shows the coupon's higher price struck through when it is a nonzero number. A null value,
     * the text "null", an empty string or a value that parses to zero, such as "0.00", hides it.
     */
    private void reducedDateTime(MultipleHoursViewHolder holder, CouponBean coupon) {
        if (coupon.getExpensivePrice() == null || coupon.getExpensivePrice().equals("null")) {
            holder.tvReducedPrice.setVisibility(View.GONE);
        } else {
            if (coupon.getExpensivePrice().equals("") || Double.parseDouble(coupon.getExpensivePrice()) == 0) {
                holder.tvReducedPrice.setVisibility(View.GONE);
            } else {
                holder.tvReducedPrice.setVisibility(View.VISIBLE);
                holder.tvReducedPrice.setText("$" + coupon.getExpensivePrice());
                // The paint flags are taken from tvDataSubtitle with strike-through added, so this
                // view gets the subtitle's flags plus the line.
                holder.tvReducedPrice.setPaintFlags(holder.tvDataSubtitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

    }

    /**
     * The row count follows the coupon list only; mCount is not consulted.
     */
    @Override
    public int getItemCount() {
        return eventDetail.couponsList.size();
    }




    /**
     * This must be set before rows are tapped, because both click handlers call it directly.
     */
    public void setMultipleHourClickListener(OnMultipleHourClickListener mMultipleHourClickListener) {
        this.mMultipleHourClickListener = mMultipleHourClickListener;
    }


    class MultipleHoursViewHolder extends RecyclerView.ViewHolder {


        RelativeLayout rlEverythingContainer;
        LinearLayout llHourContainer;
        TextView tvOpenDate;
        LinearLayout llInsideContainer;
        LinearLayout llDataContainer;
        TextView tvDataTitle;
        RelativeLayout rlContentMultipleTime;
        TextView tvLive;
        TextView tvTickets;
        View vGreenDot;
        TextView tvReducedPrice;
        TextView tvDataSubtitle;
        RelativeLayout ivDelete;
        /**
         * Records whether the bound coupon can be bought. It is recomputed on each bind and read
         * by the row click handler.
         */
        boolean canSellTickets;

        MultipleHoursViewHolder(View itemView) {
            super(itemView);

            rlEverythingContainer = (RelativeLayout) itemView.findViewById(R.id.rl_multihour_container);
            llHourContainer = (LinearLayout) itemView.findViewById(R.id.rlHourContainer);
            tvOpenDate = (TextView) itemView.findViewById(R.id.tv_open_date);
            llInsideContainer = (LinearLayout) itemView.findViewById(R.id.ll_inside_container);
            llDataContainer = (LinearLayout) itemView.findViewById(R.id.rlDataContainer);
            tvDataTitle = (TextView) itemView.findViewById(R.id.tvDataTitle);
            rlContentMultipleTime = (RelativeLayout) itemView.findViewById(R.id.ll_content_multipletime);
            tvTickets = (TextView) itemView.findViewById(R.id.tv_tickets);
            tvReducedPrice = (TextView) itemView.findViewById(R.id.tv_final_price);
            tvDataSubtitle = (TextView) itemView.findViewById(R.id.tv_expensive_price);
            ivDelete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
            vGreenDot = itemView.findViewById(R.id.green_dot);

            canSellTickets = true;

        }

    }

}
