package l.c0.a;

import i.e0;

import java.io.IOException;

public final class i_2 implements l.j_2 {
    public static final i_2 a = new i_2();

    @Override // l.j_2
    public Object a(Object obj) throws IOException {
        // Text outside -32768..32767 throws NumberFormatException instead of wrapping around.
        return Short.valueOf(((e0) obj).A());
    }
}
