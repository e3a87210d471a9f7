package l.c0.a;

import i.e0;

import java.io.IOException;

public final class b_2 implements l.j_2 {
    public static final b_2 a = new b_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // Only "true", in any letter case, yields true; empty or other text yields false.
        return Boolean.valueOf(((e0) obj).A());
    }
}
