/*
 * Succeeds only when the base envelope parses and ResponseCode is 200, ignoring case.
 */
package com.veltalio.httpClient.parser;

public class UserDaoParser extends BaseParser {

	@Override
	public boolean parse(String response) {
		boolean ret = super.parse(response);
		if (ret && getResponseCode().equalsIgnoreCase("200")) {
			ret = true;
		} else {
			ret = false;
		}

		return ret;
	}
}
