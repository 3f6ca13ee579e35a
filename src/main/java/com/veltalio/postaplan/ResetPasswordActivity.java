/*
 * Password recovery screen: the user types an email and taps the menu action, and the address is
 * validated and sent through SessionService.recoveryPassword. The response body is parsed by
 * BaseParser and shown in a dialog; when the response code is "200", confirming the dialog opens
 * LoginActivity and closes this screen. Leaving the screen either returns to a settings caller or
 * opens LoginActivity, depending on the mComingFrom extra. mRlProgress is shown while the request
 * is pending and hidden in both callbacks.
 */
package com.veltalio.postaplan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.SessionService;
import com.veltalio.handler.ErrorLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.ValidationUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity used to Create Reset Password
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Context reference
     */
    private Context mContext;

    /**
     * Entered email address
     */
    private String email;

    /*
    * Progress bar
    * */
    private RelativeLayout mRlProgress;

    /**
     * Filled by ButterKnife.bind in initToolbar; it stays null if binding fails, which initToolbar
     * checks.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Activity holder instance
     */
    private ResetPasswordActivityViewHolder resetViewHolder;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        this.mContext = this;

        // Initialize holder ref
        resetViewHolder = new ResetPasswordActivityViewHolder(this.findViewById(R.id.container_ll), this);

        initToolbar();

        // The progress overlay is looked up here, before any menu action can call
        // recoverLoginRequest, which shows it.
        mRlProgress = (RelativeLayout) this.findViewById(R.id.progress_bar_screen);

        new ErrorLayout(this.findViewById(R.id.container_ll));
    }

    /**
     * Method used to set toolbar
     */
    private void initToolbar() {
        try {
            // A failed bind is printed and ignored; the toolbar setup below is then skipped
            // because toolbar stays null.
            ButterKnife.bind(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            this.setSupportActionBar(toolbar);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setTitle("" + getResources().getString(R.string.Reset_Password));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // menu_login supplies the action_action item handled in onOptionsItemSelected.
        this.getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                // mComingFrom defaults to 0 when absent, so only a caller passing
                // RESET_PASSWORD_FROM_SETTING gets a plain finish; any other caller is sent to
                // LoginActivity first.
                if(getIntent().getIntExtra("mComingFrom",0) == AppConstant.RESET_PASSWORD_FROM_SETTING) {
                    finish();
                }
                else {
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.action_action:
                // Example: an address failing ValidationUtil.isValidEmail sets an inline error on
                // the field and sends nothing; a valid one starts the request.
                email = resetViewHolder.mEmailResetEt.getText().toString();
                if (ValidationUtil.isValidEmail(email)) {
                    this.recoverLoginRequest();
                }
                else {
                    this.setErrorOnView(resetViewHolder.mEmailResetEt, mContext.getResources().getString(R.string.Please_enter_email));
                }
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same routing as the home button, applied after the default back handling.
        if(getIntent().getIntExtra("mComingFrom",0) == AppConstant.RESET_PASSWORD_FROM_SETTING) {
            finish();
        }
        else {
            Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Method used to reset password for user
     */
    protected void recoverLoginRequest() {
        // The overlay stays visible until one of the two callbacks hides it; Retrofit runs them on
        // the Android main thread, so they can touch views directly.
        mRlProgress.setVisibility(View.VISIBLE);
        // A new service is built for each request from a fresh ApiConfig.
        SessionService userService  = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildSessionService();
        userService.recoveryPassword(EndpointCatalog.recoverPassword(email))
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        mRlProgress.setVisibility(View.GONE);
                        String json = null;
                        try {
                            // For a non-success status the error body is read instead, so the
                            // server's message can still be parsed; json stays null when there is
                            // no body or reading throws IOException.
                            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                            if (body != null) {
                                json = body.string();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The parser is final because the dialog's click handler reads its
                        // response code after this method returns.
                        final BaseParser parser = new BaseParser();

                        // Show Request Sent
                        if(!parser.parse(json)){
                            // When parse returns false, the message is shown in a plain dialog and
                            // the user stays here; a true parse leads to the titled dialog below,
                            // whose button decides what happens next.
                            DialogUtil.showOkDialog(ResetPasswordActivity.this, parser.getMessage());
                        }
                        else{
                            DialogUtil.showOkDialog(mContext, R.string.Reset_Password, parser.getMessage()
                                    , new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Example: response code "200" opens LoginActivity and
                                            // finishes this screen; any other code, such as "400",
                                            // only dismisses the dialog so the user can retry.
                                            if(parser.getResponseCode().equalsIgnoreCase("200")){
                                                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                                ResetPasswordActivity.this.finish();
                                            }
                                            else {
                                                // The dialog is passed as the view's tag
                                                Dialog dialog = (Dialog) v.getTag();
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                        }


                    }

                    // On failure, the progress overlay is hidden and the error message is shown.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        //Handle failure
                        mRlProgress.setVisibility(View.GONE);
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to the dialog.
                        DialogUtil.showOkDialog(ResetPasswordActivity.this, String.valueOf(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Click listener for view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 0:
                break;

            default:
                break;
        }
    }

    /**
     * Method used to set error message on view
     */
    private void setErrorOnView(EditText editText, String errorStr) {
        // setError shows the message as the field's error icon and popup until the field's text
        // changes.
        editText.setError(errorStr);
    }

    /**
     * Activity holder class for view holder interaction
     */
    private class ResetPasswordActivityViewHolder {

        private EditText mEmailResetEt;
        private LinearLayout mEmailLl;
        private ImageView mImageEmail;
        private TextView mEmailHeaderTv;
        private LinearLayout mContainerLl;

        /**
         * Constructor for initializing all view related holder
         */
        ResetPasswordActivityViewHolder(View view, View.OnClickListener listener) {
            this.mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
            this.mEmailHeaderTv = (TextView) view.findViewById(R.id.email_header_tv);
            this.mEmailLl = (LinearLayout) view.findViewById(R.id.email_ll);
            this.mEmailResetEt = (EditText) view.findViewById(R.id.email_reset_et);
            this.mImageEmail = (ImageView) view.findViewById(R.id.email_iv);

            // Taps on the container, header, email row and field all reach the activity's onClick.
            this.mContainerLl.setOnClickListener(listener);
            this.mEmailHeaderTv.setOnClickListener(listener);
            this.mEmailLl.setOnClickListener(listener);
            this.mEmailResetEt.setOnClickListener(listener);
            // The watcher field is initialised when the activity object is constructed, before
            // onCreate, so it already exists when this constructor registers it.
            this.mEmailResetEt.addTextChangedListener(textChangeListner);
        }
    }

    private TextWatcher textChangeListner = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every text change switches the email icon to its hover drawable; nothing here
            // switches it back, even if the field is emptied.
            resetViewHolder.mImageEmail.setImageResource(R.drawable.icon_email_hover);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
