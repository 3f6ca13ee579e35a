package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (crash-report service set-up). There is no service to report to, so
 * starting the kits does nothing.
 */
public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
