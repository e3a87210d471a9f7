package l.c0.a;

import i.e0;

import java.io.IOException;

public final class e_2 implements l.j_2 {
    public static final e_2 a = new e_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // Surrounding whitespace is trimmed; "NaN" and "Infinity" parse, other text throws
        // NumberFormatException.
        return Double.valueOf(((e0) obj).A());
    }
}
