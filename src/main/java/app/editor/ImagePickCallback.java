/*
 * Handles a finished EasyImage pick by opening BackgroundRemover on the first picked file. The
 * file is first checked for reachability: on disk, through FileUtils.getFileByPath, or on Android
 * 10 and later as a content uri that can be opened for reading. A reachable file gets a share uri
 * built for it. The absolute path then goes into the "path" extra of an intent started from the
 * activity held by the host's callback.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.editor.listeners.MainActivityListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BackgroundRemover;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import app.common.AppUtils;
import app.support.FileUtils;

public class ImagePickCallback implements EasyImage.Callbacks {
    public final ImagePicker host;

    public ImagePickCallback(ImagePicker imagePicker) {
        this.host = imagePicker;
    }

    /**
     * Only mediaFiles[0] is read, so an empty array throws ArrayIndexOutOfBoundsException.
     */
    public void onMediaFilesPicked(MediaFile[] mediaFiles, int source) {
        ImagePicker.PickerCallback pickerCallback = this.host.callback;
        File file = mediaFiles[0].getFile();
        // The file counts as present if it exists on disk or, on Android 10+, opens as a content uri
        boolean exists = false;
        if (file != null) {
            if (file.exists()) {
                exists = true;
            } else {
                String path = file.getAbsolutePath();
                File resolved = FileUtils.getFileByPath(path);
                if (resolved != null) {
                    if (resolved.exists()) {
                        exists = true;
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            Uri contentUri = Uri.parse(path);
                            // openAssetFileDescriptor throws FileNotFoundException when the uri
                            // cannot be opened, which leaves exists false. An opened descriptor is
                            // closed at once, since only its presence matters.
                            AssetFileDescriptor descriptor = AppUtils.getAppContext().getContentResolver().openAssetFileDescriptor(contentUri, "r");
                            if (descriptor != null) {
                                exists = true;
                                try {
                                    descriptor.close();
                                } catch (IOException ignored) {
                                }
                            }
                        } catch (FileNotFoundException ignored) {
                        }
                    }
                }
            }
        }
        if (exists) {
            if (Build.VERSION.SDK_INT >= 24) {
                // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
                // matches a declared provider that covers the file's directory.
                String authority = AppUtils.getAppContext().getPackageName() + ".utilcode.provider";
                FileProvider.getUriForFile(AppUtils.getAppContext(), authority, file);
            } else {
                Uri.fromFile(file);
            }
        }
        // mediaFiles[0].getFile() is read again here, so a null file throws even though the check
        // above tolerated it.
        String absolutePath = mediaFiles[0].getFile().getAbsolutePath();
        int requestCode = this.host.requestCode;
        // The host's callback must be a MainActivityListener with a non-null activity, or this
        // line or the next throws.
        Activity activity = ((MainActivityListener) pickerCallback).activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, BackgroundRemover.class);
        intent.putExtra("path", absolutePath);
        activity.startActivity(intent);
    }
}
