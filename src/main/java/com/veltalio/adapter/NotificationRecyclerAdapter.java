/*
 * Shows notifications as recycler rows, with each row's text, avatar and status icon chosen by the
 * notification's numeric type ID. seList swaps in the backing list and redraws. onBindViewHolder
 * first clears the reused views, then one switch branch fills them through helpers for clickable
 * names, avatar loading, event images and status icons. Binding an unread row sends an
 * asynchronous read report to the server. Tapping the row container marks the item read locally,
 * redraws and hands it to the notification listener. Name spans route taps to the profile listener
 * given at construction, while the avatar tap opens the first user's profile screen.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.listener.OnNotificationClickListener;
import com.veltalio.model.Notification;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.ProfileActivity;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the span-click listener of the simplifyspan library; its onClick passes every span
 * tap on to the profile listener.
 */
public class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.ViewHolder> implements OnClickableSpanListener {
    /**
     * Null until seList is called, and getItemCount reports 0 in that state. The list object is
     * held as given, and read-status changes are written straight into it.
     */
    private List<Notification> mNotifications;
    private OnItemClickListener onItemClickListener;
    private OnNotificationClickListener notificationClickListener;
    private View.OnClickListener profileListener;
    private Context context;
    private LayoutInflater mLayoutInflater;


    /**
     * The context supplies the inflater, strings, drawables, the session key for network calls,
     * and the start of the profile activity.
     */
    public NotificationRecyclerAdapter(Context context, OnItemClickListener onItemlistener, OnNotificationClickListener notificationClickListener, View.OnClickListener listenerProfile) {
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.onItemClickListener = onItemlistener;
        this.profileListener = listenerProfile;
        this.notificationClickListener = notificationClickListener;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change notice is sent.
     */
    public void seList(ArrayList<Notification> mList) {
        this.mNotifications = mList;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mNotifications == null ? 0 : mNotifications.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public NotificationRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and false leaves attaching the
        // row to the RecyclerView.
        View convertView = mLayoutInflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationRecyclerAdapter.ViewHolder(convertView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NotificationRecyclerAdapter.ViewHolder viewHolder, int pos) {
        // The holder's adapter position is used instead of pos and is captured as final, so the
        // container click handler below updates the index this row was bound to.
        final  int position = viewHolder.getAdapterPosition();
        final Notification notification = mNotifications.get(position);
        viewHolder.bind(notification, onItemClickListener);
        // Only the time text is set for every type; the message and both images depend on the
        // branch below.
        viewHolder.mNotiTimeTv.setText(DateTimeUtils.getStringForCommentDate(notification.notificationCreateDate));

        // Any other type ID sets no text, image or icon here; they are cleared first so nothing
        // from a recycled holder shows.
        viewHolder.mNotiMessageTv.setText("");
        viewHolder.mProfileIv.setImageDrawable(null);
        viewHolder.mNotiIv.setImageDrawable(null);
        // Each branch fills the row for one type ID. For example, type 17 from a sender named Ana
        // shows a green "Ana" followed by the accepted-request text. It shows the green friends
        // icon while the status is not 5 and the grey one once it is 5.
        switch (notification.notificationTypeID) {

            //New Friend Request
            case 16:
                if (notification.notiUserBeanList != null) {
                    TypefaceUtil.SetFontToTextView(context, viewHolder.mNotiMessageTv, TypefaceUtil.REGULAR);
                    // Each filled branch sets the avatar visible, and nothing in this adapter
                    // hides it again.
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setImageUrlView(notification.notiUserBeanList.get(0).ImageThumb, viewHolder.mProfileIv);
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, notification.notiUserBeanList.get(0).FirstName, " " + context.getString(R.string.we_send_you) +
                            context.getString(R.string.friends_solicitud), false);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.icon_friends_green), context.getResources().getDrawable(R.drawable.icon_friends_grey),notification.notificationGuid);

                }
                break;

            //Friend Request Accepted
            case 17:
                if (notification.notiUserBeanList != null) {
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setImageUrlView(notification.notiUserBeanList.get(0).ImageThumb, viewHolder.mProfileIv);
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, notification.notiUserBeanList.get(0).FirstName, " " + context.getString(R.string.accepted_your) + " " + context.getString(R.string.friends_solicitud), false);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.icon_friends_green), context.getResources().getDrawable(R.drawable.icon_friends_grey),notification.notificationGuid);

                }
                break;

            /// new plan Friend
            case 33:
                if (notification.notiEventModel != null) {
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setImageUrlView(notification.notiUserBeanList.get(0).ImageThumb, viewHolder.mProfileIv);
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, notification.notiUserBeanList.get(0).FirstName, " " + context.getResources().getString(R.string.notifications_newplan) + " <strong>" + escapeHtml(notification.notiEventModel.eventTitle) +"</strong>", false);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.ic_joins_notifications), context.getResources().getDrawable(R.drawable.ic_joins_notifications_grey),notification.notificationGuid);

                }
                break;

            case 30:
                if (notification.notiEventModel != null) {
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setImageUrlView(notification.notiUserBeanList.get(0).ImageThumb, viewHolder.mProfileIv);
                    makeTextClickable(notification.notiUserBeanList.get(0).FirstName);
                    viewHolder.mProfileIv.setOnClickListener(profileListener);
                    // String.format inserts the name span's plain characters, which are green font
                    // markup around the escaped name, and the bold escaped title. Html.fromHtml
                    // then parses the whole string, so the name shows in green.
                    viewHolder.mNotiMessageTv.setText(Html.fromHtml(String.format(context.getString(R.string.invite_from), makeTextClickable(escapeHtml(notification.notiUserBeanList.get(0).FirstName)), "<strong>" + escapeHtml(notification.notiEventModel.eventTitle) + "</strong>")));
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.ic_invite_green), context.getResources().getDrawable(R.drawable.ic_invite_grey),notification.notificationGuid);

                }
                break;

            case 41:
                if (notification.notiEventModel != null) {
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setImageUrlView(notification.notiUserBeanList.get(0).ImageThumb, viewHolder.mProfileIv);
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, notification.notiUserBeanList.get(0).FirstName, " " + context.getResources().getString(R.string.notifications_newplan) + "<strong> " + escapeHtml(notification.notiEventModel.eventTitle) + "</strong>", false);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.ic_joins_notifications), context.getResources().getDrawable(R.drawable.ic_joins_notifications_grey),notification.notificationGuid);

                }
                break;

            /// New User by Admin
            case 45:
                if (notification.notiEventModel != null) {
                    // This call sets the profile image listener; the welcome string on the next
                    // line then replaces the message text it set.
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, notification.notiUserBeanList.get(0).FirstName, "<strong>" + notification.notiEventModel.eventTitle +"</strong>", false);
                    viewHolder.mNotiMessageTv.setText(context.getString(R.string.welcome));
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    // Types 45 and 46 show the event's image in the avatar slot instead of a user
                    // picture.
                    setEventImage(notification, viewHolder.mProfileIv);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.icon_photo_green), context.getResources().getDrawable(R.drawable.icon_photo_grey),notification.notificationGuid);
                }
                break;

            /// Notify New Photographs
            case 46:
                if (notification.notiEventModel != null) {
                    // The empty name gives no green prefix and a zero-length span, so the text is
                    // the photo string followed by the bold, escaped title.
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, "", context.getString(R.string.your_photo) + "<strong>" + escapeHtml(notification.notiEventModel.eventTitle) + "</strong>", false);
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setEventImage(notification, viewHolder.mProfileIv);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.ic_welcome_green), context.getResources().getDrawable(R.drawable.ic_welcome_grey),notification.notificationGuid);

                }
                break;

            /// Notification Buy Ticket

            case 47:
                // Unlike the other branches, this one also needs at least one user, because it
                // reads the first user's name and image.
                if (notification.notiEventModel != null && notification.notiUserBeanList.size() > 0) {
                    // The setClickableText call below replaces this text with an escaped-title
                    // version, so only that version stays on screen.
                    viewHolder.mNotiMessageTv.setText(Html.fromHtml("<font color=#51c19f>" + notification.notiUserBeanList.get(0).getFirstName()) + "</font> " + context.getString(R.string.user_tickets_event) + " <font color=#51c19f><strong>" + notification.notiEventModel.eventTitle + "</strong></font>");
                    // This type loads the full image field, where the other user branches load
                    // ImageThumb.
                    setImageUrlView(notification.notiUserBeanList.get(0).getImage(), viewHolder.mProfileIv);
                    viewHolder.mProfileIv.setVisibility(View.VISIBLE);
                    setClickableText(notification, viewHolder.mProfileIv, viewHolder.mNotiMessageTv, notification.notiUserBeanList.get(0).getFirstName(), " " + context.getString(R.string.user_tickets_event) + " <strong>" + escapeHtml(notification.notiEventModel.eventTitle) + "</strong>", false);
                    setImageStatus(viewHolder.mNotiIv,notification.notificationStatus,context.getResources().getDrawable(R.drawable.notification_tickets_on), context.getResources().getDrawable(R.drawable.notification_tickets_off),notification.notificationGuid);

                }

                break;
        }
        // Replaces any profile listener set in the switch. A click opens the first user's
        // profile when the list has one.
        viewHolder.mProfileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notification.notiUserBeanList != null && !notification.notiUserBeanList.isEmpty()) {
                    setCallMemberProfile(notification.notiUserBeanList.get(0));
                }
            }
        });
        viewHolder.mContainerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Notification notification = mNotifications.get(position);
                // Status 5 is the read value that setImageStatus tests. After the redraw the row
                // shows the read drawable and sends no further read report.
                notification.notificationStatus = 5;
                mNotifications.set(position, notification);
                notifyDataSetChanged();
                // The listener receives the item already marked read, together with the captured
                // position.
                notificationClickListener.OnNotificationClickListener(notification, position);
            }
        });

    }

    // Status 5 means already read; otherwise the notification is reported as read to the server.
    private void setImageStatus(ImageView mNotiIv, int notificationStatus, Drawable drawableUnread, Drawable drawableRread, String notificationGUID) {
        if(notificationStatus==5){
            mNotiIv.setImageDrawable(drawableRread);
        }else{
            mNotiIv.setImageDrawable(drawableUnread);
            // This runs on each bind of a row whose status is not 5. The local status is left as
            // is, so binding the same unread row again sends another report.
            wsReadNotification(notificationGUID);
        }
    }

    private void wsReadNotification(String notificationGUID) {
        // A new service is built for every report.
        UserService userService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildUserService();

        final String loginSessionKey = PostaPlanPreferences.getLoginSessionKey(context);
        // The request carries the stored session key, the notification GUID, and fixed app version
        // and package strings.
        Call<ResponseBody> call = userService.changeNotificationStatus(loginSessionKey, notificationGUID,"3.0.30",
                "com.veltalio.postaplan");
        // The call is asynchronous. Both callbacks only print to standard output, and the row is
        // not updated from the result.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                System.out.printf("succesfull");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.printf("Failure");
            }
        });
    }



    /**
     * Holds the five row views, looked up once when the row is inflated and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mContainerRl;
        private ImageView mProfileIv;
        private TextView mNotiMessageTv;
        private TextView mNotiTimeTv;
        private ImageView mNotiIv;

        public ViewHolder(View itemView) {
            super(itemView);
            mContainerRl = (RelativeLayout) itemView.findViewById(R.id.container_rl);
            mProfileIv = (ImageView) itemView.findViewById(R.id.profile_iv);
            mNotiMessageTv = (TextView) itemView.findViewById(R.id.notif_message_tv);
            mNotiTimeTv = (TextView) itemView.findViewById(R.id.noti_time_tv);
            mNotiIv = (ImageView) itemView.findViewById(R.id.notif_type_iv);

        }

        /**
         * Runs on each bind and replaces the previous item-view listener, so a recycled row
         * reports the notification it currently shows.
         */
        public void bind(final Notification item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClick(Notification item);
    }

    /**
     * Opens ProfileActivity in friend-profile mode. The extra named userBean carries only the
     * user's GUID string.
     */
    private void setCallMemberProfile(UserBean userBean) {
        Intent mIntent = ProfileActivity.getIntent(context);
        mIntent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
        mIntent.putExtra("userBean", userBean.getUserGuid());
        context.startActivity(mIntent);
    }


    private void setEventImage(Notification tkBean, ImageView lblTicketImage) {
        // The choice runs in order: the first uploaded media if its name is longer than one
        // character, then the cover path unless it contains default.jpg, then a plain colour. For
        // example, with no uploads and a cover path ending in default.jpg, only the default colour
        // is shown.
        if (tkBean.notiEventModel.eventImageUpload != null && tkBean.notiEventModel.eventImageUpload.size() > 0 && tkBean.notiEventModel.eventImageUpload.get(0).MediaName.length() > 1) {
            Utility.showLog("Notification", tkBean.notiEventModel.eventImageUpload.get(0).MediaName + " : " + tkBean.notificationTitle);
            setImageUrlViewEvent(tkBean.notiEventModel.eventImageUpload.get(0).MediaName, lblTicketImage);

        } else if (tkBean.notiEventModel.eventCoverImagePath != null) {
            if (tkBean.notiEventModel.eventCoverImagePath.contains("default.jpg")) {
                // Only the background is set here. The image was cleared during binding, so the
                // colour is what shows.
                lblTicketImage.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
                lblTicketImage.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
            } else {
                setImageUrlViewEvent(tkBean.notiEventModel.eventCoverImagePath, lblTicketImage);
            }
        } else {
            lblTicketImage.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
            lblTicketImage.setBackgroundColor(context.getResources().getColor(R.color.event_default_color));
        }
    }

    private void setImageUrlViewEvent(String url, ImageView imageView) {
        // A new AQuery is made on each call. A null URL or one of at most one character loads
        // nothing and leaves the background set by setEventImage.
        AQuery listImage = new AQuery(context);
        if (url != null && url.length() > 1) {
            // Memory and file caching are on. The callback clears the default background colour
            // before showing the loaded bitmap.
            listImage.id(imageView).image(url, true, true, 0, 0, new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    iv.setBackgroundColor(context.getResources().getColor(R.color.Transparent));
                    iv.setImageBitmap(bm);
                }
            });
        }
    }

    @Override
    public void onClick(TextView tv, String clickText) {
        // The clicked text is ignored, and the profile listener receives the text view as the
        // clicked view.
        profileListener.onClick(tv);
    }


    /**
     * Builds the message as a green, escaped name followed by commentPostedMessage, which is
     * parsed as HTML as given, unlike the name. It puts a click span over the name and points the
     * profile image at the profile listener. A later listener set in onBindViewHolder replaces
     * that image listener.
     */
    private void setClickableText(Notification notification, ImageView profileImageView, TextView messageTextView, String commentPostedUserName, String commentPostedMessage, boolean isEdited) {
        profileImageView.setOnClickListener(profileListener);
        SpannableString strPostedUserName = new SpannableString(Html.fromHtml("<font color=#51c19f>" + escapeHtml(commentPostedUserName) + "</font>" + commentPostedMessage));
        ClickableSpan pName = new ClickableSpan() {
            public void onClick(View view) {
                profileListener.onClick(view);
            }
        };
        // An empty name gets a zero-length range. For the name "Ana" the end is 3.
        if (commentPostedUserName.length() > 0) {
            strPostedUserName.setSpan(pName, 0, Math.min(commentPostedUserName.length(), strPostedUserName.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            strPostedUserName.setSpan(pName, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The markup is parsed before the span is set, so the span covers the displayed name. No
        // movement method is set, so a tap on the text reaches the row's own click handler.
        messageTextView.setText(strPostedUserName);
    }

    /**
     * htmlEncode escapes the markup characters. String.valueOf turns a null into the text "null"
     * instead of throwing.
     */
    private static String escapeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }


    /**
     * Returns the green font markup as literal characters, with a click span starting at index 0.
     * The markup is not parsed here, so it only takes effect when a caller runs the text through
     * Html.fromHtml.
     */
    private SpannableString makeTextClickable(String commentPostedUserName) {
        SpannableString strPostedUserName = new SpannableString("<font color=#51c19f>" + commentPostedUserName + "</font>");
        ClickableSpan pName = new ClickableSpan() {
            public void onClick(View view) {
                profileListener.onClick(view);
            }
        };
        if (commentPostedUserName.length() > 0) {
            strPostedUserName.setSpan(pName, 0, commentPostedUserName.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            strPostedUserName.setSpan(pName, 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return strPostedUserName;
    }


    /**
     * Loads the image as a circle, without animation or other transforms, and shows the thumb
     * drawable while loading and on error.
     */
    public void setImageUrlView(String sProfileUrl, ImageView profileImage) {
        // Glide.with throws IllegalArgumentException for a view whose context is a destroyed
        // activity. The load is then skipped and the view keeps its current image.
        try {
            Glide.with(profileImage.getContext())
                    .load(sProfileUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.thumb)
                            .error(R.drawable.thumb)
                            .dontAnimate()
                            .dontTransform()
                            .circleCrop())
                    .into(profileImage);

        } catch (IllegalArgumentException ignored) {

        }
    }


}
