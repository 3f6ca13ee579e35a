/*
 * A fragment with no state: onCreateView inflates fragment_intro1 without attaching it to the
 * container, and newInstance only calls the no-argument constructor.
 */
package com.veltalio.postaplan.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltalio.postaplan.R;

/**
 * Tutorial slide 1: plans by day and category, joining one.
 */
public class Intro1Fragment extends Fragment {

    public static Intro1Fragment newInstance() {
        return new Intro1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro1, container, false);
    }
}
