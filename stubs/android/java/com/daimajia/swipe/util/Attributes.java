package com.daimajia.swipe.util;

/**
 * Stand-in for daimajia's Attributes: how many rows of a swipe adapter may be open at once.
 */
public final class Attributes {

    private Attributes() {
    }

    public enum Mode {
        /** Opening a row closes the others. */
        Single
    }
}
