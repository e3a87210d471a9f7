package l.c0.a;

import i.e0;

import java.io.IOException;

public final class g_2 implements l.j_2 {
    public static final g_2 a = new g_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // No whitespace allowed; "2147483648" overflows and throws NumberFormatException, an
        // unchecked exception.
        return Integer.valueOf(((e0) obj).A());
    }
}
