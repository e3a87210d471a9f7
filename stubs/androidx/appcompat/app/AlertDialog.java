package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for AppCompat's AlertDialog (not served here): only its Builder is used, backed by the platform one. */
public class AlertDialog {
    /**
     * Builder is the platform one, so create() gives android.app.AlertDialog, not AppCompat's own
     * AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
