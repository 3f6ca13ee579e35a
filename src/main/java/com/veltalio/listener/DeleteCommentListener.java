/*
 * Callback receiving a comment chosen for deletion and its list position.
 */
package com.veltalio.listener;

import com.veltalio.model.Comment;

public interface DeleteCommentListener {
	public void onDeleteComment(Comment comment, int position);
}
