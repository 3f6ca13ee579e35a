/*
 * Callback for accepting or rejecting a friend request by type and id.
 */
package com.veltalio.listener;

public interface FriendsRequestListner {

	public void onFriendRequestAccept(String type, String req_id);

	public void onFriendRequestReject(String type, String req_id);

}
