/*
 * Callback asking to show the profile of a given user.
 */
package com.veltalio.listener;

import com.veltalio.model.UserBean;

public interface openUserDetailListener {

	public void showUserProfile(UserBean user);
	
}
