package app.editor.listeners;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import app.imageutil.ImageUtilKt;
import app.support.FileUtils;
import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BubbleMaker;

public final class BubbleSaveTask implements BackgroundTask.Work {
    public final Bitmap bitmap;

    public BubbleSaveTask(Bitmap bitmap2) {
        this.bitmap = bitmap2;
    }

    @Override
    public final void doWork(ResultCallback resultCallback) {
        Bitmap bitmap2 = this.bitmap;
        int i = BubbleMaker.DEFAULT_STYLE;
        try {
            // The fixed name means every save overwrites the previous BUBBLE.png.
            String picturePath = ImageUtilKt.getPicturePath("BUBBLE.png", "/.emoji_photo_editor");
            String str = "";
            File storageDirectory = FileUtils.getStorageDirectory(picturePath);
            // If the directory cannot be found or created, str stays "" and onSuccess receives an
            // empty path.
            if (storageDirectory.exists() || storageDirectory.mkdirs()) {
                File file = new File(storageDirectory, "BUBBLE.png");
                str = file.getAbsolutePath();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e2) {
                    // Write errors are only printed; onSuccess still gets the path, even though
                    // the file may be missing or incomplete.
                    e2.printStackTrace();
                }
            }
            resultCallback.onSuccess(str);
        } catch (Exception e3) {
            // Reached only by exceptions outside the inner write, such as those from path lookup.
            resultCallback.onError(e3);
        }
    }
}
