package com.gitonway.lee.niftynotification.lib;

/**
 * Stand-in for NiftyNotificationView's Effects: how the notification bar comes and goes. The
 * standard effect slides it down from the top of its container and back up.
 */
public enum Effects {
    standard
}
