package l.c0.a;

import i.b0;
import i.u;

import java.io.IOException;

// Writes any scalar value as a plain-text request body.
public final class a_2<T> implements l.j_2 {
    /**
     * One shared instance serves every scalar type, since the conversion keeps no state.
     */
    public static final a_2<Object> a = new a_2<>();
    public static final u b = u.a("text/plain; charset=UTF-8");

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // String.valueOf turns a null value into the text "null" rather than failing.
        return b0.c(b, String.valueOf(obj));
    }
}
