/*
 * Background work that writes the held bitmap as a PNG named BUBBLE.png into a folder resolved
 * from a picture path, then hands the file's absolute path to onSuccess. A lookup failure, a
 * folder that cannot be made, or a write that fails or throws goes to onError instead.
 */
package app.editor.listeners;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.imageutil.ImageUtilKt;
import app.support.FileUtils;
import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

public final class BubbleSaveTask implements BackgroundTask.Work {
    public final Bitmap bitmap;

    public BubbleSaveTask(Bitmap bitmap2) {
        this.bitmap = bitmap2;
    }

    @Override
    public final void doWork(ResultCallback resultCallback) {
        try {
            String picturePath = ImageUtilKt.getPicturePath("BUBBLE.png", "/.emoji_photo_editor");
            // Stays empty only until the file is chosen. Every path that reaches onSuccess has set
            // it to the file's absolute path.
            String str = "";
            File storageDirectory = FileUtils.getStorageDirectory(picturePath);
            // If the directory cannot be found or created, or the file cannot be written, onError
            // is told instead of onSuccess.
            if (storageDirectory.exists() || storageDirectory.mkdirs()) {
                File file = new File(storageDirectory, "BUBBLE.png");
                // The name is fixed, so each run overwrites the previous bubble image in that
                // folder.
                str = file.getAbsolutePath();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The quality value 100 has no effect for PNG, which is lossless. compress
                    // returns false when the bitmap could not be written.
                    boolean written = this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // A false result is turned into an IOException so the inner catch reports it
                    // and returns before onSuccess.
                    if (!written) {
                        throw new IOException("Cannot write " + str);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    resultCallback.onError(e2);
                    return;
                }
            } else {
                throw new IOException("Cannot make " + storageDirectory);
            }
            resultCallback.onSuccess(str);
        } catch (Exception e3) {
            // Exceptions from the path lookup, and a folder that cannot be made, land here.
            resultCallback.onError(e3);
        }
    }
}
