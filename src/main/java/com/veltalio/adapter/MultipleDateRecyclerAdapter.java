/*
 * Renders a list of DateItem entries as tappable RecyclerView rows, drawing the row at the
 * selected index with its own layout and every other row with the normal one. setList swaps in new
 * data and setSelected moves the highlight, and both call notifyDataSetChanged so getItemViewType
 * recomputes the view types. Each bind parses the item's date string into a month-day title and a
 * today/tomorrow/weekday subtitle, and sizes the row container. It also wires a click that logs an
 * analytics event and then passes the item and position to the listener.
 */
package com.veltalio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.veltalio.adapter.ActivityViewHolders.MultipleDateSelectedViewHolder;
import com.veltalio.adapter.ActivityViewHolders.MultipleDateViewHolder;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.DateItem;
import com.veltalio.model.EventModel;
import com.veltalio.model.MultipleDateData;
import com.veltalio.model.listeners.OnMultipledateClickListener;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utils.DateUtils;
import com.veltalio.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MultipleDateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants: getItemViewType returns VIEW_SELECTED only for the position equal to
     * itemSelected, and onCreateViewHolder picks the layout from them.
     */
    private static final int VIEW_NORMAL=0;
    private static final int VIEW_SELECTED=1;

    /**
     * Index of the highlighted row; it defaults to 0, so the first date appears selected until
     * setSelected changes it.
     */
    private int itemSelected=0;
    /**
     * Width and height for every row container, read in setContainer as sizes[0] and sizes[1].
     */
    private int[] sizes;
    private Context mContext;
    private MultipleDateData mList=new MultipleDateData();
    private int leftMargin=0;
    /**
     * Public and read by both click handlers through getEventId(), so it has to be assigned before
     * any date is tapped.
     */
    public EventModel eventID;
    private OnMultipledateClickListener onMultipledateClickListener;
    /**
     * When true, setContainer drops the first row's left indent.
     */
    private boolean isOpenTicket;

    public MultipleDateRecyclerAdapter(Context context, OnMultipledateClickListener onMultipledateClickListener) {
        mContext = context;
        sizes=UIUtils.getMultipleDateSize();
        // first item is indented by a fifth of the screen width
        leftMargin=PostaPlanApplication.getSizes(PostaPlanApplication.getAppContext())[0];
        // Integer division, so a value of 1080 gives 216 and 1079 gives 215.
        leftMargin=leftMargin/5;
        this.onMultipledateClickListener=onMultipledateClickListener;
        this.eventID = eventID;
    }

    /**
     * Capitalises the first character and lowercases the rest, so "tOMORROW" becomes "Tomorrow";
     * null or empty input yields "", so a failed date parse shows blank text.
     */
    private static String ucFirst(String str) {
        if (str == null || str.isEmpty()){
            return "";
        }
        return Character.toUpperCase(str.charAt(0)) + (str.substring(1, str.length()).toLowerCase());
    }

    /**
     * The list is held by reference and a full refresh is requested; itemSelected is not reset, so
     * an index past the new list's end matches no row.
     */
    public void setList(MultipleDateData list, boolean isOpenTicket){
        mList=list;
        this.isOpenTicket=isOpenTicket;
        notifyDataSetChanged();
    }

    public int getSelected(){
        return itemSelected;
    }

    /**
     * An index at or past the end falls back to 0. A null or empty list leaves the selection
     * unchanged and skips the refresh, and a negative index is stored as given, so no row matches
     * it.
     */
    public void setSelected(int positionSelected){
        if(mList!=null && mList.size()>0){
            if(mList.size()>positionSelected)
                itemSelected=positionSelected;
            else itemSelected=0;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==itemSelected)
            return VIEW_SELECTED;
        return VIEW_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int mode) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // mode is the value from getItemViewType, so only these two cases occur.
        switch (mode){
            case VIEW_SELECTED:
                view = inflater.inflate(R.layout.item_multipledate_selected, parent, false);
                viewHolder = new MultipleDateSelectedViewHolder(view);
                break;
            case VIEW_NORMAL:
                view = inflater.inflate(R.layout.item_multipledate, parent, false);
                viewHolder = new MultipleDateViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DateItem dateItem = mList.get(position);
        // The holder's own type, not the current itemSelected, decides the cast, so the cast
        // always matches the class built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case VIEW_SELECTED:
                setSelectedView((MultipleDateSelectedViewHolder) holder, dateItem, position);
                break;
            case VIEW_NORMAL:
                setNormalView((MultipleDateViewHolder) holder, dateItem, position);
                break;
        }
    }

    /**
     * Parses the stored "yyyy-MM-dd HH:mm:ss" text and reformats it as abbreviated month and day,
     * in the locale built from the lang and lang_country resources; on a parse error it returns
     * "".
     */
    private String getDateTitle(String oriDate){
        SimpleDateFormat formatter1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mContext.getString(R.string.lang), mContext.getString(R.string.lang_country)));
        SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd", new Locale(mContext.getString(R.string.lang), mContext.getString(R.string.lang_country)));
        Date date=null;
        String lastDateFinal="";
        try {
            date = formatter1.parse(oriDate);
            lastDateFinal= formatter2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDateFinal;
    }

    /**
     * Returns the localised today label, otherwise the tomorrow label when
     * DateUtils.isWithinDaysFuture(date, 1) holds, otherwise the abbreviated weekday; the today
     * check runs first, so it takes precedence. An unparseable string leaves date null and returns
     * "".
     */
    private String getSubtitle(String oriDate){
        SimpleDateFormat formatter1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mContext.getString(R.string.lang), mContext.getString(R.string.lang_country)));
        SimpleDateFormat formatter2 = new SimpleDateFormat("EEE", new Locale(mContext.getString(R.string.lang), mContext.getString(R.string.lang_country)));
        Date date = null;
        String lastDateFinal="";
        try {
            date = formatter1.parse(oriDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(date!=null){
            if(DateUtils.isToday(date)){
                lastDateFinal+=mContext.getResources().getString(R.string.label_today);
            }else if(DateUtils.isWithinDaysFuture(date, 1)){
                lastDateFinal+=mContext.getResources().getString(R.string.label_tomorrow);
            }else {
                try {
                    lastDateFinal+=formatter2.format(date);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return lastDateFinal;
    }

    private void setContainer(RelativeLayout mainView, int position){
        // Params are rebuilt on every bind because holders are recycled; reusing them would let
        // the first row's indent stick to whichever row later reuses that view. Every row gets a
        // 9-pixel right margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizes[0],sizes[1]);
        if(position==0){
            // For open tickets the first item is not indented; leftMargin itself is kept for
            // later binds.
            int margin=leftMargin;
            if(isOpenTicket)
                margin=0;
            params.setMargins(margin,0,9,0);
        }else {
            params.setMargins(0,0,9,0);
        }
        mainView.setLayoutParams(params);
    }

    public void setNormalView(MultipleDateViewHolder holder, final DateItem dateItem, final int position) {
        setContainer(holder.mainContainer, position);

        // The anonymous listener captures this bind's item and position, and each rebind replaces
        // it, so it stays current after setList or setSelected refresh the list.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before the listener runs; the click does not
                // change itemSelected, which changes only through setSelected.
                registerPixelDateSelected(eventID.getEventId());
                onMultipledateClickListener.OnMultipledateClickListener(dateItem, position);
            }
        });
        holder.tvDate.setText(ucFirst(getDateTitle(dateItem.getDate())));
        holder.tvDay.setText(ucFirst(getSubtitle(dateItem.getDate())));
    }

    private void setSelectedView(MultipleDateSelectedViewHolder holder, final DateItem dateItem, final int position) {
        setContainer(holder.mainContainer, position);
        // Same click handling as the normal row.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerPixelDateSelected(eventID.getEventId());
                onMultipledateClickListener.OnMultipledateClickListener(dateItem, position);
            }
        });
        holder.tvDate.setText(ucFirst(getDateTitle(dateItem.getDate())));
        holder.tvDay.setText(ucFirst(getSubtitle(dateItem.getDate())));
    }

    /**
     * Sends a "Day Selection" analytics event carrying the stored user ID and the event ID as
     * strings.
     */
    private void registerPixelDateSelected(int eventId){
        Bundle params = new Bundle();
        params.putString("user ID", PostaPlanPreferences.getUserId(mContext));
        params.putString("event ID", Integer.toString(eventId));
        PostaPlanApplication.getAppEventLogger().logEvent("Day Selection", params);
    }
}
