package com.veltalio.utils;

/**
 * Which tutorial the home screen still has to show; stored in the preferences as its int.
 */
public enum TutorialType {
    NO_TUTORIAL(0),
    SHORT_TUTORIAL(1),
    FULL_TUTORIAL(2);

    private final int tutorialType;

    TutorialType(int tutorialType) {
        this.tutorialType = tutorialType;
    }

    public int getTutorialType() {
        return tutorialType;
    }
}
