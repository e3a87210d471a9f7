package e.k;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

/**
 * Combines f_2 over V with Function1 over T and V; a() returns the nested variant.
 */
public interface e_2<T, V> extends f_2<V>, Function1<T, V> {

    interface a_2<T, V> extends KFunction<V>, Function1<T, V> {
    }

    a_2<T, V> a();
}
