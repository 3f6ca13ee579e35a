package com.veltalio.postaplan;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.veltalio.postaplan.tutorial.Intro1Fragment;
import com.veltalio.postaplan.tutorial.Intro2Fragment;
import com.veltalio.postaplan.tutorial.Intro3Fragment;
import com.veltalio.postaplan.tutorial.Intro4Fragment;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utils.TutorialType;

// Declare the extends class with AppIntro
public class TutorialPlansActivity extends AppIntro {

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) { // Override onCreate
        super.onCreate(savedInstanceState);

        // Custom look and feel
        setBarColor(Color.WHITE);
        setSeparatorColor(Color.WHITE);
        setColorSkipButton(Color.parseColor("#51c19f"));
        setColorDoneText(Color.parseColor("#51c19f"));
        setNextArrowColor(Color.parseColor("#51c19f"));
        setIndicatorColor(Color.parseColor("#51c19f"), Color.parseColor("#d8efe8"));

        // Layout options
        showSkipButton(true);
        setProgressButtonEnabled(true);
        /**
         * For the full tutorial all slides are shown,
         * otherwise only the Credit Card Tutorial (Intro3Fragment & Intro4Fragment)
         */
        if (getIntent().getExtras() != null) {
            // A missing "type" extra falls back to NO_TUTORIAL, which still shows the two credit
            // card slides.
            int tutorialType = getIntent().getIntExtra("type", TutorialType.NO_TUTORIAL.getTutorialType());

            // Only the full tutorial puts the two plan slides in front.
            if (tutorialType == TutorialType.FULL_TUTORIAL.getTutorialType()) {
                //plan new & Plan option
                addSlide(Intro1Fragment.newInstance());
                //plan group
                addSlide(Intro2Fragment.newInstance());
            }

            //credit card
            addSlide(Intro3Fragment.newInstance());
            //finish credit card
            addSlide(Intro4Fragment.newInstance());
        }

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skip and Done both store NO_TUTORIAL before closing, so the outcome is the same either
        // way.
        PostaPlanPreferences.setTutorialType(this, TutorialType.NO_TUTORIAL.getTutorialType());
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);

        PostaPlanPreferences.setTutorialType(this, TutorialType.NO_TUTORIAL.getTutorialType());
        finish();
    }
}
