/*
 * Builds one hint page entirely in code. newInstance stores the header and detail in the
 * fragment's arguments, and onCreateView reads them back to build a centred vertical layout.
 * Because the texts live in the arguments, they survive when the system recreates the fragment.
 */
package com.veltalio.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One page of the welcome screen's hints: a header and its detail text, centred in white over the
 * intro video.
 */
public class HintFragment extends Fragment {

    private static final String ARG_HEADER = "header";
    private static final String ARG_DETAIL = "detail";

    /**
     * Create the fragment through this method: onCreateView reads both keys from the arguments and
     * would fail if there were no arguments at all.
     */
    public static HintFragment newInstance(String header, String detail) {
        HintFragment fragment = new HintFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HEADER, header);
        args.putString(ARG_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels for this screen's density, e.g. 72px at density 3.0. The result
        // is also used, halved, as the gap above the detail text.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        layout.setPadding(padding, padding, padding, padding);

        // The header is 26sp and bold; the detail below it is 16sp.
        TextView headerTv = newText(getArguments().getString(ARG_HEADER), 26);
        headerTv.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(headerTv);
        TextView detailTv = newText(getArguments().getString(ARG_DETAIL), 16);
        detailTv.setPadding(0, padding / 2, 0, 0);
        layout.addView(detailTv);
        return layout;
    }

    /**
     * Text sizes are given in sp, so they follow the user's font-scale setting.
     */
    private TextView newText(String text, int sizeSp) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
