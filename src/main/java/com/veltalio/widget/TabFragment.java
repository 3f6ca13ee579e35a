/*
 * Shows a bottom bar of four tab images with a sliding indicator line, and opens the activity for
 * a tapped tab unless that tab is already marked selected. onCreateView builds the bar, sizes the
 * line, caches one launch intent per tab and stamps the creation time; activateTab then records
 * the host activity and which tab is selected. Each tap is routed by how long ago the view was
 * created: within the hour limit the cached intents get a reorder-to-front flag, and after it they
 * are started without that change. The line's position lives in static fields, so every instance
 * shares it, and onStart slides the line back to it.
 */
package com.veltalio.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltalio.main.BaseActivity;
import com.veltalio.postaplan.ActivityActivity;
import com.veltalio.postaplan.MustLoginNoticeActivity;
import com.veltalio.postaplan.NewActivityActivity;
import com.veltalio.postaplan.PlanActivity;
import com.veltalio.postaplan.ProfileActivity;
import com.veltalio.postaplan.R;
import com.veltalio.postaplan.TicketsActivity;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>Fragment con los 4 tiles principales de la app</p>
 * <p>funciones implementadas</p>
 * -Las imagenes con sus respectivos intent para las activities
 *  -Una linea que se mueve usando Animaciones para que se muestre el tile principal donde esta el usuario
 *  -Se compara el tiempo transcurrido desde la creacion del fragment para decidir como abrir las activities
 */

public class TabFragment extends Fragment implements View.OnClickListener {
    private TabViewHolder mTabViewHolder;
    private BaseActivity mBaseFragmentActivity;
    private View topSelect;
    /**
     * Index the line slides from; it is static like POSITION_TAB, so each new instance starts its
     * slide from where the previous one left the line.
     */
    private static int mCurSelectTabIndex = 2;
    /**
     * Target for the next onStart slide; it is set by activateTab and by every tap on a tab, even
     * a tap that launches nothing.
     */
    private static int POSITION_TAB = 2;//Position de Tickets es la default
    /**
     * Compared against whole elapsed hours, so taps switch behaviour only after three full hours.
     */
    private static int LIMIT_HOUR = 2;  //Hours Limit Custom

    //Intents usados para el cambio de tabs
    private Intent planActivity;
    private Intent profileActivity;
    private Intent ticketsActivity;
    private Intent activityActivity;
    /**
     * Set once in onCreateView and never reset, so the limit counts from view creation, not from
     * the last tap.
     */
    private Date startDate;


    @Override
    public View onCreateView(LayoutInflater minflater, ViewGroup container, Bundle savedInstanceState) {
        // Enabled before inflation so vector drawables referenced by the layout can load through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = minflater.inflate(R.layout.tab_layout, container, false);
        topSelect = view.findViewById(R.id.tab_top_select);
        // The holder is given the bottom_ll view itself, not the whole layout.
        mTabViewHolder = new TabViewHolder(view.findViewById(R.id.bottom_ll), this);
        // topSelect must be found before this sizes it; IntentsTabs needs the attached activity,
        // which is available here.
        setBottomLine();
        IntentsTabs();
        startDate=Calendar.getInstance().getTime();//Getting the current System time to Start comparing events
        return view;
    }

    private void setBottomLine() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int Device_Width = displaymetrics.widthPixels;
        int Device_Height = displaymetrics.heightPixels;
        RelativeLayout.LayoutParams lp;
        // The line is a third of the screen wide, 15 pixels tall on screens over 1900 pixels high
        // and 10 otherwise; a 1080 by 2160 screen gives 360 by 15.
        if (Device_Height > 1900) {
            lp = new RelativeLayout.LayoutParams(Device_Width / 3, 15);
        } else if (Device_Height > 1200) {
            lp = new RelativeLayout.LayoutParams(Device_Width / 3, 10);
        } else {
            lp = new RelativeLayout.LayoutParams(Device_Width / 3, 10);
        }
        // These fresh params replace any set in the layout XML, including RelativeLayout rules.
        topSelect.setLayoutParams(lp);
    }

    public void moveTopSelect(int selectIndex) {
        // Slides from the centre of the current child to the centre of the target, each shifted by
        // half the line's width so the line sits centred. Example: a current child at left 540
        // with width 270 and a 360-wide line gives 495; a target at left 0 gives -45.
        int startX = mTabViewHolder.mBottomLl.getChildAt(mCurSelectTabIndex).getLeft() + mTabViewHolder.mBottomLl.getChildAt(mCurSelectTabIndex).getWidth() / 2;
        int cIndex = startX - topSelect.getWidth() / 2;
        // selectIndex must be a valid child index of the bar, because getChildAt returns null
        // outside that range.
        int endX = mTabViewHolder.mBottomLl.getChildAt(selectIndex).getLeft() + mTabViewHolder.mBottomLl.getChildAt(selectIndex).getWidth() / 2;
        int eIndex = endX - topSelect.getWidth() / 2;
        TranslateAnimation ta = new TranslateAnimation(cIndex, eIndex, 0, 0);
        ta.setDuration(15);
        // fillAfter keeps the line at the end offset; its layout position never changes, so both
        // offsets are measured from that position.
        ta.setFillAfter(true);
        topSelect.bringToFront();
        topSelect.startAnimation(ta);
        Utility.showLog("" + selectIndex);
        // Both statics are updated so the next slide and the next onStart begin here.
        mCurSelectTabIndex = selectIndex;
        POSITION_TAB = selectIndex;
    }


    /**
     * @param context baseFragment object take here
     * @param tabId   which tab we have selected do here
     */
    public void activateTab(BaseActivity context, TAB_FRAGMENT tabId) {
        // Kept for launching; until activateTab is called, taps fall back to fresh intents started
        // from this fragment.
        mBaseFragmentActivity = context;
        // All four are cleared first so only the matched tab ends up selected; TAB_NONE matches no
        // case, which leaves none selected and POSITION_TAB unchanged.
        mTabViewHolder.mTabHomeIb.setSelected(false);
        mTabViewHolder.mTabListIb.setSelected(false);
        mTabViewHolder.mTabProfileIb.setSelected(false);
        mTabViewHolder.mTabTicketsIb.setSelected(false);
        switch (tabId) {
            case TAB_HOME:
                POSITION_TAB = 0;
                mTabViewHolder.mTabHomeIb.setSelected(true);
                break;

            case TAB_LIST:
                POSITION_TAB = 1;
                mTabViewHolder.mTabListIb.setSelected(true);
                break;

            case TAB_TICKETS:
                POSITION_TAB = 2;
                mTabViewHolder.mTabTicketsIb.setSelected(true);
                break;

            case TAB_PROFILE:
                POSITION_TAB = 3;
                mTabViewHolder.mTabProfileIb.setSelected(true);
                break;
        }
    }


    /**
     * Listener de los tiles de la parte inferior del layout
     */
    @Override
    public void onClick(View v) {
        getCurrentDate();
        // Within the limit, activities are brought forward; past it, every later tap takes the
        // second path, because startDate never advances.
        if (!getDiferenceHours(startDate, getCurrentDate())) {
            activitiesInTime(v);
        } else {
            NewactivitiesInTime(v);
        }

    }

    /*Cada vez que se presenta el Activity haze un post en 5 milisegundos para moverse a la ultima posicion donde estaba la linea*/
    @Override
    public void onStart() {
        // Posted rather than run directly, because child positions and widths read 0 before the
        // bar is laid out; it slides from mCurSelectTabIndex to POSITION_TAB.
        topSelect.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveTopSelect(POSITION_TAB);
            }
        }, 5);
        super.onStart();
    }
    /*Returns a Date with Calendar instance to get the Real World Time*/
    public Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /*Activities Launch with FLAG_ACTIVITY_REORDER_TO_FRONT while the hours elapsed are not bigger than LIMIT_HOUR*/

    private void activitiesInTime(View v) {
        // POSITION_TAB is set before the selection check, so tapping the current tab still records
        // it. setFlags replaces every flag on the cached intent with
        // FLAG_ACTIVITY_REORDER_TO_FRONT, and that change stays on the intent for later taps.
        switch (v.getId()) {
            case R.id.tab_home_ib:
                POSITION_TAB = 0;
                if (!mTabViewHolder.mTabHomeIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        planActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); //Seting new Intent settings to bring the existing Activity to the front
                        mBaseFragmentActivity.startActivity(planActivity);
                    } else {
                        // The fallback builds a fresh intent each time, so flag changes made to
                        // the cached intents never reach it.
                        startActivity(PlanActivity.getIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                }
                break;

            case R.id.tab_list_ib:
                POSITION_TAB = 1;
                if (!mTabViewHolder.mTabListIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        activityActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mBaseFragmentActivity.startActivity(activityActivity);
                    } else {
                        startActivity(NewActivityActivity.getIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }

                }
                break;

            case R.id.tab_profile_ib:
                POSITION_TAB = 3;
                if (!mTabViewHolder.mTabProfileIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        profileActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mBaseFragmentActivity.startActivity(profileActivity);
                    } else {
                        // Only this fallback adds the mComingFrom extra; the cached profile intent
                        // built in IntentsTabs has none.
                        startActivity(ProfileActivity.getIntent(getActivity()).putExtra("mComingFrom", AppConstant.SHOW_PERSONAL_PROFILE).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                }
                break;

            case R.id.tab_tickets_ib:
                POSITION_TAB = 2;
                if (!mTabViewHolder.mTabTicketsIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        ticketsActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mBaseFragmentActivity.startActivity(ticketsActivity);
                    } else {
                        startActivity(TicketsActivity.getIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                }
                break;
        }
    }

    /*Activities Launch with FLAG_ACTIVITY_NEW_TASK if the hours elapsed are BIGGER than LIMIT_HOUR*/

    private void NewactivitiesInTime(View v) {
        // The cached intents are started with whatever flags they already carry, so one used
        // earlier within the limit keeps FLAG_ACTIVITY_REORDER_TO_FRONT; only the fresh fallback
        // intents get FLAG_ACTIVITY_NEW_TASK.
        switch (v.getId()) {
            case R.id.tab_home_ib:
                POSITION_TAB = 0;
                if (!mTabViewHolder.mTabHomeIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        mBaseFragmentActivity.startActivity(planActivity);
                    } else {
                        startActivity(PlanActivity.getIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                }
                break;

            case R.id.tab_list_ib:
                POSITION_TAB = 1;
                if (!mTabViewHolder.mTabListIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        mBaseFragmentActivity.startActivity(activityActivity);
                    } else {
                        startActivity(NewActivityActivity.getIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                }
                break;

            case R.id.tab_profile_ib:
                POSITION_TAB = 3;
                if (!mTabViewHolder.mTabProfileIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        mBaseFragmentActivity.startActivity(profileActivity);
                    } else {
                        startActivity(ProfileActivity.getIntent(getActivity()).putExtra("mComingFrom", AppConstant.SHOW_PERSONAL_PROFILE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                break;

            case R.id.tab_tickets_ib:
                POSITION_TAB = 2;
                if (!mTabViewHolder.mTabTicketsIb.isSelected()) {
                    if (mBaseFragmentActivity != null) {
                        mBaseFragmentActivity.startActivity(ticketsActivity);
                    } else {
                        startActivity(TicketsActivity.getIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                break;
        }
    }

    /*Method to check if more than LIMIT_HOUR hours passed between 2 different events*/

    public boolean getDiferenceHours(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        // Long division drops the remainder: 2 h 59 min is 10,740,000 ms, which gives 2 and is not
        // over the limit, while exactly 3 h gives 3 and returns true. A clock set back makes the
        // difference negative, so the result stays false.
        long elapsedHours = different / hoursInMilli;
        return elapsedHours > LIMIT_HOUR;
    }

    //Intents base de cada tab
    private void IntentsTabs() {
        // Built once per view creation, and the launch methods set flags on these same objects;
        // the login check for the list tab also happens only here, so logging in or out takes
        // effect only when the view is recreated.
        planActivity = PlanActivity.getIntent(getActivity());
        profileActivity = ProfileActivity.getIntent(getActivity());
        ticketsActivity = TicketsActivity.getIntent(getActivity());
        // A guest's activity tab is the must-log-in notice, with the activity tab marked.
        activityActivity = PostaPlanPreferences.getLoginSessionKey(getActivity()).equals("")
                ? new Intent(getActivity(), MustLoginNoticeActivity.class).putExtra("SELECTED_TAB", TAB_FRAGMENT.TAB_LIST.name())
                : ActivityActivity.getIntent(getActivity());
    }


    /*Checks whether a running task has a base activity from the package of mustLogin*/

    public boolean isRunning(Context ctx, Context mustLogin) {
        // Only the package name of mustLogin is used, compared without regard to case; the loop
        // stops at the first match, and an empty task list returns false.
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (mustLogin.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }
        return false;
    }

    /**
     * Holds the bar and its four tab images, and sends all of their clicks to the fragment.
     */
    private class TabViewHolder {

        LinearLayout mBottomLl;

        ImageView mTabHomeIb;
        ImageView mTabListIb;
        ImageView mTabProfileIb;
        ImageView mTabTicketsIb;

        TabViewHolder(View v, View.OnClickListener listener) {

            // v already has the id bottom_ll, and a view's findViewById matches the view itself
            // first, so this returns v.
            mBottomLl = (LinearLayout) v.findViewById(R.id.bottom_ll);

            mTabHomeIb = (ImageView) v.findViewById(R.id.tab_home_ib);
            mTabListIb = (ImageView) v.findViewById(R.id.tab_list_ib);
            mTabProfileIb = (ImageView) v.findViewById(R.id.tab_profile_ib);
            mTabTicketsIb = (ImageView) v.findViewById(R.id.tab_tickets_ib);

            // The bar gets the listener too; its clicks reach onClick but match no tab case, so
            // they do nothing.
            mBottomLl.setOnClickListener(listener);

            mTabHomeIb.setOnClickListener(listener);
            mTabListIb.setOnClickListener(listener);
            mTabTicketsIb.setOnClickListener(listener);
            mTabProfileIb.setOnClickListener(listener);
        }
    }

    /**
     * activateTab maps the first four to bar positions 0 to 3, and TAB_NONE selects nothing.
     * TAB_LIST's name is sent as the SELECTED_TAB extra, so renaming it changes that value.
     */
    public enum TAB_FRAGMENT {
        TAB_HOME,
        TAB_LIST,
        TAB_TICKETS,
        TAB_PROFILE,
        TAB_NONE
    }
}
