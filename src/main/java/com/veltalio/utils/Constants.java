package com.veltalio.utils;

/**
 * App-wide state shared by the tab screens.
 */
public class Constants {

    /**
     * Set when the user logs in from a guest screen: each tab screen then recreates itself once,
     * marking its slot in recreated (0 activity, 1 tickets, 2 profile).
     */
    public static boolean shouldRecreate = false;
    public static boolean[] recreated = new boolean[3];

    /**
     * Null until the first start in this process (PreloginActivity or the home screen sets it).
     */
    public static String FIRST_SESSION = null;

    /**
     * Visit counts below 45 at which the rate-the-app dialog is offered; from 45 on, BaseActivity
     * asks at 45 times a power of two.
     */
    public static final int[] RATE_APP_SEQUENCE = {5, 15, 30};
}
