package e.k;

import e.j.b.l_2;

/**
 * Combines f_2 over V with l_2 over T and V; a() returns the nested variant.
 */
public interface e_2<T, V> extends f_2<V>, l_2<T, V> {

    interface a_2<T, V> extends d_2, l_2<T, V> {
    }

    a_2<T, V> a();
}
