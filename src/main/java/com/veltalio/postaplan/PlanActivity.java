/*
 * Runs the home plan screen: a pager of date-period pages, a horizontal category strip above it,
 * and a Google map that can replace the pager to show events near the camera center. Categories
 * first come from a cached or default list in onPostCreate. getCategories then replaces them with
 * the server list, and checkForDataGCMorDeep applies the category carried by a deep link, push
 * extras or the saved preference. Picking a category stores its ID in PostaPlanApplication, and
 * picking a tab sets mDateFilterType; refreshMapEvents re-queries with both while mIsMapSelected
 * is true. Map results come back through onComplete, which plots one marker per location and
 * records it in mHashMapMarker for marker clicks.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.veltalio.adapter.CategoriesRecyclerAdapter;
import com.veltalio.adapter.MapLiveEventsAdapter;
import com.veltalio.dialog.WebViewDialog;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.BaseRequest;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.EventListRequestMapLocation;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.FileUploadUtil;
import com.veltalio.listener.OnCameraClickListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.CategoriesResponse;
import com.veltalio.model.CategoryModel;
import com.veltalio.model.CoreUtils;
import com.veltalio.model.EventModel;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.ImageUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AnalyticsUtils;
import com.veltalio.utils.BusProvider;
import com.veltalio.utils.Constants;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.TutorialType;
import com.veltalio.utils.UIUtils;
import com.veltalio.utils.ViewUtils;
import com.veltalio.viewUtils.CenterItemLayoutManager;
import com.veltalio.widget.TabFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanActivity extends BaseActivity
    implements TabLayout.OnTabSelectedListener, View.OnClickListener, BaseRequest.RequestListener,
    OnMapReadyCallback {

  public static String SHOW_INTRO = "show_intro";
  public static String SHOW_INTRO_TWO = "show_intro_two";
  /**
   * Event whose camera button was last tapped; set by cameraClickListener and read later by
   * gotoPhotActivity, the RES_CODE_VIEW_EVENT_IMAGE result and UploadEventImageRequest.
   */
  EventModel mSelectedEventModel;
  private AppBarLayout mAppBarLayout;
  private TabLayout mTabLayout;
  private ListView mLvMapViewDetailLv;
  /**
   * Map event request that reports back through onComplete, since this activity is its listener;
   * its activity status is set true in onCreate and getEventsByLocations and false in onStop.
   */
  private EventListRequestMapLocation mEListRequestMapLocation;
  Context mContext;
  private RelativeLayout mOuterLayoutRl;
  private RelativeLayout mNoEventsRL;
  private TextView mNoEventTv;
  private GoogleMap mGoogleMap;
  /**
   * Marker-to-location lookup filled by addMarkerIntoMap and read by the marker click listener to
   * find the events behind a tapped marker.
   */
  private HashMap<Marker, LocationDao> mHashMapMarker;
  /**
   * Set once in onMapReady from the stored current location; showView(true) queries events around
   * this point rather than the live camera target.
   */
  private LatLng mLastLatlng;
  private ViewPager mViewPager;
  private PlanDivAdapter mPlanDivAdapter;
  private LinearLayout mLlMapContainer;
  private FrameLayout llCatogories;
  private RelativeLayout rlEvents;

  /**
   * Public flag read and written only through isMapSelected and setMapSelected; the map/list
   * switch itself is driven by mIsMapSelected.
   */
  public boolean mapSelected;
  /**
   * True while the map is shown instead of the pager; refreshMapEvents does nothing while it is
   * false, and onBackPressed clears it before it closes the screen.
   */
  private boolean mIsMapSelected = false;
  private String mImagePath;
  private FileUploadUtil mFileUploadUtil;
  private MapLiveEventsAdapter mLiveEventsAdapter;
  /**
   * Current date period; its enum name is sent as the map query filter, and checkIfTabHasData uses
   * it as the starting point when picking a tab.
   */
  private DateFilterType mDateFilterType = DateFilterType.today;
  private int mScreenHeight;
  /**
   * Cleared in onComplete before a batch of markers is plotted and set back to true by
   * setIconOnMap when it plots the first one.
   */
  private boolean mIsCameraSet = true;
  /**
   * Request code shared by the permission request and the switch in validPermissions and
   * onRequestPermissionsResult.
   */
  private static final int LOCATION_PERMISSION = 49;

  /**
   * Passed to every PlanFragment via PlanDivAdapter.getItem. It remembers the tapped event and
   * opens the photo filter screen for a VIEW_ADD_IMAGE result. isEventjoined is true when the
   * presence is empty, INVITED or NOT_ATTENDING, so a presence of ATTENDING sends false.
   */
  OnCameraClickListener cameraClickListener = new OnCameraClickListener() {
    @Override public void OnCameraClickListener(EventModel eventModel, String value) {
      mSelectedEventModel = eventModel;
      startActivityForResultWithAnim(PhotoAddImageFilterActivity.getIntent(mContext)
          .putExtra("eventGuid", eventModel.eventGuid)
          .putExtra("mComingFrom", AppConstant.EVENT_DETAIL)
          .putExtra("isEventjoined", eventModel.eventPresence.equalsIgnoreCase("")
              || eventModel.eventPresence.equalsIgnoreCase("INVITED")
              || eventModel.eventPresence.equalsIgnoreCase("NOT_ATTENDING")), AppConstant.VIEW_ADD_IMAGE);
    }
  };


  /**
   * Factory intent; onStart uses it to relaunch this screen during the first session.
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, PlanActivity.class);
  }

  /**
   * Lays out the category strip horizontally; setCategoriesAdapter and checkForDataGCMorDeep
   * scroll it to the selected category.
   */
  private CenterItemLayoutManager mLayoutManager = null;

  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Set when the location grant arrives, so onMapReady can finish the map toggle that the menu
   * item started before the permission dialog.
   */
  private boolean mapPermissionAdded = false;

  private RecyclerView mRvList = null;
  private MaterialProgressBar mProgress = null;

  /**
   * Captured in onCreateOptionsMenu; its icon shows the current mode, and it is also handed to
   * each PlanFragment.
   */
  private MenuItem mIconMap = null;

  /**
   * The map is kept in every case, but it is set up only when fine or coarse location is granted.
   * Without either, no camera listener or marker click listener is installed.
   */
  @Override public void onMapReady(GoogleMap googleMap) {
    mGoogleMap = googleMap;
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      mGoogleMap.setMyLocationEnabled(true);
      // The 200 px bottom padding moves the map controls and the effective camera center up from
      // the bottom edge.
      mGoogleMap.setPadding(0, 0, 0, 200);
      mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
      mGoogleMap.getUiSettings().setCompassEnabled(true);
      mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
      mGoogleMap.getUiSettings().setRotateGesturesEnabled(true);
      mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
      LatLong currentLatLong = Utility.getCurrentLatLng(mContext);
      LatLng latLng = new LatLng(currentLatLong.getLatitude(), currentLatLong.getLogitude());
      mLastLatlng = latLng;
      // Opens at the stored current location at zoom 12, before any events are requested.
      mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
      // Fires repeatedly while the camera moves, so one pan can start several requests;
      // refreshMapEvents skips all of them unless map mode is on.
      mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
        @Override public void onCameraMove() {
          refreshMapEvents();
        }
      });
      setMarkerClickListener();
      // permission was just granted from the map menu item, so switch to the map now
      if (mapPermissionAdded) {
        // Same toggle as in validPermissions; it relies on onCreateOptionsMenu having set mIconMap
        // before the map became ready.
        mIsMapSelected = !mIsMapSelected;
        int iconRes = mIsMapSelected ? R.drawable.ic_photo_view : R.drawable.ic_map_view_white;
        mIconMap.setIcon(iconRes);
        showView(mIsMapSelected);
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    Utility.showLog("onCreate", "START");
    // Zero animations suppress the transition into this screen.
    overridePendingTransition(0, 0);
    super.onCreate(savedInstanceState);
    Utility.showLog("LOADING LAYOUT", "START");
    setContentView(R.layout.activity_plan);
    // The request object and its listener are created before init, whose delayed runnable can
    // reach map code that uses them.
    mEListRequestMapLocation = new EventListRequestMapLocation();
    mEListRequestMapLocation.setRequestListener(this);
    mEListRequestMapLocation.setActivityStatus(true);
    mHashMapMarker = new HashMap<>();
    // mContext must be assigned before init(), which hands it to MapLiveEventsAdapter.
    mContext = this;

    Utility.showLog("LOADING LAYOUT", "FINISH");
    Utility.showLog("INIT", "START");
    init();
    Utility.showLog("INIT", "FINISH");
    // Used by onActivityResult to start cropping for the gallery and 1001 results.
    mFileUploadUtil = new FileUploadUtil(mContext);

    // Tags crash reports with the user's name, ID, GUID and email taken from preferences.
    Crashlytics.setUserName(PostaPlanPreferences.getFirstName(this)
        + " "
        + PostaPlanPreferences.getLastName(this));
    Crashlytics.setString("user id", PostaPlanPreferences.getUserId(this));
    Crashlytics.setString("user GUID", PostaPlanPreferences.getUserGuid(this));
    Crashlytics.setString("email id", PostaPlanPreferences.getEmailId(this));

    // Binding fills toolbar; a failure is only printed, which is why toolbar is null-checked
    // below.
    try {
      ButterKnife.bind(this);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (toolbar != null) {
      toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
      setSupportActionBar(toolbar);
      getSupportActionBar().setIcon(R.drawable.icon_postaplan);
    }

    registerDashboard();

    // probeScreenSize fills the two-element array, and UIUtils.HEIGHT picks the height slot.
    int[] dimens = new int[2];
    DisplayUtil.probeScreenSize((Activity) mContext, dimens);
    mScreenHeight = dimens[UIUtils.HEIGHT];
    // Receives the first entry of PostaPlanApplication.getSizes, 72 dp converted to pixels, and
    // the number of default categories.
    mLayoutManager = new CenterItemLayoutManager(this, LinearLayoutManager.HORIZONTAL,
        PostaPlanApplication.getSizes(this)[0], UIUtils.dpToPx(72),
        ViewUtils.getDefaultCategories(PlanActivity.this).size());
    mProgress = (MaterialProgressBar) findViewById(R.id.progress);
    // The list must be found here, because onPostCreate calls setCategoriesAdapter right after
    // onCreate.
    mRvList = (RecyclerView) findViewById(R.id.rvh);
    mRvList.setLayoutManager(mLayoutManager);
    mRvList.setItemAnimator(new DefaultItemAnimator());
    AnalyticsUtils.trackScreen("Home");
    Utility.showLog("onCreate", "FINISH");
  }

  @Override protected void onDestroy() {
    // Flushes queued analytics events before the activity goes away.
    PostaPlanApplication.getMixpanel().flush();
    Log.d(CAT, "app stopped");
    // Resets the saved category to "0", the All entry, so the next launch starts unfiltered unless
    // a deep link or push extras choose another.
    PostaPlanPreferences.setCategorySelected(this, "0");
    super.onDestroy();
  }

  private static final String CAT = "Category change";
  /**
   * Replaced as a whole by setInitialCategoriesData and by each successful fetch;
   * performCategoryClick(String), getCategoryFromId and catListener look categories up in it.
   */
  private List<CategoryModel> mListCategories = new ArrayList<>();

  /**
   * Called from onPostCreate and again from each onResume after the pager exists. The request
   * sends the language string resource, the device time zone ID and the login session key. On 200
   * or 201 the list becomes the strip's data; any other code or a failure leaves the current list
   * in place.
   */
  public void getCategories() {
    Log.e(CAT, "getCategories");
    Utility.showLog("LoginSession", "requesting categories");
    EventService apiService = Builder.create()
            .withCustomApiConfig("https://www.events-backend.example/", "https://v2.api.events-backend.example/")
            .buildEventLambdaService();
    apiService.getCategories(mContext.getResources().getString(R.string.lang),
        Calendar.getInstance().getTimeZone().getID(),
        PostaPlanPreferences.getLoginSessionKey(mContext)).enqueue(new Callback<CategoriesResponse>() {
      @Override
      public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
        Log.e(CAT , "onResponse");
        switch (response.code()) {
          case 200:
          case 201:
            // Prepends an All entry with ID "0"; the reset in onDestroy and changeTabAuto both
            // depend on that ID.
            response.body()
                .getData()
                .add(0,
                    CategoryModel.getDefault(R.drawable.ic_cat_all_fixed,
                        PlanActivity.this.mContext.getString(R.string.ALL), "0"));
            mListCategories = response.body().getData();
            if (mListCategories != null) {
              if (mListCategories.size() == response.body().getData().size()) {
                for (int i = 0; i < response.body().getData().size(); i++) {
                  for (int j = 0; j < mListCategories.size(); j++) {
                    if (response.body()
                        .getData()
                        .get(i)
                        .getCategoryID()
                        .equals(mListCategories.get(j).getCategoryID()) && response.body()
                        .getData()
                        .get(i)
                        .getName()
                        .equals(mListCategories.get(j).getName()) && response.body()
                        .getData()
                        .get(i)
                        .getBorderedIconUrl()
                        .equals(mListCategories.get(j).getBorderedIconUrl()) && i != j) {
                    }
                  }
                }
              }
              // A new adapter is built on every successful fetch, and the saved category is
              // highlighted again.
              setCategoriesAdapter(mListCategories);
            }
            // Runs after every successful fetch, including those from onResume; the intent data it
            // reads is cleared on the first run, so later runs only reapply the saved preference.
            checkForDataGCMorDeep();
            break;
          default:
            System.out.println("error");
            break;
        }
      }

      @Override public void onFailure(Call<CategoriesResponse> call, Throwable t) {
        t.printStackTrace();
      }
    });
  }

  /**
   * Keeps the current tab for All ("0"). For other categories it begins at the current tab and
   * falls through the cases to the first later period that has events. For example, a current tab
   * of 1 with no tomorrow events but weekend events returns 2. It never moves back, so a current
   * tab of 2 with only today events stays 2. When nothing at or after the current tab matches, the
   * current tab is kept.
   */
  private int changeTabAuto(CategoryModel category) {
    int newTab = 0;
    if (category.getCategoryID().equals("0")){
      newTab = mViewPager.getCurrentItem();
    } else {
    switch (mViewPager.getCurrentItem()) {
      case 0:
        if (category.getHasEventsToday()) {
          return 0;
        }
      case 1:
        if (category.getHasEventsTomorrow()) {
          return 1;
        }
      case 2:
        if (category.getHasEventsWeekend()) {
          return 2;
        }
      case 3:
        if (category.getHasEventsLater()) {
          return 3;
        }
        break;
      default:
        break;
    }
    newTab = mViewPager.getCurrentItem();
  }
    return newTab;
  }

  /**
   * Returns 0 when the category has events today or none at all; otherwise it returns the first of
   * 1, 2 or 3 that has events, e.g. 2 when only the weekend has events.
   */
  private int getHasToday(CategoryModel category) {
    int newTab = 0;
    if (!category.getHasEventsToday()) {
      if (category.getHasEventsTomorrow()) {
        return 1;
      } else if (category.getHasEventsWeekend()) {
        return 2;
      } else if (category.getHasEventsLater()) {
        return 3;
      } else {
        newTab = 0;
      }
    }
    return newTab;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.menu_home, menu);
    // Keeps the map item so its icon can be swapped whenever the view toggles.
    mIconMap = menu.findItem(R.id.action_mapview);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    super.onOptionsItemSelected(item);
    switch (item.getItemId()) {
      case R.id.action_mapview:
        // With permission held the map toggles at once; otherwise the toggle completes later in
        // onRequestPermissionsResult → registerMap → onMapReady.
        validPermissions(LOCATION_PERMISSION);
        break;
      case R.id.action_search: {
        Intent intenthome = SearchEventsActivity.getIntent(mContext);
        startActivityForResult(intenthome, AppConstant.REQ_GET_SEARCH_EVENT);
        break;
      }
      default:
        break;
    }
    return true;
  }

  /**
   * Coarse is listed first and fine second; onRequestPermissionsResult relies on that order.
   */
  private String[] PERMISSIONS = {
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
  };

  /**
   * Requests any missing permission, which postpones the action; when all are held,
   * LOCATION_PERMISSION flips mIsMapSelected, swaps the icon to match the new mode and shows that
   * view.
   */
  private void validPermissions(int requestCode) {
    if (!EventUtils.hasPermissions(PlanActivity.this, PERMISSIONS)) {
      android.support.v13.app.ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
    } else {
      switch (requestCode) {
        case LOCATION_PERMISSION:
          mIsMapSelected = !mIsMapSelected;
          int iconRes = mIsMapSelected ? R.drawable.ic_photo_view : R.drawable.ic_map_view_white;
          mIconMap.setIcon(iconRes);
          showView(mIsMapSelected);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case LOCATION_PERMISSION:
        // Index 1 is ACCESS_FINE_LOCATION because of the order in PERMISSIONS, so only a
        // fine-location grant goes on to register the map.
        if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
          mapPermissionAdded = true;
          registerMap();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Matches by exact ID; when nothing matches or the adapter is not built yet, nothing happens. A
   * match is highlighted, and a non-empty ID also logs "Category Filter" to Mixpanel and the app
   * event logger, then applies the category. The language key is "es" only when the default
   * locale's language is Spanish, otherwise "en".
   */
  private void performCategoryClick(String categoryId) {
    CategoryModel item = null;
    for (CategoryModel currItem : mListCategories) {
      if (currItem.getCategoryID().equals(categoryId)) {
        item = currItem;
        break;
      }
    }
    if (item != null && mCategoriesAdapter != null) {
      mCategoriesAdapter.changeSelectedItem(item.getCategoryID());
      if (!categoryId.equals("")) {
        String langKey = "en";
        if (Locale.getDefault().getLanguage().equals("es")){
          langKey = "es";
        }
        JSONObject props = new JSONObject();
        try {
          props.put("Category Name", "" + item.getName());
          props.put("Category ID", "" + item.getCategoryID());
          props.put("Language Key", langKey);
          PostaPlanApplication.getMixpanel().track(
              "Category Filter", props);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        Bundle params = new Bundle();
        params.putString("Category Name", "" + item.getName());
        params.putString("Category ID", "" + item.getCategoryID());
        params.putString("Language Key", langKey);
        PostaPlanApplication.getAppEventLogger()
            .logEvent("Category Filter", params);
        triggerCategoryChange(item);
      }
    }
  }

  /**
   * Same analytics as the ID overload, and it also sets the screen title. triggerCategoryChange
   * runs even when the adapter is null or the ID is empty.
   */
  private void performCategoryClick(CategoryModel item) {
    setTitle(item.getName());
    if (mCategoriesAdapter != null) {
      Log.e(CAT, "Changing tab" + item.getCategoryID());
      mCategoriesAdapter.changeSelectedItem(item.getCategoryID());
      if (!item.getCategoryID().equals("")) {
        String langKey = "en";
        if (Locale.getDefault().getLanguage().equals("es")){
          langKey = "es";
        }
        JSONObject props = new JSONObject();
        try {
          props.put("Category Name", "" + item.getName());
          props.put("Category ID", "" + item.getCategoryID());
          props.put("Language Key", langKey);
          PostaPlanApplication.getMixpanel().track(
              "Category Filter", props);
        } catch (JSONException e1) {
          e1.printStackTrace();
        }
        Bundle params = new Bundle();
        params.putString("Category Name", "" + item.getName());
        params.putString("Category ID", "" + item.getCategoryID());
        params.putString("Language Key", langKey);
        PostaPlanApplication.getAppEventLogger()
            .logEvent("Category Filter", params);
      }
    }
    triggerCategoryChange(item);
  }

  /**
   * Matches the ID ignoring case and falls back to the first entry, which is All after a server
   * fetch, when none matches. It returns null for a null ID or an empty list.
   */
  private CategoryModel getCategoryFromId(String categoryID) {
    CategoryModel resp = null;
    if (categoryID != null) {

      List<CategoryModel> categoryList = mListCategories;
      for (CategoryModel item : categoryList) {
        if (item.getCategoryID().equalsIgnoreCase(categoryID)) {
          resp = item;
          break;
        }
      }
      if (resp == null && categoryList.size() > 0) {
        resp = categoryList.get(0);
      }
      return resp;
    } else {
      return resp;
    }
  }

  /**
   * Stores the ID globally, where getEventsByLocations and getCategorySaved read it. It then posts
   * "cat_change" with the ID on the bus, re-queries the map and moves the pager to a period that
   * has events.
   */
  private void triggerCategoryChange(CategoryModel categoryID) {
    PostaPlanApplication.setCategoryID(categoryID.getCategoryID());
    BusProvider.getInstance().post("cat_change", categoryID.getCategoryID());
    refreshMapEvents();
    checkIfTabHasData(categoryID);
  }

  /**
   * Starts from the current filter and moves the pager to the first period at or after it with
   * events. If none qualifies the pager stays, so a weekend filter with only today events leaves
   * tab 2. Changing the page selects the linked tab, which reports back through onTabSelected and
   * updates mDateFilterType.
   */
  private void checkIfTabHasData(CategoryModel categoryID) {
    if (mDateFilterType.equals(DateFilterType.today)) {
      if (categoryID.getHasEventsToday()) {
        mViewPager.setCurrentItem(0);
      } else if (categoryID.getHasEventsTomorrow()) {
        mViewPager.setCurrentItem(1);
      } else if (categoryID.getHasEventsWeekend()) {
        mViewPager.setCurrentItem(2);
      } else if (categoryID.getHasEventsLater()) {
        mViewPager.setCurrentItem(3);
      }
    } else if (mDateFilterType.equals(DateFilterType.tomorrow)) {
      if (categoryID.getHasEventsTomorrow()) {
        mViewPager.setCurrentItem(1);
      } else if (categoryID.getHasEventsWeekend()) {
        mViewPager.setCurrentItem(2);
      } else if (categoryID.getHasEventsLater()) {
        mViewPager.setCurrentItem(3);
      }
    } else if (mDateFilterType.equals(DateFilterType.weekend)) {
      if (categoryID.getHasEventsWeekend()) {
        mViewPager.setCurrentItem(2);
      } else if (categoryID.getHasEventsLater()) {
        mViewPager.setCurrentItem(3);
      }
    } else if (mDateFilterType.equals(DateFilterType.later)) {
      if (categoryID.getHasEventsLater()) {
        mViewPager.setCurrentItem(3);
      }
    }
  }

  /**
   * Null until onPostCreate first calls setCategoriesAdapter; replaced on every successful fetch.
   */
  private CategoriesRecyclerAdapter mCategoriesAdapter;

  /**
   * Each call builds a fresh adapter around catListener and the given list, then highlights and
   * scrolls to the globally stored category if it is in the list.
   */
  private void setCategoriesAdapter(List<CategoryModel> dataIn) {
    mCategoriesAdapter =
        new CategoriesRecyclerAdapter(getBaseContext(), catListener, dataIn);
    mRvList.setAdapter(mCategoriesAdapter);
    CategoryModel selectedSaved = getCategorySaved(dataIn);
    if (selectedSaved != null) {
      mCategoriesAdapter.changeSelectedItem(selectedSaved.getCategoryID());
      int position = mCategoriesAdapter.getSelectedPosition();
      mLayoutManager.scrollToPosition(position);
    }
  }

  /**
   * Compares IDs exactly and keeps scanning, so with duplicate IDs the last match wins; null when
   * no ID is stored or none matches.
   */
  private CategoryModel getCategorySaved(List<CategoryModel> categories) {
    CategoryModel resp = null;
    String categoryID = PostaPlanApplication.getCategoryID();
    if (categoryID != null) {
      for (CategoryModel category : categories) {
        if (category.getCategoryID().contentEquals(categoryID)) {
          resp = category;
        }
      }
    }
    return resp;
  }

  /**
   * Gives the strip something to show before the network answers: the cached list from CoreUtils,
   * or the default categories when the cache is empty.
   */
  private void setInitialCategoriesData() {

    mListCategories = CoreUtils.getCategories();
    if (mListCategories.size() == 0) {
      mListCategories = ViewUtils.getDefaultCategories(PlanActivity.this);
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    Log.e(CAT, "PostCreate");
    super.onPostCreate(savedInstanceState);

    // Order matters: local data and the adapter come first, so the strip is filled before
    // getCategories replaces it.
    setInitialCategoriesData();
    setCategoriesAdapter(mListCategories);
    getCategories();
    // Runs on every creation, so the tutorial reopens each time until the stored type becomes
    // NO_TUTORIAL.
    determineShowIntro();
  }

  @Override protected void onResume() {
    super.onResume();
    PostaPlanApplication.getMixpanel().track(
        "Visited Dashboard");
    // mPlanDivAdapter is set only by the delayed runnable in init, so on the first resume this
    // block is normally skipped and categories come from onPostCreate alone.
    if (mPlanDivAdapter != null) {
      int position = mTabLayout.getSelectedTabPosition();
      Log.e(CAT, "Resume");
      getCategories();
      UIUtils.getDivisionTabs(mTabLayout);
      // -1 means no tab is selected, and the pager position is then left alone.
      if (position != -1) {
        mViewPager.setCurrentItem(position);
      }
    }
  }

  private void determineShowIntro() {
    // Any stored type other than NO_TUTORIAL opens TutorialPlansActivity with that type as the
    // "type" extra.
    int tutorialType = PostaPlanPreferences.getTutorialType(this);
    if (tutorialType != TutorialType.NO_TUTORIAL.getTutorialType()) {
      Intent introIntent = new Intent(this, TutorialPlansActivity.class);
      introIntent.putExtra("type", tutorialType);
      startActivity(introIntent);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // The tab bar fragment must be in the layout under R.id.tabs; both branches call activateTab
    // on it.
    TabFragment mtabFragment =
        (TabFragment) getSupportFragmentManager().findFragmentById(R.id.tabs);

    // FIRST_SESSION is a static field, so this branch runs once per process. It starts Profile,
    // Activity, Tickets and then this screen's own intent, in that order, before setting the
    // marker.
    if (Constants.FIRST_SESSION == null) {
      mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_HOME);
      startActivity(ProfileActivity.getIntent(mContext));
      startActivity(ActivityActivity.getIntent(mContext));
      startActivity(TicketsActivity.getIntent(mContext));
      startActivity(PlanActivity.getIntent(mContext));

      Constants.FIRST_SESSION = "session from home";
    } else {
      Constants.FIRST_SESSION = "session from home";

      mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_HOME);
    }
  }

  @TargetApi(Build.VERSION_CODES.M) private void init() {
    mNoEventsRL = (RelativeLayout) findViewById(R.id.no_events_rl);
    mNoEventsRL.setVisibility(View.GONE);
    mNoEventTv = (TextView) findViewById(R.id.event_no_event_tv);
    mOuterLayoutRl = (RelativeLayout) findViewById(R.id.outer_window_rl);
    mOuterLayoutRl.setOnClickListener(this);
    mLvMapViewDetailLv = (ListView) findViewById(R.id.layout_map_detail_lv);
    mLiveEventsAdapter = new MapLiveEventsAdapter(mContext);
    mLvMapViewDetailLv.setAdapter(mLiveEventsAdapter);
    mLlMapContainer = (LinearLayout) findViewById(R.id.ll_google_map_container);
    mLlMapContainer.setVisibility(View.GONE);
    llCatogories = (FrameLayout) findViewById(R.id.app_bar_layout_category);
    rlEvents = (RelativeLayout) findViewById(R.id.rl_events);
    mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
    mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
    // Screen width in dp is pixels divided by density. For example, 1080 px at density 3 gives 360
    // dp and scrollable tabs, while 1440 px at 3.5 gives 411 dp and fixed, filling tabs.
    int dpWidth =
        (int) (Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem()
            .getDisplayMetrics().density);
    if(dpWidth > 370) {
      mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
      mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    } else {
      mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    mViewPager = (ViewPager) findViewById(R.id.plan_vp);
    // Keeps two pages on each side of the current one alive.
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.setPageMargin(UIUtils.convertDip2Pixels(PostaPlanApplication.getAppContext(), 5));
    mViewPager.setPageMarginDrawable(R.color.plan_seprater);
    // Pager setup and map registration wait 20 ms on the pager's queue, so mPlanDivAdapter and the
    // tab listener do not exist until then. The map is registered here only if permission is
    // already held; otherwise the permission flow registers it.
    mViewPager.postDelayed(new Runnable() {
      @Override public void run() {
        setAdapter(mViewPager);
        if (EventUtils.hasPermissions(PlanActivity.this, PERMISSIONS)) {
          registerMap();
        }
      }
    }, 20);
    mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0 || Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
        }
      }
    });
    mapSelected = false;
  }

  @Override protected void onStop() {
    super.onStop();
    // Re-enabled by the next getEventsByLocations call.
    mEListRequestMapLocation.setActivityStatus(false);
  }

  /**
   * The map fragment must exist under R.id.google_map_add_location; getMapAsync delivers the map
   * to onMapReady.
   */
  private void registerMap() {
    SupportMapFragment mapFragment =
        (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_add_location);
    mapFragment.getMapAsync(this);
  }

  private void plotMarker(final LocationDao location) {
    // Adds the marker with a placeholder icon first, then swaps in the event image when it loads.
    // The image comes from the first gallery entry of the location's first event; without one the
    // placeholder stays.
    Marker marker = setIconOnMap(location);
    // A final copy, so the async image callback can capture the marker.
    final Marker eventMarker = marker;
    // Only the first event's first gallery URL is fetched; AQuery loads it asynchronously.
    if (marker != null && location.getmEventList().get(0).galleryBean != null
        && location.getmEventList().get(0).galleryBean.size() > 0) {
      AQuery aq = new AQuery(mContext);
      aq.ajax(location.getmEventList().get(0).galleryBean.get(0).getURL(), Bitmap.class,
          new AjaxCallback<Bitmap>() {
        @Override
        public void callback(String url, Bitmap bitmap, AjaxStatus status) {
          if (bitmap != null) {
            // Stores the bitmap on the first event, because onUrlGetImage draws the icon from that
            // field.
            location.getmEventList().get(0).imageBitmap = bitmap;
            onUrlGetImage(location, eventMarker);
            super.callback(url, bitmap, status);
          }
        }
      });
    }
  }

  /**
   * Returns null, and draws nothing, for a null location or one with no events. The coordinates
   * are parsed from strings, so a malformed value throws NumberFormatException into onComplete's
   * try, which stops plotting the remaining locations. The badge is empty for one event and "+N"
   * for more, so 4 events gives "+3".
   */
  private Marker setIconOnMap(LocationDao location) {

    Marker marker = null;
    if (location != null
        && location.getmEventList() != null
        && location.getmEventList().size() > 0) {
      LatLng latLng = new LatLng(Double.parseDouble(location.getLatitude()),
          Double.parseDouble(location.getLongitude()));
      if (!mIsCameraSet) {
        mIsCameraSet = true;
      }
      // marker icon without the event image, replaced once the image is loaded
      Bitmap bmOverlay =
          ImageUtil.addcanvasotherwithoutTextMarker(mContext, latLng, getEventIsLive(location.getmEventList()),
              location.getmEventList().size() < 2 ? "" : "+" + (location.getmEventList().size() - 1));

      marker =
          mGoogleMap
              .addMarker(new MarkerOptions()
                  .position(latLng)
              .icon(BitmapDescriptorFactory.fromBitmap(bmOverlay)));
      // Registers the marker so a tap on it can find this location.
      addMarkerIntoMap(marker, location);
    }
    return marker;
  }

  // sets the loaded event image as the marker icon
  protected void onUrlGetImage(LocationDao location, Marker eventMarker) {
    if (mGoogleMap != null
        && location != null
        && location.getmEventList() != null
        && location.getmEventList().size() > 0) {

      LatLng latLng = new LatLng(Double.parseDouble(location.getLatitude()),
          Double.parseDouble(location.getLongitude()));
      Utility.showLog("location.mEventList.size() =" + location.getmEventList().size());
      Bitmap bmOverlay =
          ImageUtil.addcanvasotherMarker(location.getmEventList().get(0).imageBitmap, mContext, latLng,
              getEventIsLive(location.getmEventList()),
              location.getmEventList().size() < 2 ? "" : "+" + (location.getmEventList().size() - 1));

      eventMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bmOverlay));
    }
  }

  private void checkForDataGCMorDeep() {
    Bundle bundle = getIntent().getExtras();
    Uri URIdata = getIntent().getData();
    int gcm_categoryId;
    try {
      // The last URI segment must parse as an int; a missing URI or non-numeric segment gives -1.
      gcm_categoryId = URIdata == null ? -1 : Integer.parseInt(URIdata.getLastPathSegment());
    } catch (Exception n) {
      gcm_categoryId = -1;
    }
    String mComingFrom = "";
    if (bundle != null) {
      mComingFrom = bundle.getString("mComingFrom", "");
    }
    if (gcm_categoryId == -1 && bundle != null) {
      // Falls back to the "category_id" extra; Bundle.getInt returns 0 when it is absent or, after
      // the clearing below, holds a string.
      gcm_categoryId = bundle.getInt("category_id");
    }

    // A "558" source or any URI saves the resolved ID as the selected category. For example, a URI
    // ending in 12 saves "12", and a failed parse with no extras saves "-1", which matches no
    // category later.
    if (mComingFrom.contentEquals("558") || URIdata != null) {
      Log.e(CAT, mComingFrom + " category " + gcm_categoryId);
      PostaPlanPreferences.setCategorySelected(PlanActivity.this, "" + gcm_categoryId);
    } else if (bundle != null) {
      String tabIndex = "gcm";
      if (mComingFrom.contentEquals(tabIndex)) {
        // Push extras with a non-empty URL open the web dialog, unless messages are pending; the
        // URL is then blanked so the dialog is not shown again.
        if (bundle.getString("URL") != null && !bundle.getString("URL").equals("")
            && !PostaPlanPreferences.getHasPendingMessages(this)) {
          WebViewDialog webViewDialog =
              new WebViewDialog(getContext(), bundle.getString("eventDetailGuid"),
                  bundle.getString("URL"));
          webViewDialog.getWindow().setWindowAnimations(R.style.DialogAnimationVertical);
          webViewDialog.show();
          getIntent().putExtra("URL", ""); // CLEAR DATA
        }
      }
    }
    Log.e(CAT,
        mComingFrom
            + " category "
            + gcm_categoryId
            + "preferences"
            + PostaPlanPreferences.getCategorySelected(PlanActivity.this));

    // Always applies whatever ID is saved in preferences, whether it came from this intent, a
    // category tap or the reset in onDestroy.
    performCategoryClick(PostaPlanPreferences.getCategorySelected(PlanActivity.this));

    if (mComingFrom.contentEquals("558") || URIdata != null) {
      // Scrolls the strip only when the category came from outside; it relies on
      // setCategoriesAdapter having run just before.
      mLayoutManager.scrollToPosition(mCategoriesAdapter.getSelectedPosition());
    }

    // Clears the intent's data and extras, so later fetches from onResume do not reapply the deep
    // link or push category.
    getIntent().setData(null);
    getIntent().putExtra("mComingFrom", "");   // CLEAR DATA
    getIntent().putExtra("category_id", "");   // CLEAR DATA
  }

  /**
   * Both branches leave the marker mapped to this location and replace any earlier entry.
   */
  public void addMarkerIntoMap(Marker marker, LocationDao location) {
    if (!mHashMapMarker.containsKey(marker)) {
      mHashMapMarker.put(marker, location);
    } else {
      mHashMapMarker.remove(marker);
      mHashMapMarker.put(marker, location);
    }
  }

  /**
   * True as soon as one event is live; false for an empty list.
   */
  public boolean getEventIsLive(List<EventModel> mEventList) {
    boolean isLiveEvent = false;

    for (EventModel eventModel : mEventList) {
      if (eventModel.eventIsLive) {
        isLiveEvent = true;
        return isLiveEvent;
      }
    }

    return isLiveEvent;
  }

  public void setMarkerClickListener() {
    mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

      @Override
      public boolean onMarkerClick(Marker marker) {

        if (mHashMapMarker != null && mHashMapMarker.get(marker) != null) {
          LocationDao locationMarker = mHashMapMarker.get(marker);

          if (locationMarker != null) {
            setMapDetail(locationMarker);
          }
        }
        // Returning true consumes the tap, so the map skips its default camera move and info
        // window and only the detail list shows.
        return true;
      }
    });
  }

  /**
   * set the event list in the adapter
   *
   * @param locationMarker
   */
  private void setMapDetail(LocationDao locationMarker) {
    // A fresh adapter on every tap discards the previous location's list.
    mLiveEventsAdapter = new MapLiveEventsAdapter(mContext);
    mLvMapViewDetailLv.setAdapter(mLiveEventsAdapter);
    mOuterLayoutRl.setVisibility(View.VISIBLE);
    List<EventModel> mEventList = locationMarker.getmEventList();
    if (mEventList != null && mEventList.size() > 0) {
      // Two or more events get a fixed 400 px list height; a single event wraps its content. An
      // empty list still shows the overlay with no rows.
      if (mEventList.size() >= 2) {
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) mLvMapViewDetailLv.getLayoutParams();
        params.height = 400;
        mLvMapViewDetailLv.setLayoutParams(params);
      } else {
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) mLvMapViewDetailLv.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        mLvMapViewDetailLv.setLayoutParams(params);
      }
      mLiveEventsAdapter.setList(mEventList);
    }
  }

  private void setAdapter(ViewPager viewPager) {

    mPlanDivAdapter = new PlanDivAdapter(getSupportFragmentManager());
    // Labels and data come back as two parallel lists, selected by UIUtils.LABELS and
    // UIUtils.DATA; each data string becomes one PlanFragment.
    List<ArrayList<String>> divs = UIUtils.getDivisionTabs(mTabLayout);
    ArrayList<String> divsLabel = divs.get(UIUtils.LABELS);
    ArrayList<String> divsData = divs.get(UIUtils.DATA);
    viewPager.setAdapter(mPlanDivAdapter);
    mPlanDivAdapter.setList(divsLabel, divsData);
    // Linking the tabs to the pager makes page changes select tabs, which calls onTabSelected
    // below.
    mTabLayout.setupWithViewPager(viewPager);
    mTabLayout.addOnTabSelectedListener(this);
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {
    JSONObject props = new JSONObject();
    try {
      // The tab's index and text go to Mixpanel as "Period Bar Filter".
      props.put("Period Index", "" + tab.getPosition());
      props.put("Period Title", "" + tab.getText());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    PostaPlanApplication.getMixpanel().track(
        "Period Bar Filter", props);

    PostaPlanApplication.getAppEventLogger()
        .logEvent("Tab Date");
    // Matches the tab text against localized strings. The WEEK tab sets tomorrow, and text that
    // matches none of them leaves the filter unchanged.
    if (getString(R.string.TODAY).equalsIgnoreCase((String) tab.getText())) {
      mDateFilterType = DateFilterType.today;
    } else if (getString(R.string.TOMORROW).equalsIgnoreCase((String) tab.getText())) {
      mDateFilterType = DateFilterType.tomorrow;
    } else if (getString(R.string.WEEKEND).equalsIgnoreCase((String) tab.getText())) {
      mDateFilterType = DateFilterType.weekend;
    } else if (getString(R.string.WEEK).equalsIgnoreCase((String) tab.getText())) {
      mDateFilterType = DateFilterType.tomorrow;
    } else if (getString(R.string.AFTER).equalsIgnoreCase((String) tab.getText())) {
      mDateFilterType = DateFilterType.later;
    }
    refreshMapEvents();
  }

  /**
   * Does nothing in list mode. In map mode it clears the markers, hides the detail overlay and
   * queries around the camera target; onComplete hides the progress bar again.
   */
  private void refreshMapEvents() {
    if (mIsMapSelected) {
      if (mProgress != null) {
        mProgress.setVisibility(View.VISIBLE);
      }
      if (mGoogleMap != null) {
        mGoogleMap.clear();
      }
      mOuterLayoutRl.setVisibility(View.GONE);
      if (mGoogleMap != null) {
        CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
        LatLng latLng = cameraPosition.target;
        LatLong latLong = new LatLong(latLng.latitude, latLng.longitude);
        getEventsByLocations(latLong);
      }
    }
  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override public void onTabReselected(TabLayout.Tab tab) {
  }

  /**
   * mPhotoBitmap is set only by the 1002 branch, which reads a bitmap from the "data" extra, saves
   * it to MediaStore, resolves its file path and uploads it.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Bitmap mPhotoBitmap = null;
    switch (requestCode) {
      case AppConstant.REQ_CODE_GALLARY:
        if (data != null && resultCode == RESULT_OK) {
          Uri selectedImage = data.getData();
          // The selected gallery URI goes to mFileUploadUtil for cropping.
          mFileUploadUtil.startCropImageActivityProfile(selectedImage);
        }
        break;
      case AppConstant.VIEW_ADD_IMAGE:
        if (resultCode == RESULT_OK) {
          gotoPhotActivity();
        }
        break;
      case 1001:
        if (resultCode == RESULT_OK) {
          // Crops the URI held by mFileUploadUtil.getCaptureImageUri.
          mFileUploadUtil.startCropImageActivityProfile(mFileUploadUtil.getCaptureImageUri());
        }
        break;
      case 1002:
        // This branch checks only for extras, not for the result code.
        if (data != null && data.getExtras() != null) {
          mPhotoBitmap = (Bitmap) data.getExtras().get("data");
          File finalFilePath = new File(getRealPathFromURI(getImageUri(mContext, mPhotoBitmap)));
          Utility.showLog(finalFilePath.getAbsolutePath());
          mImagePath = finalFilePath.getAbsolutePath();
          uploadImage();
        }
        break;
      case AppConstant.RES_CODE_VIEW_EVENT_IMAGE:
        if (resultCode == RESULT_OK) {
          // Returning from the photo screen opens the detail of the event remembered in
          // mSelectedEventModel.
          startActivityForResult(EventDetailParallaxActivity.getIntent(mContext)
                  .putExtra("eventDetailGuid", mSelectedEventModel.eventGuid)
                  .putExtra("eventName", mSelectedEventModel.eventTitle),
              AppConstant.VIEW_EVENT_DETAIL);
        }
        break;
      default:
        break;
    }
  }

  protected void gotoPhotActivity() {
    // Opens the photo screen only when the selected event already has at least one uploaded image;
    // its result comes back as RES_CODE_VIEW_EVENT_IMAGE.
    if (mSelectedEventModel != null && mSelectedEventModel.eventImageUpload != null
        && mSelectedEventModel.eventImageUpload.size() > 0) {
      startActivityForResult(PhotoActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.VIEW_EVENT_IMAGE)
              .putExtra("eventGuid", mSelectedEventModel.eventGuid)
              .putExtra("leftFrom", AppConstant.EVENT_LIST)
              .putExtra("eventName", mSelectedEventModel.eventTitle),
          AppConstant.RES_CODE_VIEW_EVENT_IMAGE);
    }
  }

  public Uri getImageUri(Context inContext, Bitmap inImage) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    // Saves the bitmap to MediaStore under the title "Title" and turns the returned content string
    // into a Uri.
    String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(),
        inImage, "Title", null);
    return Uri.parse(path);
  }

  public String getRealPathFromURI(Uri uri) {
    // Reads the DATA column of the first row to get the file path behind a MediaStore URI.
    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
    assert cursor != null;
    cursor.moveToFirst();
    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
    String path = cursor.getString(idx);
    cursor.close();
    return path;
  }

  /**
   * Sends mImagePath as a multipart "qqfile" part with the plain-text fields "profile" and
   * "AndroidPhone". On success the "Data" object's ImageName, MediaGUID and ImageServerPath form
   * an ImageUpload attached to mSelectedEventModel. A null body, or a body that cannot be read,
   * ends silently; bad JSON or a network failure shows a network error dialog.
   */
  protected void uploadImage() {
    File filePhoto = new File(mImagePath);
    SessionService userService =
        Builder.create().withApiConfig(new ApiConfig()).buildSessionService();
    RequestBody pType = RequestBody.create(MediaType.parse("text/plain"), "profile");
    RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
    MultipartBody.Part fbody = MultipartBody.Part.createFormData("qqfile", filePhoto.getName(),
        RequestBody.create(MediaType.parse("image/*"), filePhoto));
    userService.uploadPhoto(pType, dType, fbody).enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.body() == null) {
          return;
        }
        String json = null;
        try {
          json = response.body().string();
        } catch (IOException e) {
          e.printStackTrace();
        }
        if (json != null) {
          try {
            JSONObject object = new JSONObject(json).getJSONObject("Data");
            String mediaName = object.optString("ImageName");
            String MediaGuid = object.optString("MediaGUID");
            String imageServerPath = object.optString("ImageServerPath");
            ImageUpload imageUpload = new ImageUpload(MediaGuid, mediaName, imageServerPath);
            UploadEventImageRequest(mSelectedEventModel, imageUpload);
          } catch (JSONException e) {
            DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.Try_again);
          }
        }
      }

      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.Try_again);
      }
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // toggles the event detail overlay
      case R.id.outer_window_rl:
        // Tapping the overlay toggles it between visible and gone.
        mOuterLayoutRl.setVisibility(mOuterLayoutRl.getVisibility() == View.VISIBLE
            ? View.GONE
            : View.VISIBLE);
        break;
      case R.id.right_ib:
        // Shows the view that matches the current flag, then inverts the flag.
        if (mIsMapSelected) {
          showView(true);
          mIsMapSelected = false;
        } else {
          showView(false);
          mIsMapSelected = true;
        }
        break;
      case R.id.first_right_ib:
        Intent intenthome = SearchEventsActivity.getIntent(mContext);
        startActivityForResult(intenthome, AppConstant.REQ_GET_SEARCH_EVENT);
        break;

      case R.id.layout_map_detail_lv: {
        System.out.println("hi from the list view");
      }
      break;
      default:
        System.out.println("default");
    }
  }

  private void registerDashboard() {
    // Logs a dashboard visit once per onCreate.
    PostaPlanApplication.getAppEventLogger()
        .logEvent("Visited Dashboard Today");
  }

  /**
   * Attaches the uploaded media to the event through EndpointCatalog.getAddEventMedia. Both parse
   * outcomes show the parser's message, a null body ends silently and a failure shows the network
   * error dialog.
   */
  protected void UploadEventImageRequest(EventModel eventModel, ImageUpload imageUpload) {
    EventService userService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
    userService.getAddEventMedia(EndpointCatalog.getAddEventMedia(this, eventModel.eventGuid,
            imageUpload))
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() == null) {
              return;
            }
            String json = null;
            try {
              json = response.body().string();
            } catch (IOException e) {
              e.printStackTrace();
            }
            BaseParser baseParser = new BaseParser();
            if (baseParser.parse(json)) {
              DialogUtil.showOkDialog(mContext, baseParser.getMessage());
            } else {
              DialogUtil.showOkDialog(mContext, baseParser.getMessage());
            }
          }

          @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
            DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.Try_again);
          }
        });
  }

  //show mapview and photo view
  private void showView(boolean mapSelected) {

    // Map mode assumes onMapReady has already set mGoogleMap, because clear() is called on it.
    // With no mLastLatlng the map appears but nothing is requested.
    if (mapSelected) {
      mProgress.setVisibility(View.VISIBLE);
      mGoogleMap.clear();
      mLlMapContainer.setVisibility(View.VISIBLE);
      mViewPager.setVisibility(View.GONE);
      if (mLastLatlng != null) {
        getEventsByLocations(new LatLong(mLastLatlng.latitude, mLastLatlng.longitude));
      }
    }
    else {
      // List mode only swaps visibility; markers stay on the hidden map.
      mLlMapContainer.setVisibility(View.GONE);
      mViewPager.setVisibility(View.VISIBLE);
    }
  }

  private void getEventsByLocations(LatLong latLong) {
    mEListRequestMapLocation.setActivityStatus(true);
    mEListRequestMapLocation.setRequestListener(this);
    // custom is sent as tomorrow and stays changed in the field.
    if (mDateFilterType == DateFilterType.custom) {
      mDateFilterType = DateFilterType.tomorrow;
    }
    String localCategoryID = PostaPlanApplication.getCategoryID();
    // Coordinates and the filter are sent as strings, the filter being the enum name such as
    // "weekend"; the category comes from the globally stored ID.
    mEListRequestMapLocation.eventMapListServer(this, latLong.getLatitude() + "",
        latLong.getLogitude() + "", mDateFilterType + "", 1000, 1, 10, localCategoryID);
  }

  /**
   * Called by the map request. It hides the no-events view and progress first. A successful,
   * non-empty result plots every location, and an exception stops plotting the rest. An empty
   * result or a failure shows the empty layout.
   */
  @Override public void onComplete(boolean success, Object data, int totalRecords) {
    mNoEventsRL.setVisibility(View.GONE);
    if (mProgress != null) {
      mProgress.setVisibility(View.GONE);
    }
    if (success) {
      mGoogleMap.clear();
      // The request delivers its data as a list of LocationDao; the cast is unchecked.
      List<LocationDao> mLocationList = (List<LocationDao>) data;
      if (mLocationList != null && mLocationList.size() > 0) {
        try {
          mGoogleMap.clear();
          mIsCameraSet = false;
          for (LocationDao location : mLocationList) {
            plotMarker(location);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        setEmptyLayout();
      }
    } else {
      setEmptyLayout();
    }
  }

  /**
   * if search is empty set the layout
   */
  private void setEmptyLayout() {
    // Picks the label for the current filter and formats it into the sorry-no-events text; any
    // exception is printed and the text stays as it was.
    mGoogleMap.clear();
    mNoEventsRL.setVisibility(View.VISIBLE);
    try {
      String mDay = null;
      if (mDateFilterType.equals(DateFilterType.today)) {
        mDay = getString(R.string.label_today);
      } else if (mDateFilterType.equals(DateFilterType.tomorrow)) {
        mDay = getString(R.string.label_tomorrow);
      } else if (mDateFilterType.equals(DateFilterType.weekend)) {
        mDay = getString(R.string.label_weekend);
      } else if (mDateFilterType.equals(DateFilterType.tomorrow)) {
        mDay = getString(R.string.label_week);
      } else if (mDateFilterType.equals(DateFilterType.later)) {
        mDay = getString(R.string.label_after);
      }
      String mEmptyContent = getString(R.string.sorry_no_events_fo_s);
      mNoEventTv.setText(String.format(mEmptyContent, mDay));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onBackPressed() {
    // Back in map mode returns to the pager instead of closing the screen.
    if (mIsMapSelected) {
      mIsMapSelected = false;
      showView(false);
    } else {
      finishActivityWithAnim();
    }
  }

  private View.OnClickListener catListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Each category view carries its CategoryModel as its tag; an untagged view is ignored.
      if (v.getTag() != null) {

        CategoryModel item = (CategoryModel) v.getTag();
        Log.d("Category change", "onClick" + item.getCategoryID());
        // Turns the page first, using the list entry at the tapped item's selected position;
        // performCategoryClick may then move it again through checkIfTabHasData.
        mViewPager.setCurrentItem(
            changeTabAuto(mListCategories.get(item.getPositionSelected())));
        performCategoryClick(item);
        // Persisting the ID lets checkForDataGCMorDeep reapply it after each fetch from onResume.
        PostaPlanPreferences.setCategorySelected(PlanActivity.this, item.getCategoryID());
      }
    }
  };

  /**
   * Returns the public mapSelected flag, not mIsMapSelected.
   */
  public boolean isMapSelected() {
    return mapSelected;
  }

  public void setMapSelected(boolean mapSelected) {
    this.mapSelected = mapSelected;
  }

  /**
   * Values are sent by name in the map query, so renaming one changes the request.
   */
  private enum DateFilterType {

    today, tomorrow, weekend, week, later, custom
  }

  /**
   * Builds one PlanFragment per division data string. Because getItemPosition returns
   * POSITION_NONE, notifyDataSetChanged in setList recreates every page. The fragment field holds
   * the page created last, which need not be the visible one.
   */
  private class PlanDivAdapter extends FragmentStatePagerAdapter {

    private List<String> mPlanDivs;
    private List<String> mPlanDivsLabel;
    public PlanFragment fragment;

    PlanDivAdapter(FragmentManager fm) {
      super(fm);
    }

    public void setList(List<String> divsLabelIn, List<String> divsDataIn) {
      mPlanDivs = divsDataIn;
      mPlanDivsLabel = divsLabelIn;
      notifyDataSetChanged();
    }

    @Override public CharSequence getPageTitle(int position) {
      super.getPageTitle(position);
      String title = "";
      if (mPlanDivsLabel != null) {
        // Labels are indexed by page position, so the label list must be as long as the data list
        // that sets getCount.
        title = mPlanDivsLabel.get(position);
      }
      return title;
    }

    //return appropriate fragment instance
    @Override public Fragment getItem(int pos) {
      // Safe to index mPlanDivs here, because getCount is 0 while it is null.
      fragment =
          PlanFragment.newInstance(mPlanDivs.get(pos), cameraClickListener, llCatogories, rlEvents,
              mIconMap);
      return fragment;
    }

    @Override public int getCount() {
      return mPlanDivs == null ? 0 : mPlanDivs.size();
    }

    @Override
    public int getItemPosition(Object object) {
      return PagerAdapter.POSITION_NONE;
    }
  }
}
