package com.gitonway.lee.niftynotification.lib;

import android.graphics.Color;

/**
 * Stand-in for NiftyNotificationView's Configuration: timing, colours and height of the
 * notification bar, made with Configuration.Builder.
 */
public final class Configuration {

    final long animDuration;
    final long displayDuration;
    final int backgroundColor;
    final int textColor;
    final int viewHeightDp;

    private Configuration(Builder builder) {
        animDuration = builder.animDuration;
        displayDuration = builder.displayDuration;
        backgroundColor = builder.backgroundColor;
        textColor = builder.textColor;
        viewHeightDp = builder.viewHeightDp;
    }

    public static final class Builder {
        private long animDuration = 700;
        private long displayDuration = 1500;
        private int backgroundColor = Color.parseColor("#FFBDC3C7");
        private int textColor = Color.parseColor("#FF444444");
        private int viewHeightDp = 48;

        public Builder setAnimDuration(long millis) {
            animDuration = millis;
            return this;
        }

        public Builder setDisplayDuration(long millis) {
            displayDuration = millis;
            return this;
        }

        /**
         * @param color a colour string as Color.parseColor reads it, e.g. "#FFBDC3C7"
         */
        public Builder setBackgroundColor(String color) {
            backgroundColor = Color.parseColor(color);
            return this;
        }

        /**
         * @param color a colour string as Color.parseColor reads it, e.g. "#FF444444"
         */
        public Builder setTextColor(String color) {
            textColor = Color.parseColor(color);
            return this;
        }

        public Builder setViewHeight(int dp) {
            viewHeightDp = dp;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
