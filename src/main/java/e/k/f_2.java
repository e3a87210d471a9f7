/*
 * Adds no members to a_2 and only passes its type parameter V through.
 */
package e.k;

public interface f_2<V> extends a_2<V> {
}
