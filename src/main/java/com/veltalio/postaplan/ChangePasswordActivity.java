/*
 * Lets the user change a password: three masked fields are checked on the device, sent to the
 * session service, and on server success the new password is saved in preferences. onCreate builds
 * the header and a view holder whose views send clicks and focus changes back to this activity. A
 * tap on the header's right button runs isValidate, which trims the fields into shared member
 * strings; only when it returns the 200 success code does changePassword send those same strings.
 * The reply arrives asynchronously and always ends in an OK dialog, which closes the screen only
 * after a successful change.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.SessionService;
import com.veltalio.handler.ErrorLayout;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private Context mContext;
    /**
     * Filled by isValidate on every submit attempt and read right after by onClick, so they always
     * hold the trimmed text of the latest attempt.
     */
    private String mCurrentPass, mNewPass, mConfirmPass;

    /**
     * Compared with isValidate's result; any other value is a string resource id naming the failed
     * check.
     */
    private final int RESULT_CODE_SUCCESS = 200;

    private ChangePasswordViewHolder changePasswordViewHolder;

    /**
     * Tags passed to setImageFocus to say which field's icon to highlight; they are used only
     * there.
     */
    private final int SELECTED_CURRENT_PASS = 211;
    private final int SELECTED_NEW_PASS = 212;
    private final int SELECTED_CONFIRM_PASS = 213;

    public static Intent getIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Kept so the response callback can reach the activity as a Context.
        mContext = this;

        //Header
        HeaderLayout mHeaderLayout = new HeaderLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.LtGreen));
        mHeaderLayout.setHeaderWithRightHasIcon(R.drawable.icon_back, R.string.Change_Password, R.drawable.icon_arrow_right);
        // The activity is passed as the header's listeners; onClick handles the left_ib and
        // right_ib ids.
        mHeaderLayout.setListener(this, this, this);

        // The holder looks its views up inside container_ll and gives the activity to them as
        // their click listener.
        changePasswordViewHolder = new ChangePasswordViewHolder(findViewById(R.id.container_ll), this);
        //Error Layout
        new ErrorLayout(findViewById(R.id.container_ll));

        // Must run after the holder exists, because it reads the holder's EditText fields.
        setFocusListener();

    }

    private void setFocusListener() {
        changePasswordViewHolder.mCurrentPassEt.setOnFocusChangeListener(this);
        changePasswordViewHolder.mNewPassEt.setOnFocusChangeListener(this);
        changePasswordViewHolder.mConfirmPassEt.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.left_ib:
                finish();
                break;

            case R.id.right_ib:
                // Validation also refreshes mCurrentPass, mNewPass and mConfirmPass, which the
                // next line sends.
                int VALIDATION_CODE = isValidate();
                if (RESULT_CODE_SUCCESS == VALIDATION_CODE) {
                    // Hides any earlier status message before the request starts.
                    changePasswordViewHolder.mErrorStatusTv.setVisibility(View.GONE);
                    changePassword(mCurrentPass, mNewPass, mConfirmPass);
                }

                break;

            case R.id.btn_forget_pass_btn:
                // The extra tells ResetPasswordActivity it was opened from settings; the request
                // code lets a result come back to this activity.
                startActivityForResultWithAnim(ResetPasswordActivity.getIntent(this).putExtra("mComingFrom", AppConstant.RESET_PASSWORD_FROM_SETTING), AppConstant.RES_CODE_RESET_PASSWORD);
                break;

        }
    }

    /**
     * Method use for chnage password.
     * @param currentPass password which we want to change
     * @param newPass new password
     * @param confirmPass confirm password
     */
    protected void changePassword(String currentPass, String newPass, String confirmPass) {

        // Copied into a final local so the anonymous callback can store it after the request
        // finishes.
        final String updatedPass = newPass;
        SessionService userService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildSessionService();
        // The request body carries all three values, the confirmation included.
        RequestBody jsonRequestStr = EndpointCatalog.changepassword(this, currentPass, newPass, confirmPass);

        userService.changepassword(jsonRequestStr).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                String jsonResponseStr = null;
                try {
                    // Reads the error body on non-2xx replies too, so the server's own message can
                    // be shown whatever the status.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // OkHttp lets a body be read only once, so the text is taken here and kept in
                    // this local.
                    jsonResponseStr = body != null ? body.string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                BaseParser parser = new BaseParser();
                // Fails if parsing fails or the code in the reply isn't the text "200"; e.g. an
                // HTTP 200 reply whose JSON code is "400" still shows only the message dialog.
                if (!parser.parse(jsonResponseStr) || !parser.getResponseCode().equals("200")) {
                    DialogUtil.showOkDialog(ChangePasswordActivity.this, parser.getMessage());
                } else {

                    // The stored password is updated only on confirmed success, before the dialog
                    // shows.
                    PostaPlanPreferences.setPassword(ChangePasswordActivity.this, updatedPass);
                    DialogUtil.showOkDialog(mContext,
                            R.string.Reset_Password,
                            parser.getMessage(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The screen closes only when the user taps OK on the success
                                    // dialog.
                                    finish();
                                }
                            });

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers transport failures such as no connection; the screen stays open so the
                // user can try again.
                DialogUtil.showOkDialog(ChangePasswordActivity.this, t.getLocalizedMessage());
            }
        });


    }

    private int isValidate() {

        // Starts at the first check's error id, so the first branch can leave it unchanged.
        int VALIDATION_CODE = R.string.current_password_fill;

        mCurrentPass = changePasswordViewHolder.mCurrentPassEt.getText().toString().trim();
        mNewPass = changePasswordViewHolder.mNewPassEt.getText().toString().trim();
        mConfirmPass = changePasswordViewHolder.mConfirmPassEt.getText().toString().trim();

        // Checks run in order and stop at the first failure, so only one problem is flagged per
        // tap.
        if (mCurrentPass.length() < 1) {
            setErrorOnView(changePasswordViewHolder.mCurrentPassEt, mContext.getResources().getString(R.string.current_password_fill));
        } else if (mNewPass.length() < 1) {
            VALIDATION_CODE = R.string.password_fill;
            setErrorOnView(changePasswordViewHolder.mNewPassEt, mContext.getResources().getString(R.string.password_fill));
        } else if (mNewPass.length() <= 5) {
            VALIDATION_CODE = R.string.password_matchsix_chjar;
            setErrorOnView(changePasswordViewHolder.mNewPassEt, mContext.getResources().getString(R.string.password_matchsix_chjar));
        } else if (!mNewPass.equals(mConfirmPass)) {
            VALIDATION_CODE = R.string.password_does_not;
            // Both fields get the mismatch error, because either one could be the wrong one.
            setErrorOnView(changePasswordViewHolder.mNewPassEt, mContext.getResources().getString(R.string.password_does_not));
            setErrorOnView(changePasswordViewHolder.mConfirmPassEt, mContext.getResources().getString(R.string.password_does_not));
        } else {
            VALIDATION_CODE = 200;
        }

        return VALIDATION_CODE;
    }

    /**
     * Find selected EditText view by its id and set image according to it
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not read, so a field losing focus also highlights its own icon; the icon
        // shown is the one from the most recent event.
        switch (v.getId()) {

            case R.id.current_pass_et:
                setImageFocus(SELECTED_CURRENT_PASS);
                break;
            case R.id.new_pass_et:
                setImageFocus(SELECTED_NEW_PASS);
                break;
            case R.id.confirm_pass_et:
                setImageFocus(SELECTED_CONFIRM_PASS);
                break;

        }
    }

    /**
     * Change the image as focus happen upon edit text
     *
     * @param selected_value ,represents value of selected edit text view
     */
    private void setImageFocus(int selected_value) {
        // All three icons are reset first so that at most one stays highlighted.
        changePasswordViewHolder.mCurrentPassIv.setImageResource(R.drawable.icon_password_normal);
        changePasswordViewHolder.mNewPassIv.setImageResource(R.drawable.icon_password_normal);
        changePasswordViewHolder.mConfirmPassIv.setImageResource(R.drawable.icon_password_normal);

        switch (selected_value) {

            case SELECTED_CURRENT_PASS:
                changePasswordViewHolder.mCurrentPassIv.setImageResource(R.drawable.icon_password_hover);
                break;
            case SELECTED_NEW_PASS:
                changePasswordViewHolder.mNewPassIv.setImageResource(R.drawable.icon_password_hover);
                break;
            case SELECTED_CONFIRM_PASS:
                changePasswordViewHolder.mConfirmPassIv.setImageResource(R.drawable.icon_password_hover);
                break;
        }
    }
    /**
     * Set Error on any field
     *
     * @param editText view on which want to set the error
     * @param errorStr error message
     */
    private void setErrorOnView(EditText editText, String errorStr) {
        // EditText shows the message in its built-in error popup and icon.
        editText.setError(errorStr);
    }

    /**
     * Holds the screen's views so they are looked up once, in the constructor.
     */
    private class ChangePasswordViewHolder {

        private ImageView mCurrentPassIv;
        private EditText mCurrentPassEt;

        private ImageView mNewPassIv;
        private EditText mNewPassEt;

        private ImageView mConfirmPassIv;
        private EditText mConfirmPassEt;

        private TextView mBtnForgetPassBtn, mErrorStatusTv;

        ChangePasswordViewHolder(View mRootView, View.OnClickListener onClickListener) {

            mCurrentPassIv = (ImageView) mRootView.findViewById(R.id.current_pass_iv);
            mCurrentPassEt = (EditText) mRootView.findViewById(R.id.current_pass_et);

            mNewPassIv = (ImageView) mRootView.findViewById(R.id.new_pass_iv);
            mNewPassEt = (EditText) mRootView.findViewById(R.id.new_pass_et);

            mConfirmPassIv = (ImageView) mRootView.findViewById(R.id.confirm_pass_iv);
            mConfirmPassEt = (EditText) mRootView.findViewById(R.id.confirm_pass_et);

            mBtnForgetPassBtn = (TextView) mRootView.findViewById(R.id.btn_forget_pass_btn);
            mErrorStatusTv= (TextView) mRootView.findViewById(R.id.error_status_tv);


            mCurrentPassIv.setOnClickListener(onClickListener);
            mNewPassIv.setOnClickListener(onClickListener);
            mConfirmPassIv.setOnClickListener(onClickListener);
            mBtnForgetPassBtn.setOnClickListener(onClickListener);


            // Masks the typed characters in all three fields.
            mCurrentPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mNewPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mConfirmPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());


        }
    }
}
