/*
 * A fragment with no state: onCreateView inflates fragment_intro4, leaving attaching it to the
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
 * Tutorial slide 4: the tickets and their QR code.
 */
public class Intro4Fragment extends Fragment {

    public static Intro4Fragment newInstance() {
        return new Intro4Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro4, container, false);
    }
}
