// Stand-in for Realm's io.realm.RealmResults (Realm is not served for the support library; see
// Realm.java).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The rows a query found, in query order.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
