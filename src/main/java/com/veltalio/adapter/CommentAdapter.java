/*
 * Backs a swipeable list of comments. setList stores the list and refreshes it, then the swipe
 * base class calls generateView to inflate a row and fillValues to bind the comment at a position
 * into it. Binding loads the author's avatar, first name, decoded comment text and a formatted
 * date, and sets the delete icon and the swipe state from the comment's CanDelete flag. A delete
 * tap goes to the DeleteCommentListener given at construction, along with the comment and its
 * position, so the removal itself happens outside this adapter.
 */
package com.veltalio.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.veltalio.listener.DeleteCommentListener;
import com.veltalio.model.Comment;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.widget.CirculerImageView;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Adapter of Comment list
 */
public class CommentAdapter extends BaseSwipeAdapter {

    /**
     * Null until setList is called; getCount reports zero while it is null.
     */
    private List<Comment> mComments;

    private Context context;

    /**
     * Shared across rows: generateView and fillValues each overwrite it with the swipe layout of
     * the row being created or bound.
     */
    private SwipeLayout swipeLayout;

    public RelativeLayout mContainerRl;

    public CirculerImageView mProfileIv;

    private DeleteCommentListener deleteCommentListener;

    /**
     * The context is cast to Activity for the screen-size probe, so it must be an Activity.
     */
    public CommentAdapter(Context mContext, DeleteCommentListener deleteCommentListener) {
        context = mContext;
        this.deleteCommentListener = deleteCommentListener;
        int[] scd = new int[2];
        DisplayUtil.probeScreenSize((Activity) context, scd);
    }

    /**
     * Used to setList of comments in adapter
     *
     * @param list List of comments
     */

    public void setList(List<Comment> list) {
        this.mComments = list;
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever the position.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_with_swipe, null);
        swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        return view;
    }

    public void setImageUrlView(String image_url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(image_url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.thumb))
                .transition(GenericTransitionOptions.with(R.anim.fade_in)).into(imageView);
    }

    @Override
    public void fillValues(final int position, View convertView) {

        mContainerRl = (RelativeLayout) convertView.findViewById(R.id.container_rl);
        mProfileIv = (CirculerImageView) convertView.findViewById(R.id.profile_iv);
        ImageView mCommentDelete = (ImageView) convertView.findViewById(R.id.delete_iv);
        TextView mCommentNameTv = (TextView) convertView.findViewById(R.id.comment_cname_tv);
        TextView mCommentPostTv = (TextView) convertView.findViewById(R.id.comment_cpost_tv);
        TextView mCommentTimeTv = (TextView) convertView.findViewById(R.id.comment_ctime_tv);
        swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));

        // Each comment is expected to carry a userBean, since the image and name lines below read
        // from it without a null check.
        final Comment comments = mComments.get(position);


        // Null, empty and one-character image strings all fall back to the bundled thumb drawable.
        if (comments.userBean.Image != null && comments.userBean.Image.length() > 1) {
            setImageUrlView(comments.userBean.Image, mProfileIv);
        } else {
            mProfileIv.setImageDrawable(context.getResources().getDrawable(R.drawable.thumb));
        }

        mCommentNameTv.setText(comments.userBean.FirstName);
        // The stored text is first unescaped from Java escape sequences, so a literal backslash
        // followed by n becomes a newline. It is then parsed as HTML, so tags in the comment
        // render as styled text.
        mCommentPostTv.setText(Html.fromHtml(StringEscapeUtils.unescapeJava(comments.commentPost)));
        mCommentTimeTv.setText(DateTimeUtils.getStringForCommentDate(comments.commentCreatedDate));

        // Only CanDelete equal to 1 makes the delete icon clickable. Any other value clears the
        // listener, so a recycled row does not keep a previous comment's handler.
        if (comments.CanDelete == 1) {
            mCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refreshes the rows before the listener is told which comment and position to
                    // delete.
                    notifyDataSetChanged();
                    deleteCommentListener.onDeleteComment(comments, position);
                }
            });
        } else {
            mCommentDelete.setOnClickListener(null);
        }

        // Swipe is enabled for any nonzero CanDelete. A value such as 2 therefore allows swiping,
        // but the check above gives it no delete click.
        if (comments.CanDelete != 0) {
            swipeLayout.setSwipeEnabled(true);
            swipeLayout.setEnabled(true);
        } else {
            swipeLayout.setSwipeEnabled(false);
            swipeLayout.setEnabled(false);
        }
        // The previous swipe listener is kept as a tag on the row view. Removing it before adding
        // the new one stops a recycled row from collecting one listener per bind.
        Object oldSwipeListener = convertView.getTag(R.id.delete_iv);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                if (comments.CanDelete == 0) {
                    swipeLayout.setDragDistance(90);
                }
            }

        };
        swipeLayout.addSwipeListener(swipeListener);
        convertView.setTag(R.id.delete_iv, swipeListener);


        // Registers a double-click listener whose handler does nothing.
        swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {
            }
        });
    }

    @Override
    public int getCount() {

        return mComments == null ? 0 : mComments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
