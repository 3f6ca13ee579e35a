package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: a component started by Fabric.with (here only Crashlytics).
 */
public abstract class Kit {
}
