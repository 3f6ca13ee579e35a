// Stand-in for Realm's io.realm.Sort (Realm is not served for the support library; see
// Realm.java).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
