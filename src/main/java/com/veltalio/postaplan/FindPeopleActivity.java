/*
 * Presents a screen with three ways to find people: phone contacts, Facebook friends and a people
 * search. onCreate sets the layout, binds the toolbar and wraps the container view in a holder
 * that sends taps on its rows and ripple views to this activity's onClick. onStart refreshes the
 * two status labels each time the screen becomes visible, using the stored Facebook access token
 * and the saved contact count. The contacts path goes through a runtime request for both contact
 * permissions before ContactActivity opens. The Facebook path first needs an agreement flag that
 * is stored once the user accepts a dialog.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.veltalio.facebook.FBConnectActivity;
import com.veltalio.facebook.FacebookProfile;
import com.veltalio.main.BaseActivity;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.EventUtils;

public class FindPeopleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult;
     * both places must use the same value or the grant is never acted on.
     */
    private static final int PERMISSION_ALL = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private FindPeopleViewHolder findPeopleViewHolder;
    private Context mContext;

    /**
     * Factory for callers that open this screen; the intent carries no extras.
     */
    public static Intent getIntent(final Context context) {
        Intent intent = new Intent(context, FindPeopleActivity.class);
        return intent;
    }

    /**
     * Both contact permissions are requested together; EventUtils.hasPermissions decides whether a
     * request is needed at all.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS};


    /**
     * Finds the rows and ripple views under the given root and gives each one the same listener,
     * so onClick dispatches by view id. Only the search layout among the plain layouts has its own
     * case in onClick; taps on the contact and Facebook layouts reach the default branch.
     */
    private class FindPeopleViewHolder {
        private RelativeLayout mLayoutSerachPeopleRl;
        private RelativeLayout mLayoutFbFriendRl;
        private TextView mFbFriendNameTv;
        private TextView mContactNameTv;
        private RelativeLayout mLayoutContactRl;
        private RippleView mRippleView, mRippleFbView, mRippleSearchView;

        FindPeopleViewHolder(View view, View.OnClickListener clickListener) {
            mLayoutSerachPeopleRl = (RelativeLayout) view.findViewById(R.id.layout_serach_people_rl);
            mLayoutFbFriendRl = (RelativeLayout) view.findViewById(R.id.layout_fb_friend_rl);
            mFbFriendNameTv = (TextView) view.findViewById(R.id.fb_friend_name_tv);
            mLayoutContactRl = (RelativeLayout)view.findViewById(R.id.layout_contact_rl);
            mContactNameTv = (TextView)view.findViewById(R.id.contact_name_tv);
            mRippleView = (RippleView) view.findViewById(R.id.ripple_contact_view);
            mRippleFbView = (RippleView) view.findViewById(R.id.ripple_facebook_view);
            mRippleSearchView = (RippleView) view.findViewById(R.id.ripple_search_view);

            mLayoutSerachPeopleRl.setOnClickListener(clickListener);
            mLayoutFbFriendRl.setOnClickListener(clickListener);
            mLayoutContactRl.setOnClickListener(clickListener);
            mRippleView.setOnClickListener(clickListener);
            mRippleFbView.setOnClickListener(clickListener);
            mRippleSearchView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_people);
        mContext = this;
        initToolbar();
        // Built after setContentView so the container id resolves. mContext is set before this
        // point because onClick and onStart use it.
        findPeopleViewHolder = new FindPeopleViewHolder(findViewById(R.id.container_coordinator_ll), this);
    }

    private void initToolbar() {
        try {
            // Fills the @BindView toolbar field; an exception is only printed, so the toolbar may
            // stay null and the action bar setup below is then skipped.
            ButterKnife.bind(this);

        } catch (Exception e) {
            e.printStackTrace();

        }

        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar was just given the
            // toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("" + getResources().getString(R.string.Find_People));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Reuses the login menu but hides its action item, so the up button is the only toolbar
        // action left.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem mSaveMenu = menu.findItem(R.id.action_action);

        if (mSaveMenu != null) {
            mSaveMenu.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // The up arrow closes this screen; other items do nothing but are still reported as
        // handled by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
       // A non-null access token shows the "connected as" text with the name from a new
       // FacebookProfile; otherwise the label asks the user to connect. Because this runs in
       // onStart, the label is current again after returning from the Facebook friend screen.
       if(FBConnectActivity.getAccesstoken(this)!=null){
           FacebookProfile facebookProfile = new FacebookProfile(mContext);
           if (facebookProfile != null) {
               findPeopleViewHolder.mFbFriendNameTv.setText(String.format(getString(R.string.Connected_as_s),facebookProfile.name));
           }
       }else{
           findPeopleViewHolder.mFbFriendNameTv.setText(R.string.Connected_with_fb);
       }
        // A zero count hides the label but keeps its space (INVISIBLE, not GONE); any other count
        // is formatted into the label text.
        if (PostaPlanPreferences.getContactCount(this) == 0) {
            findPeopleViewHolder.mContactNameTv.setVisibility(View.INVISIBLE);
        }else{
            findPeopleViewHolder.mContactNameTv.setVisibility(View.VISIBLE);
            findPeopleViewHolder.mContactNameTv.setText(String.format(getString(R.string.d_Contacts_on_Postaplan),PostaPlanPreferences.getContactCount(this)));
        }
    }

    /**
     * Request Permission
     */
    private void validPermissions() {
        // When both permissions are already held, ContactActivity opens at once; otherwise the
        // system prompt is shown and the answer comes back through onRequestPermissionsResult.
        if (!EventUtils.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        } else {
            startActivityWithAnim(ContactActivity.getIntent(mContext));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ALL: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityWithAnim(ContactActivity.getIntent(mContext));

                }
            }
            break;

            default:

                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.left_ib:
                finish();

                break;

            case R.id.ripple_contact_view:
                // Both network-dependent paths go ahead only when Utility.ShowDialogIfOffline
                // returns true.
                if (Utility.ShowDialogIfOffline(mContext)) {
                    this.validPermissions();
                }

                break;

            case R.id.ripple_facebook_view:
                if (Utility.ShowDialogIfOffline(mContext)) {
                    // The agreement is saved in preferences, so the disclosure dialog appears only
                    // until the user agrees once; later taps go straight to the friend list.
                    if (!PostaPlanPreferences.getFBAgree(this)) {
                        DialogUtil.showOkCancelDialog(mContext,
                                R.string.facebook, R.string.facebook_permission
                                , R.string.agree, R.string.disagree, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PostaPlanPreferences.setFBAgree(FindPeopleActivity.this, true);
                                        // The code relies on the tapped view's tag holding the
                                        // Dialog; it is dismissed before FacebookFriendActivity
                                        // starts.
                                        Dialog dialog = (Dialog) view.getTag();
                                        dialog.dismiss();
                                        // Started for a result under RES_CODE_FACEBBOK_FRIEND, but
                                        // this class has no onActivityResult; the label is
                                        // refreshed in onStart on return instead.
                                        startActivityForResult(FacebookFriendActivity.getIntent(mContext), AppConstant.RES_CODE_FACEBBOK_FRIEND);

                                    }
                                });
                    } else {
                        startActivityForResult(FacebookFriendActivity.getIntent(mContext), AppConstant.RES_CODE_FACEBBOK_FRIEND);
                    }

                }
                break;

            // The search row and its ripple both open the same search screen, with no network
            // check on either.
            case R.id.layout_serach_people_rl:
                startActivityWithAnim(SearchForPeopleActivity.getIntent(mContext));

                break;

            case R.id.ripple_search_view:
                startActivityWithAnim(SearchForPeopleActivity.getIntent(mContext));

                break;
            default:

                break;

        }

    }
}
