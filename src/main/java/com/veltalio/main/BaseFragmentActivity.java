package com.veltalio.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.veltalio.model.LocationDao;
import com.veltalio.postaplan.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the screens that are plain fragment activities (the welcome screen and the map), with the
 * same window, font and transition handling as BaseActivity.
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void startActivityWithAnim(Intent i) {
        startActivity(i);
        overridePendingTransition(R.anim.activity_start, R.anim.activity_stop);
    }

    public void finishActivityWithAnim() {
        overridePendingTransition(R.anim.activity_start, R.anim.activity_stop);
        finish();
    }

    /**
     * Street number with state is preferred, then state with country; otherwise "".
     */
    public String checkNull(LocationDao locationBean) {
        if (locationBean == null) {
            return "";
        }
        if (notEmpty(locationBean.getStreetNumber()) && notEmpty(locationBean.getState())) {
            return locationBean.getStreetNumber() + ", " + locationBean.getState();
        } else if (notEmpty(locationBean.getState()) && notEmpty(locationBean.getCountry())) {
            return locationBean.getState() + ", " + locationBean.getCountry();
        }
        return "";
    }

    private static boolean notEmpty(String value) {
        return value != null && value.length() > 0;
    }
}
