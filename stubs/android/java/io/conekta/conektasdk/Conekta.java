package io.conekta.conektasdk;

import android.app.Activity;

/**
 * Stand-in for the Conekta SDK's Conekta (billing service set-up). Conekta is a paid service, so
 * the stand-in answers unpaid: every token request fails with an error. Only code among the tests
 * may set {@link #paid} to true; then token requests for a valid card succeed.
 */
public final class Conekta {

    /**
     * Set by tests only. False (the default): the token request fails as unpaid.
     */
    public static volatile boolean paid = false;

    static String publicKey;

    private Conekta() {
    }

    public static void setPublicKey(String key) {
        publicKey = key;
    }

    public static void setApiVersion(String version) {
    }

    /**
     * Device fingerprinting for fraud checks; nothing to collect for here.
     */
    public static void collectDevice(Activity activity) {
    }
}
