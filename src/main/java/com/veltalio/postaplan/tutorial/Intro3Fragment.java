/*
 * A stateless fragment: onCreateView inflates fragment_intro3 without attaching it to the
 * container, and newInstance simply calls the constructor, which takes no arguments.
 */
package com.veltalio.postaplan.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltalio.postaplan.R;

/**
 * Tutorial slide 3: paying with a saved card.
 */
public class Intro3Fragment extends Fragment {

    public static Intro3Fragment newInstance() {
        return new Intro3Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro3, container, false);
    }
}
