package com.veltalio.utils;

/**
 * Implemented by screens and fragments that handle the back key themselves.
 */
public interface OnBackPressedListener {
    void onBackPressed();
}
