/*
 * Provides one shared instance, a, used as a coroutine context key, and has no other members.
 */
package f.a;

import kotlin.coroutines.CoroutineContext;

public final class a_2 implements CoroutineContext.Key {

    public static final a_2 a = new a_2();
}
