/*
 * Opens a SharedPreferences file through the application context; each getInstance call makes a
 * new wrapper.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.common.AppUtils;

/**
 * The app's preferences in the named file; an empty name means the app's default file.
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    private PreferenceStore(String name, int mode) {
        this.sharedPreferences = AppUtils.getAppContext().getSharedPreferences(name, mode);
    }

    public static PreferenceStore getInstance(String name, int mode) {
        // A blank or whitespace-only name selects the file "preferences"; a null name throws from
        // trim.
        return new PreferenceStore(name.trim().isEmpty() ? "preferences" : name, mode);
    }
}
