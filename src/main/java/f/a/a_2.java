package f.a;

import e.i.d_2;

public final class a_2 implements d_2.b_2 {

    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    public static final a_2 a = new a_2();
}
