/*
 * Callback reporting a position together with the user list it indexes.
 */
package com.veltalio.listener;

import com.veltalio.model.UserBean;

import java.util.List;

public interface CheckedFbUsertListener {
	public void onchecked(int postion,List<UserBean> list);
	
}
