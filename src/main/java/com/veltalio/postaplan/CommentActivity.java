/*
 * Shows the comment thread for one event, identified by the "eventGuid" intent extra, and lets the
 * user page back through older comments, post new ones and delete their own. onCreate builds the
 * header and a CommentViewHolder, then letsStartListing picks which input controls to show and
 * fetches page 1 with size 10. Each server call is enqueued on an EventService, and its callback
 * parses the body with BaseParser and updates the shared commentCollection and mTotalRecord.
 * setListAdapter then renders that state with a fresh CommentAdapter. Pull-to-refresh loads the
 * next page and prepends it, and mRefreshDone, posted through mHandler, stops the spinner after
 * each outcome.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.util.Attributes;
import com.veltalio.adapter.CommentAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.DeleteCommentListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.Comment;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;

public class CommentActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener
{
    private Context context;
    private CommentViewHolder commentViewHolder;
    /**
     * Comments in display order, with the newest at the end; null until a page loads or a post is
     * attempted, and handed to each new adapter through setList.
     */
    private ArrayList<Comment> commentCollection;
    /**
     * Server total taken from the last parsed page, then raised by one per posted comment and
     * lowered by one per delete; it drives the count label and the paging check in onRefresh.
     */
    private int mTotalRecord;
    private String mEventGuid;
    /**
     * Read inside the CommentViewHolder constructor, so onCreate must set it before building the
     * holder.
     */
    private boolean isEventPast;
    /**
     * Always posted through mHandler with a delay (1000 ms after a successful page, 100 ms
     * otherwise) rather than run directly.
     */
    private final Runnable mRefreshDone = new Runnable()
    {
        @Override
        public void run()
        {
            commentViewHolder.mSwipeRefreshWidget.setRefreshing(false);
        }
    };
    /**
     * One-based page number: onRefresh increments it before fetching, and a failed fetch of that
     * same page decrements it again.
     */
    private int mCurrPageNo = 1;
    private Handler mHandler = new Handler();

    /**
     * The returned intent has no extras, so letsStartListing and onCreate fall back to their
     * defaults: a null event id, VIEW_EVENT_COMMENT_SHOW and not past.
     */
    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, CommentActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        context = this;

        HeaderLayout mHeaderLayout = new HeaderLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.LtGreen));
        mHeaderLayout.setHeaderWithRightHasIcon(R.drawable.icon_back, R.string.Comments, 0);
        mHeaderLayout.setListener(this, null, null);
        isEventPast=getIntent().getBooleanExtra("eventPastComment",false);
        commentViewHolder = new CommentViewHolder(findViewById(R.id.container_ll), this);
        // Must follow the holder's construction, because letsStartListing changes views held by
        // commentViewHolder.
        letsStartListing();
    }

    /**
     * As an inner class it reads the activity's context, isEventPast and deleteCommentListener. It
     * can be built only after the activity's field initializers have run, which is why
     * deleteCommentListener is already non-null here.
     */
    private class CommentViewHolder
    {
        private RelativeLayout mContainerLl;
        private TextView mCommentCountTv;
        private EditText mCommentPostEt;
        private RelativeLayout mLayoutEditPostLl;
        private ImageView mPostIv;
        private ImageView mAddCommentsIv;
        private TextView mCommentNotfoundTv;
        private CommentAdapter commentAdapter;
        private ListView mCommentSwipeList;
        /**
         * This initializer runs before the constructor body and uses the activity's findViewById,
         * not the view passed in.
         */
        private SwipeRefreshLayout mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);

        CommentViewHolder(View view, View.OnClickListener listener)
        {
            mContainerLl = (RelativeLayout) view.findViewById(R.id.container_ll);
            mCommentCountTv = (TextView) view.findViewById(R.id.comment_count_tv);
            mCommentSwipeList = (ListView) view.findViewById(R.id.comment_list);
            commentAdapter = new CommentAdapter(context,deleteCommentListener);
            mCommentSwipeList.setAdapter(commentAdapter);
            commentAdapter.setMode(Attributes.Mode.Single);
            mCommentPostEt = (EditText) view.findViewById(R.id.comment_post_et);
            mPostIv = (ImageView) view.findViewById(R.id.post_iv);
            mAddCommentsIv = (ImageView) view.findViewById(R.id.add_comments_iv);
            mLayoutEditPostLl = (RelativeLayout) view.findViewById(R.id.layout_edit_post_ll);
            mCommentNotfoundTv = (TextView) view.findViewById(R.id.comment_notfound_tv);
            mCommentNotfoundTv.setVisibility(View.GONE);

            mContainerLl.setOnClickListener(listener);
            mCommentCountTv.setOnClickListener(listener);
            mPostIv.setOnClickListener(listener);
            // letsStartListing runs after this constructor and sets this icon's visibility again
            // according to the mComingFrom mode.
            if (isEventPast) {
                mAddCommentsIv.setVisibility(View.GONE);} else {

                mAddCommentsIv.setVisibility(View.VISIBLE);}
            mAddCommentsIv.setOnClickListener(listener);
            // Stays hidden until setListAdapter has a count to show.
            mCommentCountTv.setVisibility(View.GONE);

            mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2,
                    R.color.color3, R.color.color4);
            mSwipeRefreshWidget.setOnRefreshListener(CommentActivity.this);
            TypefaceUtil.SetFontToEdittext(context, mCommentPostEt,TypefaceUtil.REGULAR);
        }
    }

    /**
     * Replaces the adapter on every call instead of updating it, so the list always matches
     * commentCollection, and then scrolls to the last (newest) entry.
     */
    @SuppressLint("SetTextI18n")
    private void setListAdapter()
    {
        commentViewHolder.mCommentNotfoundTv.setVisibility(View.GONE);
        commentViewHolder.mCommentSwipeList.setVisibility(View.VISIBLE);
        commentViewHolder.mCommentCountTv.setVisibility(View.VISIBLE);
        // The label is singular only for totals of 1 or less, e.g. 1 gives "1 " plus the Comment
        // string and 2 gives "2 " plus the Comments string.
        commentViewHolder.mCommentCountTv.setText(mTotalRecord + ((mTotalRecord > 1) ? " " + getResources().getString(R.string.Comments) : " " + getResources().getString(R.string.Comment)));

        if (commentCollection != null)
        {
            commentViewHolder.commentAdapter = new CommentAdapter(context,deleteCommentListener);
            commentViewHolder.mCommentSwipeList.setAdapter(commentViewHolder.commentAdapter);
            commentViewHolder.commentAdapter.setMode(Attributes.Mode.Single);
            commentViewHolder.commentAdapter.setList(commentCollection);
        }

        commentViewHolder.mCommentSwipeList.setSelection(commentCollection.size() - 1);
    }

    /**
     * Maps the "mComingFrom" extra to one of three modes: show mode hides the editor and shows the
     * add icon, comment-only mode hides both, and any other value opens the editor directly.
     */
    private void letsStartListing()
    {
        Intent intent = getIntent();
        mEventGuid = intent.getStringExtra("eventGuid");
        int mComingFrom = intent.getIntExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT_SHOW);

        if (mComingFrom == AppConstant.VIEW_EVENT_COMMENT_SHOW)
        {
            setEditCommentVisibility(false);
        }
        else
        {
            if(mComingFrom == AppConstant.VIEW_EVENT_COMMENT_ONLY)
            {
                setEditCommentVisibility(false);
                commentViewHolder.mAddCommentsIv.setVisibility(View.GONE);
            }
            else
            {
                setEditCommentVisibility(true);
            }
        }
        // The first request is always page 1 of size 10; onRefresh asks for later pages with the
        // same size.
        getCommentList(mCurrPageNo,10);
    }

    /**
     * Keeps the editor and the add icon mutually exclusive: when one is visible, the other is
     * gone.
     */
    private void setEditCommentVisibility(boolean isShow)
    {
        if(isShow)
        {
            commentViewHolder.mLayoutEditPostLl.setVisibility(View.VISIBLE);
            commentViewHolder.mAddCommentsIv.setVisibility(View.GONE);
        }
        else
        {
            commentViewHolder.mLayoutEditPostLl.setVisibility(View.GONE);
            commentViewHolder.mAddCommentsIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages are requested by PageNoT, but the callback decides between replacing and prepending by
     * the current mCurrPageNo.
     */
    private void getCommentList(final  int PageNoT,final int PageSizeT)
    {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getActivity(EndpointCatalog.getActivity(this, "", mEventGuid, PageNoT,PageSizeT)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                String json = null;
                try {
                    // The body can be read only once; if reading fails, json stays null and goes
                    // to the parser as is.
                    json = (response.body() != null) ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BaseParser daoParser = new BaseParser();

                if (daoParser.parse(json)) {
                    mHandler.postDelayed(mRefreshDone, 1000);

                    JSONArray jsonArray = daoParser.getDataArray();
                    if ((jsonArray != null) && (jsonArray.length() > 0))
                    {

                        ArrayList<Comment> commentTempCollection= new ArrayList<>();
                        // A malformed entry is skipped on its own, so one bad object does not drop
                        // the rest of the page.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                Comment comment = new Comment(jsonArray.getJSONObject(i));
                                commentTempCollection.add(comment);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        mTotalRecord = daoParser.getmTotalrecords();
                        if (commentTempCollection != null) {
                            // Each page is reversed before use. For example, page 1 [a,b,c]
                            // becomes [c,b,a], and a later page [d,e] becomes [e,d] in front,
                            // giving [e,d,c,b,a].
                            if(mCurrPageNo==1) {
                                commentCollection = commentTempCollection;
                                Collections.reverse(commentCollection);
                            }
                            else
                            {
                                // Older comments go in front of the ones already shown
                                Collections.reverse(commentTempCollection);
                                commentCollection.addAll(0,commentTempCollection);
                            }
                            setListAdapter();

                        }

                    } else {
                        // An empty data array keeps whatever is already listed; showEmptyPage
                        // shows the empty layout only when nothing is held.
                        showEmptyPage();
                    }
                } else {
                    showEmptyPage();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The page counter rolls back only when the failed request was for a later page
                // that is still current. For example, a pull that moved 1 to 2 and failed returns
                // the counter to 1, so the next pull retries page 2.
                if (PageNoT > 1 && PageNoT == mCurrPageNo) {
                    mCurrPageNo--;
                }
                mHandler.postDelayed(mRefreshDone, 100);
                showFailure(t);
            }
        });

    }
    private String encodeMessage(String commentPost)
    {
        // Plus signs become the token ":plus:" before Java escaping, so a literal "+" never
        // reaches the request as-is; after the escaping, "&" becomes its Java unicode escape too.
        return StringEscapeUtils.escapeJava(commentPost.replaceAll("\\+", ":plus:")).replaceAll("&", "\\\\u0026");
    }
    /**
     * Sends one encoded post and appends each comment returned in the response data. The post
     * icon, disabled by onClick before this call, is re-enabled in both callbacks so the user can
     * post again.
     */
    private void getAddComment(String commentPost)
    {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getCreateWallPost(EndpointCatalog.getCreateWallPost(this, commentPost, mEventGuid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                String json = null;
                try {
                    json = (response.body() != null) ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                commentViewHolder.mPostIv.setClickable(true);
                BaseParser daoParser = new BaseParser();
                if (daoParser.parse(json))
                {
                    JSONArray jsonArray = daoParser.getDataArray();
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                Comment comment = new Comment(jsonArray.getJSONObject(i));
                                // Inserting at size() appends, so the new comment lands in the
                                // newest position at the end.
                                commentCollection.add(commentCollection.size(), comment);
                                commentViewHolder.mCommentPostEt.setText("");
                                // Each returned comment adds one to the total, and setListAdapter
                                // redraws the count and list after every insertion.
                                mTotalRecord = mTotalRecord + 1;
                                setListAdapter();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commentViewHolder.mPostIv.setClickable(true);
                showFailure(t);
            }
        });


    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.left_ib:
                finish();
                break;

            case R.id.add_comments_iv:
                // Reveals the editor, focuses it, asks for the soft keyboard and scrolls to the
                // newest comment so the reply context is visible.
                commentViewHolder.mPostIv.setClickable(true);
                commentViewHolder.mCommentPostEt.setFocusableInTouchMode(true);
                commentViewHolder.mCommentPostEt.setFocusable(true);
                commentViewHolder.mCommentPostEt.requestFocus();
                setEditCommentVisibility(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentViewHolder.mCommentPostEt, InputMethodManager.SHOW_IMPLICIT);
                if (commentCollection != null) {
                    commentViewHolder.mCommentSwipeList.setSelection(commentCollection.size() - 1);
                }
                break;

            case R.id.post_iv:
                // The text is trimmed before encoding, so input made only of whitespace encodes to
                // an empty string and takes the else branch.
                String postText=encodeMessage(commentViewHolder.mCommentPostEt.getText().toString().trim());

                // An empty submit clears the field; other text stays until the server accepts the post.
                if ((postText != null) && (postText.length() >= 1))
                {
                    // Only this comment's commentPost is sent; the list entry comes from the
                    // server's response, not from this object.
                    Comment comment = new Comment("", mEventGuid, postText, DateTimeUtils.getStringFromLongDate(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss"), DateTimeUtils.getStringFromLongDate(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss"), "", "", "0", PostaPlanPreferences.getUserBeanObject(this));
                    // Ensures getAddComment's callback can append even when no page has loaded
                    // yet.
                    if (commentCollection == null) {
                        commentCollection = new ArrayList<>();
                    }
                    // Blocks repeat taps while the request is in flight.
                    commentViewHolder.mPostIv.setClickable(false);
                    getAddComment(comment.commentPost);
                }
                else
                {
                    commentViewHolder.mCommentPostEt.setText("");
                }
                break;
        }
    }

    private void setEmptyLayout()
    {
        commentViewHolder.mCommentNotfoundTv.setVisibility(View.VISIBLE);
        commentViewHolder.mCommentSwipeList.setVisibility(View.GONE);
    }

    /**
     * Always schedules the spinner stop, and switches to the "not found" view only when no
     * comments are held, so an empty later page leaves the list shown.
     */
    private void showEmptyPage()
    {
        mHandler.postDelayed(mRefreshDone, 100);
        if (commentCollection == null || commentCollection.isEmpty()) {
            setEmptyLayout();
        }
    }

    /**
     * Shows an error dialog only when Utility.ShowDialogIfOffline returns true, and uses
     * t.toString() when the throwable has no localized message.
     */
    private void showFailure(Throwable t)
    {
        if (Utility.ShowDialogIfOffline(context)) {
            String message = t.getLocalizedMessage();
            DialogUtil.showOkDialog(context, (message != null) ? message : t.toString());
        }
    }

    /**
     * Every branch that does not start a fetch stops the spinner itself; the fetch path stops it
     * from getCommentList's callbacks.
     */
    @Override
    public void onRefresh() {
        if (Utility.ShowDialogIfOffline(context)) {
            // Another page is fetched only while fewer comments are held than the server total,
            // e.g. 10 held and a total of 15 gives 11 <= 15. Each such pull asks for the next page
            // with size 10 and prepends the result.
            if (commentCollection != null && commentCollection.size() + 1 <= mTotalRecord) {
                mCurrPageNo++;
                getCommentList(mCurrPageNo,10);
            } else {
                mHandler.postDelayed(mRefreshDone, 100);
            }

        } else {
            mHandler.postDelayed(mRefreshDone, 100);
        }
    }

    /**
     * Given to every CommentAdapter created here, so a delete from any row asks the server to
     * remove that comment by its commentGUID.
     */
    DeleteCommentListener deleteCommentListener = new DeleteCommentListener() {
        @Override
        public void onDeleteComment(final Comment comment, int position)
        {
            EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
            eventService.getRemoveActivity(EndpointCatalog.getRemoveActivity(CommentActivity.this,comment.commentGUID)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    String json = null;
                    try {
                        json = (response.body() != null) ? response.body().string() : null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    BaseParser daoParser = new BaseParser();
                    if (daoParser.parse(json))
                    {
                        // The response code is compared as the string "200", ignoring case.
                        if(daoParser.getResponseCode().equalsIgnoreCase("200"))
                        {
                            mTotalRecord=mTotalRecord-1;
                            // List.remove(Object) matches through equals, and the list is left
                            // unchanged if no element matches.
                            commentCollection.remove(comment);
                            DialogUtil.showOkDialog(context,daoParser.getMessage());
                            // The label never shows a negative number: a total that drops to 0 or
                            // below is shown as 0.
                            commentViewHolder.mCommentCountTv.setText(String.format(getString(R.string.d_Comments), (mTotalRecord <= 0 ) ? 0 : mTotalRecord));

                            // The adapter is rebuilt after a 50 ms delay, and the view jumps to
                            // the newest entry only when more than three comments remain.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (commentCollection != null)
                                    {
                                        commentViewHolder.commentAdapter = new CommentAdapter(context,deleteCommentListener);
                                        commentViewHolder.mCommentSwipeList.setAdapter(commentViewHolder.commentAdapter);
                                        commentViewHolder.commentAdapter.setMode(Attributes.Mode.Single);
                                        commentViewHolder.commentAdapter.setList(commentCollection);
                                    }

                                    if ((commentCollection != null) && (commentCollection.size() > 3))
                                    {
                                        commentViewHolder.mCommentSwipeList.setSelection(commentCollection.size() - 1);
                                    }
                                }
                            }, 50);

                        }else{
                            // Any other response code shows the server's message and leaves the
                            // list and total unchanged.
                            DialogUtil.showOkDialog(context,daoParser.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    showFailure(t);
                }
            });

        }
    };

}
