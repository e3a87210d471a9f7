package l.c0.a;

import i.e0;

import java.io.IOException;

public final class j_2 implements l.j_2 {
    public static final j_2 a = new j_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // The body text is returned as is, with no parsing or trimming.
        return ((e0) obj).A();
    }
}
