package k.a.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.MediaFile;

/**
 * Stand-in for EasyImage (not served here), the picker object as the code names it: starts the
 * pick intent through a caller, copies picked content into a folder of the cache dir and hands
 * the copies to the callbacks. Sources passed to the callbacks: 0 picked content, 2 camera file.
 */
public class b_2 {
    /** Camera file of a capture in progress (no capture is started here, so it stays null). */
    public MediaFile a;
    public final boolean d;
    public final e_2 f = new e_2();
    private final String folderName;

    // Title, chooser type and the two gallery flags only shape the library's own chooser,
    // which this stand-in does not build.
    public b_2(Context context, String chooserTitle, String folderName, boolean allowMultiple,
               k.a.a.a_2 chooserType, boolean copyToGallery, boolean usageFlag, Object marker) {
        this.folderName = folderName;
        this.d = allowMultiple;
    }

    /** Forgets the camera file. */
    public void a() {
        a = null;
    }

    /** A caller that starts intents for a result from the activity. */
    public a_2 b(Activity activity) {
        return new a_2(activity);
    }

    /** Copies every picked uri of a gallery, document or chooser result and reports the copies. */
    public void c(Intent data, Activity activity, c_2 callbacks) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }
        File folder = new File(activity.getCacheDir(), folderName);
        folder.mkdirs();
        ContentResolver resolver = activity.getContentResolver();
        MediaFile[] files = new MediaFile[uris.size()];
        try {
            for (int i = 0; i < files.length; i++) {
                Uri uri = uris.get(i);
                File file = new File(folder, "ei_" + System.currentTimeMillis() + "_" + i);
                try (InputStream in = resolver.openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                files[i] = new MediaFile(uri, file);
            }
        } catch (IOException e) {
            Log.e("EasyImage", "Unable to copy the picked content", e);
            return;
        }
        callbacks.a(files, 0);
    }

    /** Hands over the camera file, if one is known. */
    public void e(Activity activity, c_2 callbacks) {
        MediaFile file = a;
        if (file != null) {
            a = null;
            callbacks.a(new MediaFile[]{file}, 2);
        }
    }

    /** Clears the picker state. */
    public void f() {
        a = null;
        f.a().clear();
    }

    /** Starts an intent for a result from the activity it was made for. */
    public static class a_2 {
        private final Activity activity;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public void a(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Builder whose fields the caller fills before calling the picker constructor. */
    public static class b_3 {
        public final Context h;
        public String b;
        public String c;
        public boolean d;
        public k.a.a.a_2 e_3;
        public boolean f;
        public boolean g;

        public b_3(Context context) {
            this.h = context;
        }
    }

    /** Receives the picked files. */
    public interface c_2 {
        void a(MediaFile[] files, int source);
    }

    /** Saved picker state; a camera file would be kept under "last-camera-file-key". */
    public static class e_2 {
        private final Bundle bundle = new Bundle();

        public Bundle a() {
            return bundle;
        }
    }
}
