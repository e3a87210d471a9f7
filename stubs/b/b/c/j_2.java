package b.b.c;

import android.content.Context;

/** Stand-in for AppCompat's AlertDialog under the obfuscated name the code uses (not served here): only its Builder is used, backed by the platform one. */
public class j_2 {
    public static class a_2 extends android.app.AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
