/*
 * Shows a panel of invite channels that slides up over a background fading in, and returns the
 * chosen channel to the caller. Tapping a channel row plays the reverse animation, then finishes
 * with RESULT_OK and an intent whose `mComingFrom` extra names the channel. Tapping the background
 * does the same with a null intent. The view holder wires every row and the background to this
 * activity's `onClick`, and `reverseAnimation` ends the screen from its animation listener.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltalio.main.BaseActivity;
import com.veltalio.utility.AppConstant;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {
    private InviteFriendViewHolder inviteFriendViewHolder;
    /**
     * Kept in a field so that the delayed fallback runnable can call the same listener's
     * `onAnimationEnd`.
     */
    private Animation.AnimationListener animationListener;

    public static Intent getIntent(Context context) {
        return new Intent(context, InviteFriendActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is fixed to portrait only below API 26 (Android O); on newer versions it
        // is left unset here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_invite_friend);
        inviteFriendViewHolder = new InviteFriendViewHolder(findViewById(R.id.container_rl), this);
        startAnimation();
    }

    /**
     * The panel slides up with a resource animation while the background fades from transparent to
     * opaque over 500 ms. The two animations are separate and run at the same time.
     */
    private void startAnimation() {

        inviteFriendViewHolder.mViewContainerLl.clearAnimation();
        inviteFriendViewHolder.mContainerRl.clearAnimation();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog);
        inviteFriendViewHolder.mViewContainerLl.startAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        inviteFriendViewHolder.mContainerRl.startAnimation(alphaAnimation);
    }

    /**
     * Plays the exit animations and then finishes with RESULT_OK and the given intent, which may
     * be null. The slide-down listener does the finishing, not the fade.
     */
    private void reverseAnimation(final Intent intent) {

        inviteFriendViewHolder.mViewContainerLl.clearAnimation();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_dialog);
        animationListener = new Animation.AnimationListener() {
            // This handler is created on the thread that builds the listener, which here is the
            // click handler's UI thread.
            private Handler handler = new Handler();

            @Override
            public void onAnimationStart(final Animation animation) {

                // Fallback in case onAnimationEnd is not delivered once the view is gone
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fallback is posted for the slide-down's duration, so it fires about
                        // when the animation would normally end.
                        animationListener.onAnimationEnd(animation);
                    }
                }, animation.getDuration());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing pending callbacks keeps the fallback from running again after a
                // normally delivered end.
                handler.removeCallbacksAndMessages(null);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        animation.setAnimationListener(animationListener);
        inviteFriendViewHolder.mViewContainerLl.startAnimation(animation);
        // Both views are set GONE straight after their animations start, so they are hidden at the
        // end of the exit.
        inviteFriendViewHolder.mViewContainerLl.setVisibility(View.GONE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        inviteFriendViewHolder.mContainerRl.startAnimation(alphaAnimation);
        inviteFriendViewHolder.mContainerRl.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each handled row passes its `AppConstant` channel value. The Gmail, Twitter and Google
        // Plus rows have listeners but match no case here, so tapping them leaves the screen open.
        switch (view.getId()) {
            case R.id.layout_email_rl:
                Intent inEmail = new Intent();
                inEmail.putExtra("mComingFrom", AppConstant.INVITE_MAIL);
                reverseAnimation(inEmail);
                break;
            case R.id.layout_sms_rl:
                Intent inSms = new Intent();
                inSms.putExtra("mComingFrom", AppConstant.INVITE_SMS);
                reverseAnimation(inSms);
                break;
            case R.id.layout_whatsapp_rl:
                Intent inWhatsapp = new Intent();
                inWhatsapp.putExtra("mComingFrom", AppConstant.INVITE_Whatsapp);
                reverseAnimation(inWhatsapp);
                break;
            case R.id.layout_facebook_rl:
                Intent inFb = new Intent();
                inFb.putExtra("mComingFrom", AppConstant.INVITE_FACEBOOK);
                reverseAnimation(inFb);
                break;
            // A tap on the background outside the panel closes the screen without choosing a
            // channel.
            case R.id.container_rl:
                reverseAnimation(null);
                break;
        }
    }

    private class InviteFriendViewHolder {
        private RelativeLayout mContainerRl, mLayoutEmailRl, mLayoutSmsRl, mLayoutWhatsappRl, mLayoutGmailRl, mLayoutTwitterRl, mLayoutGplusRl, mLayoutFacebookRl;
        private LinearLayout mViewContainerLl;

        /**
         * Finds the panel, the background and every channel row, and registers one shared click
         * listener on each of them, including the background container.
         */
        InviteFriendViewHolder(View view, View.OnClickListener onClickListener) {
            mContainerRl = (RelativeLayout) view.findViewById(R.id.container_rl);
            mViewContainerLl = (LinearLayout) view.findViewById(R.id.view_container_ll);
            mLayoutEmailRl = (RelativeLayout) view.findViewById(R.id.layout_email_rl);
            mLayoutSmsRl = (RelativeLayout) view.findViewById(R.id.layout_sms_rl);
            mLayoutWhatsappRl = (RelativeLayout) view.findViewById(R.id.layout_whatsapp_rl);
            mLayoutGmailRl = (RelativeLayout) view.findViewById(R.id.layout_gmail_rl);
            mLayoutTwitterRl = (RelativeLayout) view.findViewById(R.id.layout_twitter_rl);
            mLayoutGplusRl = (RelativeLayout) view.findViewById(R.id.layout_gplus_rl);
            mLayoutFacebookRl = (RelativeLayout) view.findViewById(R.id.layout_facebook_rl);
            mLayoutEmailRl.setOnClickListener(onClickListener);
            mLayoutSmsRl.setOnClickListener(onClickListener);
            mLayoutWhatsappRl.setOnClickListener(onClickListener);
            mLayoutGmailRl.setOnClickListener(onClickListener);
            mLayoutTwitterRl.setOnClickListener(onClickListener);
            mLayoutGplusRl.setOnClickListener(onClickListener);
            mLayoutFacebookRl.setOnClickListener(onClickListener);
            mContainerRl.setOnClickListener(onClickListener);
        }
    }
}
