package pl.aprilapps.easyphotopicker;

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

/**
 * Stand-in for EasyImage (not served here): starts the pick intent through a caller, copies
 * picked content into a folder of the cache dir and hands the copies to the callbacks. Sources
 * passed to the callbacks: 0 picked content, 2 camera file.
 */
public class EasyImage {
    /** Camera file of a capture in progress (no capture is started here, so it stays null). */
    public MediaFile lastCameraFile;
    public final boolean allowMultiple;
    public final EasyImageStateHandler easyImageStateHandler;
    private final String folderName;

    // Title, chooser type and the gallery copy flag only shape the library's own chooser,
    // which this stand-in does not build.
    public EasyImage(Context context, String chooserTitle, String folderName, boolean allowMultiple,
                     ChooserType chooserType, boolean copyImagesToPublicGalleryFolder,
                     EasyImageStateHandler easyImageStateHandler, Object defaultConstructorMarker) {
        this.folderName = folderName;
        this.allowMultiple = allowMultiple;
        this.easyImageStateHandler = easyImageStateHandler;
    }

    /** Forgets the camera file. */
    public void cleanup() {
        lastCameraFile = null;
    }

    /** A caller that starts intents for a result from the activity. */
    public ActivityCaller getCallerActivity(Activity activity) {
        return new ActivityCaller(activity);
    }

    /** Copies every picked uri of a gallery, document or chooser result and reports the copies. */
    public void onPickedExistingPictures(Intent data, Activity activity, Callbacks callbacks) {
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
            // A failed copy is only logged here and no callback runs; EasyImage reports it through
            // onImagePickerError.
            Log.e("EasyImage", "Unable to copy the picked content", e);
            return;
        }
        callbacks.onMediaFilesPicked(files, 0);
    }

    /** Hands over the camera file, if one is known. */
    public void onPictureReturnedFromCamera(Activity activity, Callbacks callbacks) {
        MediaFile file = lastCameraFile;
        if (file != null) {
            lastCameraFile = null;
            callbacks.onMediaFilesPicked(new MediaFile[]{file}, 2);
        }
    }

    /** Clears the picker state. */
    public void removeCameraFileAndCleanup() {
        lastCameraFile = null;
        easyImageStateHandler.restoreEasyImageState().clear();
    }

    /** Starts an intent for a result from the activity it was made for. */
    public static class ActivityCaller {
        private final Activity activity;

        public ActivityCaller(Activity activity) {
            this.activity = activity;
        }

        public void startActivityForResult(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Builder whose fields the caller fills before calling the picker constructor. */
    public static class Builder {
        public final Context context;
        public String chooserTitle;
        public String folderName;
        public boolean allowMultiple;
        public ChooserType chooserType;
        public boolean copyImagesToPublicGalleryFolder;
        public EasyImageStateHandler easyImageStateHandler = new EasyImageStateHandler();

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** Receives the picked files. */
    public interface Callbacks {
        /**
         * EasyImage passes a MediaSource enum instead of an int, and its Callbacks also have
         * onImagePickerError and onCanceled.
         */
        void onMediaFilesPicked(MediaFile[] imageFiles, int source);
    }

    /** Saved picker state; a camera file would be kept under "last-camera-file-key". */
    public static class EasyImageStateHandler {
        private final Bundle bundle = new Bundle();

        public Bundle restoreEasyImageState() {
            return bundle;
        }
    }
}
