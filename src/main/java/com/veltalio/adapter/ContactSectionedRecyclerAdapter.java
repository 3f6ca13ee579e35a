/*
 * Shows contacts grouped into labelled sections in a RecyclerView. setList supplies parallel lists
 * of per-section contacts and section labels, the sectioned base class asks for header and item
 * views, and onCreateViewHolder plus the two bind methods fill them. Each contact row shows name,
 * city and state, avatar and a status icon chosen from FriendStatus, and taps on the avatar or the
 * info area go to openUserDetailListener. A tap on the row container sends a friend-operation
 * code, with the contact's section and in-section position, to OnContactOperationClickListener.
 * Those positions are read back from a string tag stored on the status icon at bind time.
 */
package com.veltalio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.listener.OnContactOperationClickListener;
import com.veltalio.listener.openUserDetailListener;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;
import com.veltalio.widget.CirculerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class used to show Contact List in multiple sections
 */

public class ContactSectionedRecyclerAdapter extends SectionedRecyclerViewAdapter<ContactSectionedRecyclerAdapter.SectionedViewHolder> {

    private Context context;

    /**
     * Parallel to sectionLabels: index i holds the contacts of the section titled
     * sectionLabels.get(i).
     */
    private List<ArrayList<UserBean>> sectionContacts;
    private List<String> sectionLabels;
    private OnContactOperationClickListener operationClickListener;
    private openUserDetailListener userDetailListener;

    /**
     * Indexes into both the "absolute|section|relative" tag string and the int array returned by
     * getPositions.
     */
    private static final int POS_ABSOLUTE = 0;
    private static final int POS_SECTION = 1;
    private static final int POS_RELATIVE = 2;

    public ContactSectionedRecyclerAdapter(Context mContext, openUserDetailListener userDetailListener, OnContactOperationClickListener operationClickListener) {
        context = mContext;
        this.userDetailListener = userDetailListener;
        this.operationClickListener = operationClickListener;
    }

    /**
     * If either list is null the previous data stays in place, though the adapter is still told to
     * refresh. Both lists must be set before the first layout, because getSectionCount and
     * onBindHeaderViewHolder read them directly.
     */
    public void setList(List<ArrayList<UserBean>> contacts, List<String> sectionNames) {
        if (contacts != null && sectionNames != null) {
            this.sectionContacts = contacts;
            this.sectionLabels = sectionNames;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return sectionContacts.size();
    }

    @Override
    public int getItemCount(int section) {
        // A null section counts as empty instead of failing.
        return sectionContacts.get(section) == null ? 0 : sectionContacts.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section) {
        String sectionName = sectionLabels.get(section);
        holder.sectionLabel.setText(sectionName);
    }

    @Override
    public void onBindViewHolder(final SectionedViewHolder viewHolder, final int section, int relativePosition, final int absolutePosition) {
        final List<UserBean> mPeoples = sectionContacts.get(section);
        final UserBean people = mPeoples.get(relativePosition);

        viewHolder.mContactTitleTv.setText(people.getFirstName());

        // Both the avatar and the info area open the profile of the contact bound here. No
        // position lookup is needed because these listeners are replaced on every bind.
        viewHolder.mProfileIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDetailListener.showUserProfile(people);
            }
        });

        viewHolder.mLayoutContactInfoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDetailListener.showUserProfile(people);
            }
        });

        // Status "4" shows the add icon, "1" the added icon, and "2" or "3" a clock icon. Any
        // other value leaves the icon as this recycled holder last had it.
        if (people.FriendStatus.equalsIgnoreCase("4")) {
            Utility.showLog("people.getStatusType() " + people.FriendStatus);
            viewHolder.mContactStatusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_add_friends));
        } else if (people.FriendStatus.equalsIgnoreCase("1")) {
            Utility.showLog("people.getStatusType() " + people.FriendStatus);
            viewHolder.mContactStatusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_added_friends));
        } else if (people.FriendStatus.equalsIgnoreCase("2")
                || people.FriendStatus.equalsIgnoreCase("3")) {
            Utility.showLog("people.getStatusType() " + people.FriendStatus);
            viewHolder.mContactStatusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_clock));
        }

        // Encodes the positions as "absolute|section|relative", for example "7|1|3", so click
        // handlers can find out where this holder currently sits by calling getPositions.
        viewHolder.mContactStatusIv.setTag(absolutePosition + "|" + section + "|" + relativePosition);
        // Lets the container's click handler get back to this holder from the clicked view alone.
        viewHolder.mContainerRl.setTag(viewHolder);
        if (people.getImage() != null && people.getImage().length() > 1) {
            setImageUrlView(people.getImage(), viewHolder.mProfileIv);
        } else {
            // Clearing cancels any load still running for a contact previously bound to this
            // holder, so a late image does not replace the placeholder.
            Glide.with(viewHolder.mProfileIv.getContext()).clear(viewHolder.mProfileIv);
            viewHolder.mProfileIv.setImageDrawable(context.getResources().getDrawable(R.drawable.thumb));
        }
        // The city appears alone or as "City, State": city "Austin" with state "TX" gives "Austin,
        // TX", while a state without a city gives an empty subtitle.
        if (people.getLocationBean() != null) {
            StringBuilder buffer = new StringBuilder();
            if (people.getLocationBean().getCity() != null && people.getLocationBean().getCity().length() > 0) {
                buffer.append(people.getLocationBean().getCity());
                if (people.getLocationBean().getState() != null && people.getLocationBean().getState().length() > 0) {
                    buffer.append(", ").append(people.getLocationBean().getState());
                }
            }
            viewHolder.mContactSubtitleTv.setText(buffer.toString().trim());
        } else {
            viewHolder.mContactSubtitleTv.setText("");
        }

        // A container tap sends operation code 1 for status "4", and code 4 for status "1" once
        // the user answers yes in a confirmation dialog. Every other status sends code 3, except
        // "3", which gets no tap handler.
        if (people.FriendStatus.equalsIgnoreCase("4")) {
            viewHolder.mContainerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SectionedViewHolder mViewHoder = (SectionedViewHolder) view.getTag();

                    int[] posit = getPositions(mViewHoder);
                    // The contact is taken from the section list captured at bind time, indexed by
                    // the relative position read from the tag.
                    UserBean userBean = mPeoples.get(posit[POS_RELATIVE]);

                    operationClickListener.OnContactOperationClickListener(userBean, 1, posit[POS_SECTION], posit[POS_RELATIVE]);
                }
            });
        } else if (people.FriendStatus.equalsIgnoreCase("1")) {
            viewHolder.mContainerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showOkCancelDialog(context, R.string.app_name, R.string.sure_friend_remove, R.string.yes_caps, R.string.no_caps, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog helper is expected to have put the dialog in the clicked
                            // button's tag, so it can be dismissed here.
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();

                            // Uses the captured holder and not the clicked view's tag, because the
                            // view here belongs to the dialog.
                            int[] posit = getPositions(viewHolder);
                            UserBean userBean = mPeoples.get(posit[POS_RELATIVE]);

                            operationClickListener.OnContactOperationClickListener(userBean, 4, posit[POS_SECTION], posit[POS_RELATIVE]);
                        }
                    });
                }
            });
        } else if (!people.FriendStatus.equalsIgnoreCase("3")) {
            viewHolder.mContainerRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SectionedViewHolder mViewHoder = (SectionedViewHolder) view.getTag();

                    int[] posit = getPositions(mViewHoder);
                    UserBean userBean = mPeoples.get(posit[POS_RELATIVE]);

                    operationClickListener.OnContactOperationClickListener(userBean, 3, posit[POS_SECTION], posit[POS_RELATIVE]);
                }
            });
        } else {
            viewHolder.mContainerRl.setOnClickListener(null);
        }
    }

    /**
     * Splits the tag written in onBindViewHolder and parses each part, so "7|1|3" yields {7, 1,
     * 3}. If a part is not a number, the stack trace is printed and that entry and any after it
     * stay 0.
     */
    private int[] getPositions(SectionedViewHolder holder) {
        String[] positString = ((String) holder.mContactStatusIv.getTag()).split("\\|");
        int[] posit = new int[3];
        try {
            posit[POS_ABSOLUTE] = Integer.parseInt(positString[POS_ABSOLUTE]);
            posit[POS_SECTION] = Integer.parseInt(positString[POS_SECTION]);
            posit[POS_RELATIVE] = Integer.parseInt(positString[POS_RELATIVE]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return posit;
    }


    /**
     * Defers to the base class unchanged.
     */
    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {

        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        int layout;
        // Any type other than -2 gets the contact layout, but the holder looks up its views only
        // for -1 and -2.
        switch (viewType) {
            case -2: // section header
                layout = R.layout.item_section_text;
                break;
            case -1: // contact item
            default:
                layout = R.layout.item_contact;
                break;
        }

        v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new SectionedViewHolder(v, viewType);
    }

    public void setImageUrlView(String image_url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(image_url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.thumb))
                .transition(GenericTransitionOptions.with(R.anim.fade_in)).into(imageView);
    }

    /**
     * Holds either the contact-row views or the header label, depending on the view type it was
     * built with; the fields of the other kind stay null.
     */
    static class SectionedViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mContainerRl;

        private CirculerImageView mProfileIv;
        private RelativeLayout mLayoutContactInfoRl;
        private TextView mContactTitleTv, mContactSubtitleTv;
        private ImageView mContactStatusIv;

        private TextView sectionLabel;

        SectionedViewHolder(View view, int viewType) {
            super(view);

            // -1: contact item, -2: section header
            if (viewType == -1) {
                mContainerRl = (RelativeLayout) view.findViewById(R.id.container_rl);
                mProfileIv = (CirculerImageView) view.findViewById(R.id.profile_iv);
                mLayoutContactInfoRl = (RelativeLayout) view.findViewById(R.id.layout_comment_info_rl);
                mContactTitleTv = (TextView) view.findViewById(R.id.notif_message_tv);
                mContactSubtitleTv = (TextView) view.findViewById(R.id.map_location2_tv);
                mContactStatusIv = (ImageView) view.findViewById(R.id.notif_type_iv);
            } else if (viewType == -2) {
                sectionLabel = (TextView) view.findViewById(R.id.title);
            }

        }
    }
}
