package g.a.b.d.k;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the tap-target prompt's "show once" record: remembers in SharedPreferences that a key was shown. */
public final class j_2 {
    private final SharedPreferences prefs;
    private final String key;

    public j_2(Context context, String key) {
        this.prefs = context.getSharedPreferences("tap_target_prompts", Context.MODE_PRIVATE);
        this.key = key;
    }

    public boolean a() {
        return prefs.getBoolean(key, false);
    }

    public void b() {
        prefs.edit().putBoolean(key, true).apply();
    }
}
