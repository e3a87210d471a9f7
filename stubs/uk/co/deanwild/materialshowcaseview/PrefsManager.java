package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the showcase view's "show once" record: remembers in SharedPreferences that a key was shown. */
public final class PrefsManager {
    private final SharedPreferences prefs;
    private final String key;

    public PrefsManager(Context context, String key) {
        this.prefs = context.getSharedPreferences("tap_target_prompts", Context.MODE_PRIVATE);
        this.key = key;
    }

    public boolean hasFired() {
        return prefs.getBoolean(key, false);
    }

    public void setFired() {
        prefs.edit().putBoolean(key, true).apply();
    }
}
