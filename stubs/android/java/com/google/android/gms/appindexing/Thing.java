package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Google Play services' app-indexing Thing: the page an Action is about. App indexing
 * does nothing here, so the builder keeps nothing.
 */
public final class Thing {

    private Thing() {
    }

    public static final class Builder {

        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
