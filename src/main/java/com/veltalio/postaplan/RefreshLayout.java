/*
 * Reusable placeholder made of an image, a message and a clickable text button, placed into a
 * caller's container by show(). The layout is inflated once in the constructor and reused. Each
 * show() call empties the container, re-adds the view, updates only the parts given non-zero
 * resource ids, and routes the button click to the caller's listener.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("ValidFragment")
public class RefreshLayout extends Fragment {

    private int mBtnResId;
    private RefreshViewHolder mRefreshViewHolder;
    private LinearLayout mContentLl;

    public RefreshLayout(Context context) {
        // The layout is inflated with no parent, so show() can attach it to any container later.
        mContentLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.refresh_layout, null);
        mRefreshViewHolder = new RefreshViewHolder(mContentLl);
    }

    public void show(ViewGroup container, final View.OnClickListener listener, int imgResId, int msgResId, int btnResId, int btnColorId) {
        container.removeAllViews();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(mContentLl, params);

        if (imgResId != 0) {
            mRefreshViewHolder.mRefreshIv.setImageResource(imgResId);
        }

        if (msgResId != 0) {
            mRefreshViewHolder.mMessageTv.setText(msgResId);
        }

        // A zero id keeps the previous value; for example, show(c, l, 0, 0, 0, 0) re-adds the view
        // with its last image, text, label and colour.
        if (btnResId != 0) {
            mBtnResId = btnResId;
            mRefreshViewHolder.mRefreshTv.setText(mBtnResId);
        }

        if (btnColorId != 0) {
            mRefreshViewHolder.mRefreshTv.setTextColor(container.getContext().getResources().getColor(btnColorId));
        }

        mRefreshViewHolder.mRefreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tag carries the last non-zero button label id, or 0 if none was ever
                    // given, so one listener can tell which action was offered; a null listener
                    // makes the click do nothing.
                    v.setTag(mBtnResId);
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * RefreshViewHolder is used to hold the UI reference
     */
    private class RefreshViewHolder {

        private ImageView mRefreshIv;
        private TextView mMessageTv;
        private TextView mRefreshTv;

        RefreshViewHolder(View view) {
            this.mRefreshIv = (ImageView)view.findViewById(R.id.refresh_iv);
            this.mMessageTv = (TextView)view.findViewById(R.id.message_tv);
            this.mRefreshTv = (TextView)view.findViewById(R.id.refresh_tv);
        }
    }
}
