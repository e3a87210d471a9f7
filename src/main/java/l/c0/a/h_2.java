package l.c0.a;

import i.e0;

import java.io.IOException;

public final class h_2 implements l.j_2 {
    public static final h_2 a = new h_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // A trailing "L" or surrounding whitespace throws NumberFormatException, not IOException.
        return Long.valueOf(((e0) obj).A());
    }
}
