// Stand-in for Realm's io.realm.RealmObject (Realm is not served for the support library; see
// Realm.java).
package io.realm;

/**
 * Base class of the stored classes.
 */
public abstract class RealmObject {
}
