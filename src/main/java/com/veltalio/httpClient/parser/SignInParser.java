/*
 * Accepts a sign-in reply only if the base envelope parses and ResponseCode equals 200, ignoring
 * case, then builds the user from Data.
 */
package com.veltalio.httpClient.parser;

import com.veltalio.model.UserBean;

public class SignInParser extends BaseParser {
	private UserBean signIn;
	
	@Override
	public boolean parse(String response) {
		boolean ret = super.parse(response);
		if(ret && getResponseCode().equalsIgnoreCase("200")){
			signIn = new UserBean( getDataObject());
			ret = true;
		}else{
			ret = false;
		}
		
		return ret;
	}
	
	public UserBean getSignIn() {
		return signIn;
	}

}
