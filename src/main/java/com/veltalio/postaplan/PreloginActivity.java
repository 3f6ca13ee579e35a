/*
 * Entry screen that either forwards a returning user straight to the plan screen or shows a
 * looping intro video with a swipeable hint pager and login, signup and skip buttons. onCreate
 * issues the runtime permission request, then init chooses the path from the stored session key
 * and skip flag. The three buttons are wired through PreloginViewHolder to this activity's
 * onClick. onPause and onResume keep the video position in stopPosition so playback continues
 * where it stopped.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.veltalio.adapter.HintPagerAdapter;
import com.veltalio.main.BaseFragmentActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.push.RegistrationIntentService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.Constants;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.TutorialType;
import com.veltalio.widget.indicator.CirclePageIndicator;

/**
 * Activity used to show pre-login screen's of application, like
 * application intro screen, login screen and signup screen.
 */
public class PreloginActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Context mContext;
    private final static int PERMISSION_ALL = 1;
    private VideoView videoView = null;
    /**
     * Playback position in milliseconds, captured in onPause and sought back to in onResume; it
     * starts at 0, so the first resume plays from the beginning.
     */
    private int stopPosition = 0;

    /**
     * All five permissions are requested together under PERMISSION_ALL whenever at least one of
     * them is not yet granted.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Get intent instance from caller activity
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PreloginActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Utility.showLog("PreLogin", "Start");

        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView, or the framework throws; the fullscreen
        // flag is set on the window at the same point.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_prelogin);

        this.mContext = this;

        // Sets the shared static Constants.FIRST_SESSION to a non-null string on every creation of
        // this screen, before init may forward elsewhere.
        Constants.FIRST_SESSION = "this is the first session";

        validPermissions();

        this.init();

        Utility.showLog("PreLogin", "Finish");
    }

    public void init() {

        // Initialize holder ref
        new PreloginViewHolder(this.findViewById(R.id.container_rl), this);

        videoView = (VideoView) findViewById(R.id.videoView);

        // Logged-in or skipped users go straight to the plan screen
        if (!(PostaPlanPreferences.getLoginSessionKey(this) != null && PostaPlanPreferences.getLoginSessionKey(this).length() > 0) && !PostaPlanPreferences.getSkipPressed(this)) {
            // A session key counts as present only when it is non-null and non-empty; with neither
            // a key nor the skip flag, the intro video is shown.
            setVideoView();
        } else {
            if (PostaPlanPreferences.getLoginSessionKey(this) != null && PostaPlanPreferences.getLoginSessionKey(this).length() > 0) {
                // The registration service starts only for users with a session key; a user who
                // merely skipped earlier reaches the plan screen without it.
                Intent info = new Intent(this, RegistrationIntentService.class);
                startService(info);
            }

            Intent mIntent = PlanActivity.getIntent(this.mContext);
            // The plan screen receives SHOW_INTRO_TWO=true on this forwarding path only; the skip
            // button path does not set it.
            mIntent.putExtra(PlanActivity.SHOW_INTRO_TWO, true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivityWithAnim(mIntent);
            // Finishing here keeps this screen out of the back stack behind the plan screen.
            this.finishActivityWithAnim();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from reading the position or pausing is printed and ignored, so this
        // lifecycle callback never fails on it.
        try {
            // Get the current position, so we can resume it later.
            stopPosition = videoView.getCurrentPosition();
            videoView.pause();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // Method called on viewResume
    @Override
    public void onResume() {
        super.onResume();
        // Exceptions are printed and swallowed as in onPause; this also runs on the forwarding
        // path, where no video was set up.
        try {
            //Resume video from last playing position
            videoView.seekTo(stopPosition);
            videoView.start();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void setVideoView() {

        // raw video resource id
        final String uriPath = "android.resource://" + getPackageName() + "/2131689472";
        Uri uri = Uri.parse(uriPath);
        // The URI is probed first; the VideoView is configured and started only when the probe
        // succeeds, otherwise the video area stays empty.
        boolean hasVideoError = checkVideo(uri);

        if (!hasVideoError) {
            //use URI
            videoView.setVideoURI(uri);
            MediaController mc = new MediaController(this);
            videoView.setMediaController(mc);
            // The controller is attached but kept invisible, so no playback controls appear over
            // the intro.
            mc.setVisibility(View.INVISIBLE);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Looping is set once the player is prepared, so the intro replays
                    // indefinitely.
                    mediaPlayer.setLooping(true);
                }
            });
            videoView.requestFocus();

            // start Video
            videoView.start();
        }
    }

    private boolean checkVideo(Uri uri) {
        boolean hasVideoError = false;
        try
        {
            // MediaPlayer.create returns null when the media cannot be opened; release() then
            // throws a NullPointerException, which the catch turns into hasVideoError = true. A
            // successful probe releases its player immediately.
            MediaPlayer mp = MediaPlayer.create(this, uri);
            mp.release();
        }
        catch(Exception e)
        {
            hasVideoError = true;
            e.printStackTrace();
        }
        return hasVideoError;
    }



    @Override
    public void onClick(View v) {

        final Intent mIntent;

        switch (v.getId()) {
            // LOGIN button to open login page
            case R.id.login_btn:
                // Login and signup clear stored preferences and open their screens without
                // finishing this one, so Back returns to the intro.
                PostaPlanPreferences.clearPreference(this);
                mIntent = LoginActivity.getIntent(this.mContext);
                this.startActivityWithAnim(mIntent);
                break;

            // SIGNUP button to open signup page
            case R.id.signup_btn:
                PostaPlanPreferences.clearPreference(this);
                mIntent = SignupActivity.getIntent(this.mContext);
                this.startActivityWithAnim(mIntent);
                break;

            // SKIP button to go direct to plan
            case R.id.tv_skip:
                // The skip flag is written after clearPreference, so whatever the clear removes,
                // this flag stays set and init forwards straight to the plan screen on the next
                // launch.
                PostaPlanPreferences.clearPreference(this);
                PostaPlanPreferences.setSkipPressed(this,true);
                PostaPlanApplication.mixPanel_setSkipedUser();
                // Check if already pressed skip then
                // not change tutorial type to full tutorial
                // to prevent further tutorial
                if (PostaPlanPreferences.getTutorialType(this) != TutorialType.NO_TUTORIAL.getTutorialType()) {
                    // Example: a stored NO_TUTORIAL value stays as it is; any other stored value
                    // becomes FULL_TUTORIAL.
                    PostaPlanPreferences.setTutorialType(this,TutorialType.FULL_TUTORIAL.getTutorialType());
                }
                mIntent = PlanActivity.getIntent(this.mContext);
                this.startActivityWithAnim(mIntent);
                this.finish();
                break;

            default:
                break;
        }
    }

    /**
     * this function will ask for all valid permission that will use in application
     */
    private void validPermissions() {

        if (!EventUtils.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ALL: {
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0 &&  grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //permission denied
                }
                return;
            }
        }
    }

    /**
     * Activity holder class for view holder interaction
     */
    private class PreloginViewHolder {

        // Fragment manager
        private FragmentManager fm;
        private Button mLoginBtn, mSignupBtn;
        private ViewPager mScreenSlideVp;
        private CirclePageIndicator mIndicator;
        private HintPagerAdapter hintPagerAdapter = null;
        private TextView tvSkip;

        /**
         * Constructor for all view initialization and listener setup
         */
        PreloginViewHolder(View view, final View.OnClickListener listener) {
            this.mLoginBtn = (Button) view.findViewById(R.id.login_btn);
            this.mSignupBtn = (Button) view.findViewById(R.id.signup_btn);
            this.tvSkip = (TextView) view.findViewById(R.id.tv_skip);
            this.fm = getSupportFragmentManager();

            // Both buttons get the MEDIUM typeface through mContext, which onCreate assigns before
            // init builds this holder.
            TypefaceUtil.SetFontToButton(mContext, this.mLoginBtn,TypefaceUtil.MEDIUM);
            TypefaceUtil.SetFontToButton(mContext, this.mSignupBtn,TypefaceUtil.MEDIUM);

            // All three clickables share the activity as listener, and onClick tells them apart by
            // view id.
            this.mLoginBtn.setOnClickListener(listener);
            this.mSignupBtn.setOnClickListener(listener);
            this.tvSkip.setOnClickListener(listener);
            this.mScreenSlideVp = (ViewPager) view.findViewById(R.id.screen_slide_vp);

            hintPagerAdapter = new HintPagerAdapter(fm, PreloginActivity.this);
            this.mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);

            mScreenSlideVp.setAdapter(hintPagerAdapter);
            // The indicator is bound after the adapter is set, since it reads its pages from the
            // pager's adapter; the pager opens on the first page.
            mIndicator.setViewPager(mScreenSlideVp);
            mScreenSlideVp.setCurrentItem(0);
        }
    }
}
