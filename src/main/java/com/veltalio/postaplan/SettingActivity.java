/*
 * Shows the app's settings screen and runs its account actions. The layout depends on whether a
 * login session key is stored, and SettingViewHolder hides or wires the signed-in rows to match.
 * For a signed-in user, getCreditCard loads the card on file into the payment row, and cardNumber
 * then decides whether the payment bottom sheet offers add or replace and delete. Each start
 * fetches the city list, keeps only Guadalajara entries marked as selected, and draws them as
 * checkable rows. The checked city IDs are sent to the server on every stop. Logout clears stored
 * state, stops the background services and restarts at the pre-login screen.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.PaymentService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.endpoints.UserService;
import com.veltalio.facebook.FBConnectActivity;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.UserCityBean;
import com.veltalio.services.BackGroundDataFetchService;
import com.veltalio.services.GetLocationService;
import com.veltalio.services.NearMyLocationEventFetchService;
import com.veltalio.storage.PostaPlanEventsPreferences;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.Constants;
import com.veltalio.utils.Properties;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the click listener itself so SettingViewHolder can register this activity on every
 * tappable row and route all taps through onClick.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it outlives this activity instance and is shared with later ones. Each getCities
     * response replaces it with a new list. Row clicks, setCitycheckednSave and logout read or
     * change it.
     */
    public static ArrayList<UserCityBean> cityList;
    /**
     * Selected subset of cityList. It is rebuilt empty in onStart and addViewsOnSelecteCity, then
     * row clicks add or remove entries. The save in setCitycheckednSave reads the IsSelected flags
     * on cityList instead of this list.
     */
    public static ArrayList<UserCityBean> finalCityList;
    /**
     * Holds the views of this instance.
     */
    @SuppressLint("StaticFieldLeak")
    private SettingViewHolder settingViewHolder;
    /**
     * Filled by ButterKnife.bind in initToolbar; stays null if binding throws.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Card brand code from the last card response; it selects the icon in getCreditCard.
     */
    private String brand;
    /**
     * Counts getCities responses; logResponseCount only logs it.
     */
    private int responseCount = 0;
    private String cardNumber;
    /**
     * Set first in onCreate, because SettingViewHolder's constructor reads it to check the session
     * key.
     */
    private Context mContext;
    /**
     * Fetched lazily by clearCache on first use.
     */
    private AppSessionStore appSessionStore;

    /**
     * Plain explicit intent for starting this screen; callers add any flags they need.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come before the holder is built on the next lines, since the holder reads mContext.
        mContext = this;
        initToolbar();
        // The holder has to exist before setAppVersion and any network callback, all of which
        // write into its views.
        settingViewHolder = new SettingViewHolder(findViewById(R.id.container_ll), this);
        setAppVersion();
        // An empty session key means signed out. In that case the holder has already hidden the
        // account rows and no card is fetched here.
        if (!PostaPlanPreferences.getLoginSessionKey(mContext).equals("")) {
            setChangeEnviromentButton();
            AppSessionStore.getInstance(this);
            getCreditCard();
        }
    }

    /**
     * Binding errors are only printed. The toolbar then stays null, and the check below skips all
     * action-bar setup.
     */
    private void initToolbar() {
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("" + getResources().getString(R.string.Settings));
        }
    }

    /**
     * Reuses the login menu but hides its action item, leaving only the home/up arrow. Returning
     * true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem menuItem = menu.findItem(R.id.action_action);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Only the home/up arrow does anything, and it closes the screen. Returning true marks every
     * item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Asynchronous: the request is queued, and the callback rebuilds cityList and redraws the
     * rows. A failure is ignored, so cityList and the rows keep their previous contents.
     */
    private void getCities() {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getCities(EndpointCatalog.getCities(this))
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        // A missing body returns before cityList is replaced and before any
                        // redraw.
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            // The body can be read only once, so the text is taken here and passed
                            // to the parser.
                            json = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The list is replaced before parsing. If parsing fails, the redraw below
                        // shows no rows and the next save sends nothing.
                        cityList = new ArrayList<>();
                        // Only Guadalajara is kept, and it is selected by default
                        BaseParser parser = new BaseParser();
                        if (parser.parse(json)) {
                            JSONArray jsonArray = parser.getDataArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    UserCityBean bean = new UserCityBean(jsonObject);
                                    if (bean != null) {
                                        // The name is lowercased and compared exactly. For
                                        // example, "GUADALAJARA" matches but "Guadalajara Centro"
                                        // does not. Every matching entry is added, so duplicates
                                        // would each get a row.
                                        if (bean.getName().toLowerCase().contentEquals("guadalajara")) {
                                            cityList.add(bean);
                                            Utility.showLog(bean.IsSelected + " before");
                                            // The bean was added to the list a line above. It is
                                            // the same object, so the list entry becomes selected
                                            // too.
                                            bean.setIsSelected(true);
                                            Utility.showLog(bean.IsSelected + "' after ");
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Counts responses over this instance's life. onStart calls getCities on
                        // each start, so returning to the screen once gives 2.
                        responseCount = responseCount + 1;
                        logResponseCount();
                        // Runs even when parsing failed, so the rows always match the current
                        // cityList.
                        addViewsOnSelecteCity();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

    }

    /**
     * getCities only queues a request. The redraw at the end of this method therefore uses the
     * cityList left by an earlier response, possibly from another instance, until the new response
     * redraws again.
     */
    @Override
    protected void onStart() {

        // Always fetch cities from the web service
        getCities();

        super.onStart();

        // Reset here so the redraw below rebuilds the selection from the IsSelected flags.
        finalCityList = new ArrayList<>();

        addViewsOnSelecteCity();
    }

    /**
     * Falls back to "1.0" if the package lookup fails. With version name 2.3 the row reads the app
     * name, a space, then "2.3".
     */
    private void setAppVersion() {
        // Get app version
        String version = "1.0";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Set app version
        settingViewHolder.mAppVersionTv.setText(getResources().getString(R.string.app_name) + " " + version);
    }

    /**
     * Only hides the developing_tv row, and only signed-in users reach this call. Signed-out users
     * keep the row's layout visibility.
     */
    private void setChangeEnviromentButton() {
        // Hide the change environment option
        settingViewHolder.mDevelopingTv.setVisibility(View.GONE);
    }

    /**
     * Every step runs inside the confirm button's handler, so cancelling the dialog leaves the
     * session untouched.
     */
    private void logout() {
        DialogUtil.showOkCancelDialogLogout(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send user as offline on logout
                setOnlineUser();
                Properties.deleteCache(BaseActivity.getContext());
                //Logout from facebook
                FBConnectActivity.logoutFacebook(mContext);
                // DialogUtil passes the dialog in the clicked view's tag; this cast depends on
                // that.
                final Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
                PostaPlanPreferences.clearPreference(mContext);
                PostaPlanEventsPreferences.clearPreference(mContext);
                PostaPlanApplication.getMixpanel().flush();
                PostaPlanApplication.mixpanel_setUser(null);
                // Resets the recreate flags for all three slots of Constants.recreated, so the
                // next signed-in session starts from a clean state.
                Constants.shouldRecreate = false;
                Constants.recreated[0] = false;
                Constants.recreated[1] = false;
                Constants.recreated[2] = false;
                // Clears the shared static list so a later settings screen shows no city from this
                // user until a new response arrives.
                if (cityList != null) {
                    cityList.clear();
                }


                // Wrapped so a failing stopService cannot abort the rest of the logout.
                try {
                    stopService(new Intent(mContext, BackGroundDataFetchService.class));
                    stopService(new Intent(mContext, NearMyLocationEventFetchService.class));
                    stopService(new Intent(mContext, GetLocationService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Intent intent = PreloginActivity.getIntent(mContext);
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back cannot return to
                // signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Resets AppSessionStore preferences before the pre-login screen starts.
                clearCache();
                startActivityWithAnim(intent);
                finish();
            }
        });
    }


    /**
     * Dispatches on view ID. The holder registers only some views depending on login state.
     * Registered views with no case here, such as app_version_tv, do nothing when tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_ib:
                finish();
                break;
            case R.id.help_centre_tv:
                sendFeedBack();
                break;
            case R.id.about_ll:
                // Request code 1002 has no branch in onActivityResult, so any result from the help
                // center is ignored.
                startActivityForResultWithAnim(HelpCenterActivity.getIntent(this), 1002);
                break;
            case R.id.about_rl:
                startActivityForResultWithAnim(HelpCenterActivity.getIntent(this), 1002);
                break;
            case R.id.invitefriend_tv:
                // Request code 1001 is matched in onActivityResult, which reads the chosen invite
                // channel from the result.
                startActivityForResultWithAnim(InviteFriendActivity.getIntent(this), 1001);
                break;
            // The current visibility of the city list decides the direction: collapsed expands
            // with the active icon, colour and dividers, and expanded reverses all of them.
            case R.id.select_city_rl:
                if (settingViewHolder.mSelectCityLl.getVisibility() == View.GONE) {
                    settingViewHolder.mSelectCityLl.setVisibility(View.VISIBLE);
                    settingViewHolder.mSelectCityTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_select_city_hover, 0, 0, 0);
                    settingViewHolder.mSelectCityTv.setTextColor(getResources().getColor(R.color.LtGreen));
                    settingViewHolder.mCollapseSelectedIv.setImageResource(R.drawable.icon_arrow_up);
                    settingViewHolder.mSelectCityTopView.setVisibility(View.VISIBLE);
                    settingViewHolder.mSelectCityBottomView.setVisibility(View.VISIBLE);
                } else {
                    settingViewHolder.mSelectCityTopView.setVisibility(View.GONE);
                    settingViewHolder.mSelectCityBottomView.setVisibility(View.GONE);
                    settingViewHolder.mSelectCityLl.setVisibility(View.GONE);
                    settingViewHolder.mSelectCityTv.setTextColor(getResources().getColor(R.color.DarkBlack));
                    settingViewHolder.mSelectCityTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_select_city, 0, 0, 0);
                    settingViewHolder.mCollapseSelectedIv.setImageResource(R.drawable.icon_dropdown);
                }
                break;
            // Collapses the list and restores the icon and colour, but leaves the divider views as
            // they are.
            case R.id.right_ib:
                settingViewHolder.mSelectCityLl.setVisibility(View.GONE);
                settingViewHolder.mCollapseSelectedIv.setImageResource(R.drawable.icon_dropdown);
                settingViewHolder.mSelectCityTv.setTextColor(getResources().getColor(R.color.DarkBlack));
                settingViewHolder.mSelectCityTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_select_city, 0, 0, 0);
                break;
            case R.id.logout_tv:
                logout();
                break;
            case R.id.push_noti_rl:
                startActivity(new Intent(this, SettingsNotificationsActivity.class));
                break;
            case R.id.edit_Profile_tv:
                startActivityWithAnim(EditProfileActivity.getIntent(this));
                break;
            case R.id.add_creditcard_ll:
                openDialogInfo();
                break;
            // intro_type 1 is passed to PreRegisterActivity. Request code 198 triggers a recreate
            // when the result is OK.
            case R.id.tv_login_settings:
                Intent intentLoginS = new Intent(getContext(), PreRegisterActivity.class);
                intentLoginS.putExtra("intro_type", 1);
                startActivityForResult(intentLoginS, 198);
                overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);

                break;

        }
    }

    /**
     * Bottom sheet for the payment method. With a card on file (cardNumber not null) it offers
     * replace and delete; with none it offers add and hides delete. isNew tells
     * AddCreditCardActivity which case it is.
     */
    private void openDialogInfo() {
        final BottomSheetDialog dialogInfo = new BottomSheetDialog(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_payments, null);
        Button btnDelete = (Button) mView.findViewById(R.id.btn_delete);
        Button btnReplacePay = (Button) mView.findViewById(R.id.btn_edit_pay);
        // False when a card is on file; set true only on the no-card path below.
        boolean isNew = false;
        if (cardNumber != null) {
            btnReplacePay.setText(getResources().getString(R.string.replace_payment, cardNumber));
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentService paymentService = Builder.create().withApiConfig(new ApiConfig()).buildPaymentService();
                    // Deletes the card whose ID was stored by the last getCreditCard response.
                    paymentService.deleteCreditCard(PostaPlanPreferences.getIdCard(mContext), EndpointCatalog.getAddCreditCard(mContext))
                            .enqueue(new retrofit2.Callback<ResponseBody>() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                    // Refetches on any response, before the body is checked, so
                                    // the payment row reloads whether or not the delete succeeded.
                                    getCreditCard();
                                    String json = null;
                                    ResponseBody responseBody = response.body();
                                    if (responseBody != null) {
                                        try {
                                            json = responseBody.string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        BaseNewParser parser = new BaseNewParser();
                                        if (parser.parse(json)) {
                                            // On success the stored ID is cleared and a
                                            // confirmation dialog opens. That dialog's OK button
                                            // fetches the card again.
                                            PostaPlanPreferences.setIdCard(SettingActivity.this, null);
                                            loadDialog(getString(R.string.payment_delete));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {

                                }
                            });
                    // The sheet closes right after the request is queued, without waiting for the
                    // result.
                    dialogInfo.dismiss();
                }
            });
        } else {
            isNew = true;
            btnReplacePay.setText(getResources().getString(R.string.add_payment_method));
            btnDelete.setVisibility(View.GONE);
        }
        // Copied to a final local so the anonymous listener below can capture it.
        final boolean finalIsNew = isNew;
        btnReplacePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInfo.dismiss();
                Intent intent = new Intent(mContext, AddCreditCardActivity.class);
                intent.putExtra("isNew", finalIsNew);
                startActivityWithAnim(intent);

            }
        });
        dialogInfo.setContentView(mView);
        dialogInfo.show();
    }


    /**
     * Collects the IDs of selected cities and writes each selected name to the location
     * preference, so the last selected city wins. For example, with cities A and B both checked,
     * the IDs [A, B] are sent and the location is B. With none checked, an empty ID list is still
     * sent. With an empty or null list, nothing is sent.
     */
    private void setCitycheckednSave() {
        ArrayList<String> cityfinalIds = new ArrayList<>();
        if (cityList != null && cityList.size() > 0) {
            Utility.showLog("" + cityList);
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).IsSelected) {
                    cityfinalIds.add(cityList.get(i).getCityID());
                    // Store the selected city as the location
                    PostaPlanPreferences.setLocation(this, cityList.get(i).getName());
                }
            }
            setUserCities(cityfinalIds);
        }
    }

    /**
     * Sends only when online. Offline, the update is dropped rather than kept for later, and the
     * response is ignored in both cases.
     */
    private void setUserCities(ArrayList<String> cityfinalIds) {
        if (Utility.isOnline(mContext)) {
            UserService userService = Builder.create()
                    .withApiConfig(new ApiConfig())
                    .buildUserService();
            userService.getUpdateUserCities(EndpointCatalog.getUpdateUserCities(this, cityfinalIds))
                    .enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }


                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Calls the signout endpoint during logout. Both callbacks are empty, so logout continues
     * whatever the result.
     */
    private void setOnlineUser() {
        SessionService userService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();
        userService.signout(EndpointCatalog.getSignout(this))
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {

            // A missing extra yields 0, which is passed on unchanged.
            int returnWith = data.getIntExtra("mComingFrom", 0);
            setInviteOperation(returnWith);
        }
        // A successful login from PreRegisterActivity recreates the screen, so the holder re-reads
        // the session key and shows the signed-in rows.
        if (requestCode == 198) {
            if (resultCode == RESULT_OK) {
                Constants.shouldRecreate = true;
                recreate();
            }
        }
    }

    /**
     * Routes to the invite sender for mail, SMS or WhatsApp; any other code does nothing.
     */
    private void setInviteOperation(int returnWith) {

        switch (returnWith) {
            case AppConstant.INVITE_MAIL:
                sendInviteByMail();
                break;
            case AppConstant.INVITE_SMS:
                sendInviteBySMS(mContext);
                break;
            case AppConstant.INVITE_Whatsapp:
                sendInviteByWhatsapp(mContext);
                break;
        }
    }

    /**
     * Rebuilds every row from cityList and starts finalCityList from the currently selected beans.
     * Each row's tag holds its index as text, for example "0" for the first city, and the click
     * handler parses it back to find the bean.
     */
    private void addViewsOnSelecteCity() {
        settingViewHolder.mSelectCityLl.removeAllViews();
        if (cityList != null) {
            finalCityList = new ArrayList<>();
            for (int i = 0; i < cityList.size(); i++) {
                View convertView = getLayoutInflater().inflate(R.layout.select_city_row, null, false);
                final SelectCityViewHolder selectCityViewHolder = new SelectCityViewHolder(convertView);
                UserCityBean itemValue = cityList.get(i);
                selectCityViewHolder.mSelectCityItemTv.setText(itemValue.getName());
                if (itemValue.IsSelected) {
                    finalCityList.add(itemValue);
                }
                selectCityViewHolder.mSelectCityIv.setImageResource(itemValue.IsSelected ? R.drawable.icon_check_active : R.drawable.icon_check);
                convertView.setTag("" + i);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = Integer.parseInt((String) v.getTag());
                        UserCityBean bean = cityList.get(position);
                        Utility.showLog(bean.IsSelected + " before");
                        // Flips the flag on the shared bean. setCitycheckednSave reads these
                        // flags, so the next onStop sends the new choice.
                        bean.setIsSelected(!bean.isSelected());
                        Utility.showLog(bean.IsSelected + "' after ");
                        // Updates only this row's icon through the holder captured for it; the
                        // other rows are not redrawn.
                        selectCityViewHolder.mSelectCityIv.setImageResource(bean.IsSelected ? R.drawable.icon_check_active : R.drawable.icon_check);
                        cityList.set(position, bean);
                        // Keeps finalCityList in step with the toggle: a bean already present is
                        // removed, and any other is added.
                        if (finalCityList.contains(bean)) {
                            finalCityList.remove(bean);
                        } else {
                            finalCityList.add(bean);
                        }

                    }
                });
                settingViewHolder.mSelectCityLl.addView(convertView);
            }
        }
    }

    /**
     * Only logs; responseCount equals 2 after the second cities response.
     */
    private void logResponseCount() {
        if (responseCount == 2) {
            Utility.showLog("condition " + responseCount);
            Utility.showLog("Service Stop Self");

        } else {
            Utility.showLog("condition " + responseCount);
        }
    }


    /**
     * Saves the city choice on every stop while a non-null, non-empty session key is stored.
     * Signed-out users skip the save.
     */
    @Override
    protected void onStop() {
        super.onStop();
        String sessionKey = PostaPlanPreferences.getLoginSessionKey(this);
        if (sessionKey != null && !sessionKey.equals("")) {
            setCitycheckednSave();
        }

    }


    /**
     * Loads the card on file using the session key as the token. onCreate calls it only when
     * signed in, while onResume, the delete response and the confirmation OK call it without a
     * check. Response and failure both re-enable the payment row, which the holder disables for
     * signed-in users.
     */
    public void getCreditCard() {
        String Token = PostaPlanPreferences.getLoginSessionKey(this);
        final PaymentService paymentService = Builder.create().withApiConfig(new ApiConfig()).buildPaymentService();
        paymentService.getCreditCard(Token)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            ProgressBar mPbCardInfo = (ProgressBar) findViewById(R.id.pb_card_info);
                            settingViewHolder.mAddCreditCardLl.setEnabled(true);
                            mPbCardInfo.setVisibility(View.GONE);
                            // A null body leaves the card fields unchanged, but the row has
                            // already been re-enabled.
                            if (response.body() != null) {
                                String json = response.body().string();
                                final BaseNewParser parser = new BaseNewParser();
                                if (parser.parse(json)) {
                                    JSONObject parse = parser.getDataObject();

                                    // Compares the serialized data object with a fixed text. Only
                                    // an object holding just an empty Card array counts as no
                                    // card; any other shape goes to the card branch.
                                    if (!parse.toString().equals("{\"Card\":[]}")) {
                                        try {

                                            // If Card is an array rather than an object, this
                                            // throws JSONException, which is caught below. The
                                            // card fields then keep their old values.
                                            JSONObject mCard = parse.getJSONObject("Card");


                                            PostaPlanPreferences.setIdCard(SettingActivity.this, mCard.getString("Id"));
                                            // Last4 is kept as text, so "0042" keeps its zeros.
                                            // cardNumber null is read by openDialogInfo as "no
                                            // card on file".
                                            cardNumber = mCard.getString("Last4");
                                            brand = mCard.getString("Brand");
                                            settingViewHolder.mCardIconIv.setVisibility(View.VISIBLE);
                                            settingViewHolder.mCardNumTv.setText("" + cardNumber);
                                            // Brand codes VISA, MASTERCARD and AMERICANEXPRESS get their
                                            // own icon; any other code shows the generic card icon.
                                            switch (brand) {
                                                case "VISA":
                                                    settingViewHolder.mCardIconIv.setImageDrawable(getResources().getDrawable(R.drawable.visa));
                                                    break;
                                                case "MASTERCARD":
                                                    settingViewHolder.mCardIconIv.setImageDrawable(getResources().getDrawable(R.drawable.mastercard));
                                                    break;
                                                case "AMERICANEXPRESS":
                                                    settingViewHolder.mCardIconIv.setImageDrawable(getResources().getDrawable(R.drawable.amex));
                                                    break;
                                                default:
                                                    settingViewHolder.mCardIconIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_card));
                                                    break;

                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // No card: reset to null so the payment dialog offers
                                        // "add" instead of "replace/delete".
                                        cardNumber = null;
                                        settingViewHolder.mCardIconIv.setVisibility(View.GONE);
                                        settingViewHolder.mCardNumTv.setText("");
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the row is re-enabled and the spinner hidden, while
                        // the card fields keep their previous values.
                        ProgressBar mPbCardInfo = (ProgressBar) findViewById(R.id.pb_card_info);
                        settingViewHolder.mAddCreditCardLl.setEnabled(true);
                        mPbCardInfo.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * Shows a message dialog with the payment title, built from a custom layout. OK closes it and
     * reloads the card.
     */
    private void loadDialog(String message) {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mDialogTickets = getLayoutInflater().inflate(R.layout.dialog_message, null, false);
        ((TextView) mDialogTickets.findViewById(R.id.tv_title)).setText(R.string.payment);
        TextView mTvMessage = (TextView) mDialogTickets.findViewById(R.id.tv_meesage);
        mTvMessage.setText(message);
        mBuilder.setView(mDialogTickets);
        Button mPositive = (Button) mDialogTickets.findViewById(R.id.btn_ok);
        mBuilder.setCancelable(true);
        final AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Overrides the builder's cancelable setting, so only the OK button closes this dialog.
        mAlertDialog.setCancelable(false);
        // A transparent window background lets the custom layout draw its own shape.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                getCreditCard();

            }
        });
        mAlertDialog.show();

    }

    /**
     * Non-static inner class, so it reads the outer mContext; that field must be set before
     * construction. Signed-out users see only the login row plus help, version and about.
     * Signed-in users get the account rows wired to the click listener.
     */
    private class SettingViewHolder {
        private TextView mInvitefriendTv, mEditProfileTv, mAddCreditCardTv, mSelectCityTv, mCardNumTv, mLogoutTv, mDevelopingTv, mHelpCentreTv, mAppVersionTv, tvLogin;
        private RelativeLayout mSelectCityRl, mPushNotiRl, mAboutRl;
        private ImageView mCollapseSelectedIv, mCardIconIv;
        private LinearLayout mSelectCityLl, mAddCreditCardLl, llAccountSettings, llSupportSettings;
        private View mSelectCityTopView, mSelectCityBottomView;

        SettingViewHolder(View view, View.OnClickListener clickListener) {
            llAccountSettings = (LinearLayout) view.findViewById(R.id.ll_account_settings);
            tvLogin = (TextView) view.findViewById(R.id.tv_login_settings);
            mInvitefriendTv = (TextView) view.findViewById(R.id.invitefriend_tv);
            mEditProfileTv = (TextView) view.findViewById(R.id.edit_Profile_tv);
            mAddCreditCardTv = (TextView) view.findViewById(R.id.add_creditcard_tv);
            mAddCreditCardLl = (LinearLayout) view.findViewById(R.id.add_creditcard_ll);
            mSelectCityRl = (RelativeLayout) view.findViewById(R.id.select_city_rl);
            mSelectCityTv = (TextView) view.findViewById(R.id.select_City_tv);
            mCollapseSelectedIv = (ImageView) view.findViewById(R.id.collapse_selected_iv);
            mSelectCityLl = (LinearLayout) view.findViewById(R.id.select_City_ll);
            mPushNotiRl = (RelativeLayout) view.findViewById(R.id.push_noti_rl);
            mLogoutTv = (TextView) view.findViewById(R.id.logout_tv);
            mDevelopingTv = (TextView) view.findViewById(R.id.developing_tv);
            mHelpCentreTv = (TextView) view.findViewById(R.id.help_centre_tv);
            mAppVersionTv = (TextView) view.findViewById(R.id.app_version_tv);
            mAboutRl = (RelativeLayout) view.findViewById(R.id.about_rl);
            mSelectCityTopView = view.findViewById(R.id.select_city_top);
            mSelectCityBottomView = view.findViewById(R.id.select_city_bottom);
            mCardNumTv = (TextView) view.findViewById(R.id.tv_card_number);
            mCardIconIv = (ImageView) view.findViewById(R.id.iv_card_icon);
            if (PostaPlanPreferences.getLoginSessionKey(mContext).equals("")) {
                llAccountSettings.setVisibility(View.GONE);
                mInvitefriendTv.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                tvLogin.setOnClickListener(clickListener);
            } else {
                mAddCreditCardLl.setOnClickListener(clickListener);
                // Stays disabled until getCreditCard's response or failure enables it, so the
                // payment sheet cannot open before the card state is known.
                mAddCreditCardLl.setEnabled(false);
                mInvitefriendTv.setOnClickListener(clickListener);
                mEditProfileTv.setOnClickListener(clickListener);
                mSelectCityRl.setOnClickListener(clickListener);
                mPushNotiRl.setOnClickListener(clickListener);
                mLogoutTv.setOnClickListener(clickListener);
            }
            // Registered in both login states.
            mHelpCentreTv.setOnClickListener(clickListener);
            mAppVersionTv.setOnClickListener(clickListener);
            mAboutRl.setOnClickListener(clickListener);
        }
    }

    /**
     * One per city row. The row's click listener captures it to swap only that row's check icon.
     */
    private class SelectCityViewHolder {
        private ImageView mSelectCityIv;
        private TextView mSelectCityItemTv;

        SelectCityViewHolder(View view) {
            mSelectCityIv = (ImageView) view.findViewById(R.id.select_city_iv);
            mSelectCityItemTv = (TextView) view.findViewById(R.id.select_city_item_tv);
        }
    }

    /**
     * Gets the AppSessionStore instance on first use, then clears all its preferences.
     */
    private void clearCache() {
        if (appSessionStore == null) {
            appSessionStore = AppSessionStore.getInstance(getContext());

        }
        //clearing the entire Preferences
        appSessionStore.resetPreferences();
    }

    /**
     * Refetches on every resume, so returning from AddCreditCardActivity shows the new card. This
     * also runs when signed out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCreditCard();
    }
}
