package l.c0.a;

import i.e0;

import java.io.IOException;

public final class c_2 implements l.j_2 {
    public static final c_2 a = new c_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // Text outside -128..127 or non-numeric text throws NumberFormatException, which is not an
        // IOException.
        return Byte.valueOf(((e0) obj).A());
    }
}
