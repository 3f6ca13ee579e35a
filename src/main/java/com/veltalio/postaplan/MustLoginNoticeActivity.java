/*
 * Notice screen for a user who must log in: tapping the container opens PreRegisterActivity. The
 * tab bar is set both in onCreate and in every onStart. When Constants.FIRST_SESSION is null, the
 * home tab is selected and the Profile, Tickets and Plan activities are started with
 * FLAG_ACTIVITY_REORDER_TO_FRONT. Otherwise, the tab named by the "SELECTED_TAB" extra is
 * selected.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veltalio.main.BaseActivity;
import com.veltalio.utils.Constants;
import com.veltalio.widget.TabFragment;

public class MustLoginNoticeActivity extends BaseActivity {
	Context mContext = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing 0 for both animations shows this screen with no transition animation.
		overridePendingTransition(0, 0);
		setContentView(R.layout.activity_must_login_notice);
		setHeaderandTabs();
		LinearLayout llContainer = (LinearLayout) findViewById(R.id.ll_login_container);
		llContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(MustLoginNoticeActivity.this, PreRegisterActivity.class));
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		setHeaderandTabs();
	}

	private void setHeaderandTabs() {
		TabFragment mtabFragment = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.tabfragment);
		if(Constants.FIRST_SESSION==null) {
			mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_HOME);
			startActivity(new Intent(getContext(), ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			startActivity(new Intent(getContext(), TicketsActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
			startActivity(new Intent(getContext(), PlanActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
		}else{
			// TAB_FRAGMENT.valueOf needs the extra to hold the exact name of an enum constant.
			mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.valueOf(getIntent().getStringExtra("SELECTED_TAB")));
		}
	}
}
