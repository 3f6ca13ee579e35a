/*
 * Offers three ways into an account: Facebook signup, email signup and login. Each is launched for
 * a result under request code 198, with skiplogin set true and the incoming intro_type passed
 * along. When any of them returns RESULT_OK, onActivityResult sets RESULT_OK on this screen too
 * and finishes, so the caller learns the user got in. The close icon simply finishes without
 * setting a result.
 */
package com.veltalio.postaplan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltalio.main.BaseActivity;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.Utility;

/**
 * Activity used to show pre-register screen's, like facebook
 * signup button and manually signup & Login.
 */
public class PreRegisterActivity extends BaseActivity {

    //view instance
    ImageView ivClose;
    TextView tvSignup, tvLogin;
    LinearLayout fbBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is applied only below API level 26; from 26 on, the orientation is
        // left unchanged here.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_pre_register);

        fbBtn = (LinearLayout) findViewById(R.id.fb_container_ll);
        ivClose = (ImageView) findViewById(R.id.iv_close_btn);
        tvSignup = (TextView) findViewById(R.id.signup_btn);
        tvLogin = (TextView) findViewById(R.id.tv_login_now);
        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Facebook flow starts only when this check returns true; otherwise the click
                // launches nothing.
                if (Utility.ShowDialogIfOffline(PreRegisterActivity.this)) {
                    Intent intent = FacebookSignupActivity.getIntent(PreRegisterActivity.this);
                    intent.putExtra("skiplogin",true);
                    // intro_type defaults to 0 when the launching intent lacks it, so the child
                    // screen always receives a value.
                    intent.putExtra("intro_type", getIntent().getIntExtra("intro_type",0));
                    startActivityForResult(intent, 198);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSignup = new Intent(PreRegisterActivity.this, SignupActivity.class);
                intentSignup.putExtra("skiplogin",true);
                intentSignup.putExtra("intro_type", getIntent().getIntExtra("intro_type",0));
                startActivityForResult(intentSignup, 198);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login path clears stored preferences before launching; the Facebook and
                // signup paths keep them.
                PostaPlanPreferences.clearPreference(PreRegisterActivity.this);
                Intent intent = LoginActivity.getIntent(PreRegisterActivity.this);
                intent.putExtra("skiplogin",true);
                intent.putExtra("intro_type", getIntent().getIntExtra("intro_type",0));
                startActivityForResult(intent, 198);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 198){
            // Any other result code, including a cancelled child, leaves this screen open so the
            // user can pick another option.
            if(resultCode == RESULT_OK){
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }
}
