/*
 * Static helpers for the app's screens: display and tile sizes, dp-to-pixel conversion, network
 * and Facebook token checks, toolbar setup, weekday-dependent tabs, a timestamped cache kept in an
 * AppSessionStore, and a low-priority notification. Most methods stand alone. saveTempCache and
 * isFreshCacheData share the CACHE_ and TIME_ key prefixes, so a freshness check only means
 * something for a tag that was saved earlier with the same tag. getDivisionTabs changes the
 * TabLayout it is given and returns two parallel lists, read by the LABELS and DATA indexes. The
 * size helpers start from the sizes held by PostaPlanApplication.
 */
package com.veltalio.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.postaplan.PlanActivity;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * class UIUtils
 *
 * This class contains general function and util methods
 *
 *
 */
public class UIUtils {
	/**
	 * Indexes into the two-element arrays from getDisplaySize and the size helpers: slot 0 holds
	 * width and slot 1 holds height.
	 */
	public static final int WIDTH = 0;
	public static final int HEIGHT = 1;
	private static final String PRETAG_DATA_CACHE = "CACHE_";
	private static final String PRETAG_TIME_CACHE = "TIME_";
	/**
	 * Cache lifetime in milliseconds: 1000 * 60 * 5 = 300000, which is five minutes.
	 */
	private static final long TIMEOUT_CACHE = 1000 * 60 * 5;
	/**
	 * Measured in whole minutes, because isTimeoutForLoadmore converts the elapsed time to minutes
	 * before comparing.
	 */
	private static final long TIMEOUT_LOADMORE = 1;

	public static final String URL_IMG_DUMMY = "www.dummy-images.example";

	public static int TOP = 0;
	public static int BOTTOM = 1;
	public static int BOTH = 2;
	/**
	 * Positions in the list returned by getDivisionTabs: the labels list is added first and the
	 * data list second.
	 */
	public static int LABELS = 0;
	public static int DATA = 1;

	public static int[] getDisplaySize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		final int SDK_INT = android.os.Build.VERSION.SDK_INT;
		int[] result = new int[2];
		// Display.getSize only exists from API 13. Older devices fall back to the separate
		// getWidth and getHeight calls.
		if (SDK_INT >= 13) {
			Point size = new Point();
			display.getSize(size);
			result[0] = size.x;
			result[1] = size.y;
		} else {
			result[0] = display.getWidth();
			result[1] = display.getHeight();
		}
		return result;
	}

	public static int[] getMultipleDateSize() {
		// Both slots start from the first two entries of the app-wide sizes, but only slot 0 is
		// used below, so both results are derived from that first value.
		int[] localSizes = {PostaPlanApplication.getSizes(PostaPlanApplication.getAppContext())[0], PostaPlanApplication.getSizes(PostaPlanApplication.getAppContext())[1]};
		// The order matters because integer division truncates before each multiply. With a first
		// size of 1080: slot 1 = 1080/5 = 216, then 216/20*19 = 10*19 = 190. Slot 0 = 1080/4 =
		// 270, then 270/10*9 = 243.
		localSizes[1] = localSizes[0] / 5;
		localSizes[0] = localSizes[0] / 4;
		localSizes[1] = localSizes[1] / 20 * 19;
		localSizes[0] = localSizes[0] / 10 * 9;

		return localSizes;
	}

	public static int[] getPicturesSize() {
		int[] localSizes = {PostaPlanApplication.getSizes(PostaPlanApplication.getAppContext())[0], PostaPlanApplication.getSizes(PostaPlanApplication.getAppContext())[1]};
		// Slot 0 keeps the full first size, and slot 1 becomes three quarters of it with
		// truncation. For 1080 that gives 1080/4 = 270, and 270*3 = 810.
		localSizes[1] = (localSizes[0] / 4) * 3;
		return localSizes;
	}

	/**
	 * Return the fields we want to request
	 * @return string
	 */
	public static String getFbFields() {
		String fields = "id,picture,first_name,last_name,email,gender,birthday,location,hometown";
		return fields;
	}

	/**
	 * Validate if FB is logged in
     */
	public static boolean isFbLogged(AccessToken accessToken) {
		// Only checks that a token object exists. An expired token still counts as logged in.
		if (accessToken != null) {
			return true;
		}
		return false;
	}


	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Returns false when there is no active network (null info) and when the active network
		// exists but is not connected.
		if (netInfo == null || !netInfo.isConnected()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Uses the given context's display metrics. The cast truncates, so with a density of 1.5, 3 dp
	 * gives 4.5 and returns 4.
	 */
	public static int convertDip2Pixels(Context context, int dip) {
		// Convert the dps to pixels, based on the display metrics
		int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());

		return pixels;
	}

	public static int dpToPx(int dp) {
		// Unlike convertDip2Pixels, this needs no context and reads the system Resources metrics.
		// The result is also truncated: at density 2.0, 5 dp returns 10.
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		int px = (int) (dp * (displayMetrics.density));
		return px;
	}

	public static void initToolbar(final Toolbar toolbar, BaseActivity act, String title) {

		try {
			// A failed bind is only printed, so toolbar setup below still runs.
			ButterKnife.bind(act);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null toolbar skips all action-bar setup, and the activity keeps its current bar.
		if (toolbar != null) {
			toolbar.setTitleTextColor(act.getResources().getColor(android.R.color.white));
			act.setSupportActionBar(toolbar);
			// getSupportActionBar is only non-null here because setSupportActionBar ran on the
			// line before.
			act.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			act.getSupportActionBar().setHomeButtonEnabled(true);
			//If the title is received then set it in the header or toolbar
			act.getSupportActionBar().setTitle(title);

		}
	}

	public boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		// Returns false at the first denied result. An empty array has nothing to deny and returns
		// true.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@SuppressLint("SwitchIntDef")
	public static List<ArrayList<String>> getDivisionTabs(TabLayout tabLayout) {
		// Existing tabs are cleared first, so calling this again rebuilds the tabs instead of
		// adding four more.
		tabLayout.removeAllTabs();
		ArrayList<String> divsLabel = new ArrayList<>();
		ArrayList<String> divsData = new ArrayList<>();
		List<ArrayList<String>> divs = new ArrayList<>();
		// DAY_OF_WEEK is always one of the seven constants below, so every call fills each list
		// with four entries and adds four tabs. The label list and the tab texts always match,
		// while the data list can differ from them in the second or third slot.
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		switch (day) {
			// On Sunday the second data entry is TOMORROW but its label and tab read WEEK.
			case Calendar.SUNDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEK));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEK));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEKEND));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
			// Monday and Tuesday use identical lists, with WEEK as the second entry in both data
			// and labels.
			case Calendar.MONDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEK));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEK));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEK));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEKEND));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
			case Calendar.TUESDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEK));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEK));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEK));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEKEND));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
			// Wednesday and Thursday use TOMORROW as the second entry in both lists.
			case Calendar.WEDNESDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TOMORROW));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEKEND));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
			case Calendar.THURSDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TOMORROW));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEKEND));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
			// On Friday the third data entry stays WEEKEND while its label and tab use
			// SUNDAYFUNDAY.
			case Calendar.FRIDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.SUNDAYFUNDAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TOMORROW));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.SUNDAYFUNDAY));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
			// On Saturday the third data entry stays WEEKEND while its label and tab use WEEK.
			case Calendar.SATURDAY:
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.WEEKEND));
				divsData.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TODAY));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.TOMORROW));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.WEEK));
				divsLabel.add(PostaPlanApplication.getAppContext().getString(R.string.AFTER));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TODAY));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.TOMORROW));
				tabLayout.addTab(tabLayout.newTab().setText(R.string.WEEK));
				tabLayout.addTab(tabLayout.newTab().setText(PostaPlanApplication.getAppContext().getString(R.string.AFTER)));
				break;
		}
		// Labels go in first and data second, matching the LABELS and DATA index fields.
		divs.add(divsLabel);
		divs.add(divsData);
		return divs;
	}

	public static void saveTempCache(String data, String tag, AppSessionStore appSessionStore) {
		long currentTime = System.currentTimeMillis();
		// The data and its save time are stored under separate keys that share the tag.
		// isFreshCacheData reads only the time key, and the data key is left for callers to read
		// with the prefixed tag.
		appSessionStore.save(PRETAG_DATA_CACHE + tag, data);
		appSessionStore.save(PRETAG_TIME_CACHE + tag, currentTime);
	}

	public static boolean isFreshCacheData(String tag, AppSessionStore appSessionStore) {
		long currentTime = System.currentTimeMillis();
		long savedTimeForData = appSessionStore.restoreLong(PRETAG_TIME_CACHE + tag);
		// The absolute difference means a saved time slightly in the future also counts as fresh.
		// Saved at t, a check at t+299000 ms is fresh and one at t+301000 ms is not.
		long diff = Math.abs(savedTimeForData - currentTime);
		if(diff <= TIMEOUT_CACHE){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param tag
	 * @return true -> ready for request
	 */
	public static boolean isTimeoutForLoadmore(String tag, AppSessionStore appSessionStore) {
		long currentTime = System.currentTimeMillis();
		// Reads a timestamp stored under this fixed key plus the tag. It does not use the TIME_
		// key written by saveTempCache.
		long savedTimeForData = appSessionStore.restoreLong("svd_planhome_loadmore" + tag);
		long diff = currentTime - savedTimeForData;
		// toMinutes truncates, so the result is true only after two whole minutes. 119999 ms is 1
		// minute and returns false, while 120000 ms is 2 minutes and returns true.
		long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);

		return diffMinutes > TIMEOUT_LOADMORE;
	}

	public static String ucFirst(String word) {
		// Null or empty input returns an empty string, not null. Otherwise only the first
		// character changes, so "plan" becomes "Plan" and "pLAN" becomes "PLAN".
		if(word!=null && !word.isEmpty()){
			return Character.toUpperCase(word.charAt(0)) + word.substring(1, word.length());
		}
		return "";

	}

	public static void increaseRateAppCounter(Context context) {
		// Reads, increments, and writes back the stored counter. Each call adds exactly one.
		int visitCounter = PostaPlanPreferences.getRateAppCounter(context);
		visitCounter++;
		PostaPlanPreferences.setRateAppCounter(context, visitCounter);
	}

	@RequiresApi(Build.VERSION_CODES.O)
	public static Notification getMyActivityNotification(Context context) {
		String CHANNEL_ID = "plans";
		// The channel uses low importance. Creating a channel again with the same id leaves the
		// existing one in place, so this runs on every call.
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
				"MyApp",
				NotificationManager.IMPORTANCE_LOW);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		// Tapping the notification opens PlanActivity. Request code 0 and flags 0 mean later calls
		// reuse a matching PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				0, new Intent(context, PlanActivity.class), 0);
		NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);

		mNotificationManager.createNotificationChannel(channel);

		// Built with auto-cancel, no timestamp, secret lock-screen visibility and minimum
		// priority, so it stays as unobtrusive as the system allows.
		Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setContentTitle(context.getString(R.string.plans_team))
				.setContentText(context.getString(R.string.plans_notification_default))
				.setSmallIcon(R.drawable.ic_launcher_notification)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
				.setOngoing(false)
				.setAutoCancel(true)
				.setContentIntent(contentIntent)
				.setShowWhen(false)
				.setVisibility(NotificationCompat.VISIBILITY_SECRET)
				.setPriority(Notification.PRIORITY_MIN)
				.getNotification();
		return notification;
	}
}
