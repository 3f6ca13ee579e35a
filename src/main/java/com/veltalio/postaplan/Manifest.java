/*
 * Holds two custom permission name strings for this package, one for receiving GCM messages and
 * one for MAPS_RECEIVE.
 */
package com.veltalio.postaplan;

public final class Manifest {
    public static final class permission {
        /**
         * Allows an application to receive GCM messages.
         */
        public static final java.lang.String C2D_MESSAGE = "com.veltalio.postaplan.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE = "com.veltalio.postaplan.permission"
                + ".MAPS_RECEIVE";
    }
}
