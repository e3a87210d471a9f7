/*
 * Declares a generic interface whose single method c takes any number of arguments and returns an
 * R.
 */
package e.k;

public interface a_2<R> {

    R c(Object... args);
}
