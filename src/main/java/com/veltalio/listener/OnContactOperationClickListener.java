/*
 * Callback for a contact with its position, operation code and type code.
 */
package com.veltalio.listener;

import com.veltalio.model.UserBean;

public interface OnContactOperationClickListener {

	public void OnContactOperationClickListener(UserBean bean, int position, int operation, int type);

}
