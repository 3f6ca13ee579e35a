// Stand-in for Realm's io.realm.RealmQuery (Realm is not served for the support library; see
// Realm.java).
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A query over all rows of one class.
 */
public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    /**
     * All rows, stably sorted on the named field (a field of the stored class, by its Java name);
     * null values come first in ascending order.
     */
    public RealmResults<E> findAllSorted(final String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        Comparator<E> comparator = new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E a, E b) {
                Comparable va = (Comparable) Realm.fieldValue(a, fieldName);
                Comparable vb = (Comparable) Realm.fieldValue(b, fieldName);
                if (va == null || vb == null) {
                    return va == vb ? 0 : (va == null ? -1 : 1);
                }
                return va.compareTo(vb);
            }
        };
        Collections.sort(sorted, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
        return new RealmResults<>(sorted);
    }
}
