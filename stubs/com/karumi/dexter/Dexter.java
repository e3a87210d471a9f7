package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Dexter (not served here): the builder chain withContext / withPermissions /
 * withListener / check. check() looks each permission up with checkSelfPermission and reports
 * the result on the main thread; no request dialog is shown.
 */
public final class Dexter {
    private final Context context;
    private List<String> permissions;
    private MultiplePermissionsListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                // A permission that is not yet granted counts as denied at once, while Dexter
                // first asks the user and may call onPermissionRationaleShouldBeShown.
                denied.add(permission);
            }
        }
        MultiplePermissionsReport report = new MultiplePermissionsReport(granted, denied);
        MultiplePermissionsListener target = listener;
        // Dexter answers asynchronously on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> target.onPermissionsChecked(report));
    }
}
