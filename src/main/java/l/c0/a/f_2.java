package l.c0.a;

import i.e0;

import java.io.IOException;

public final class f_2 implements l.j_2 {
    public static final f_2 a = new f_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // Values beyond float range, such as "1e40", become Infinity instead of failing.
        return Float.valueOf(((e0) obj).A());
    }
}
