/*
 * Runs Huawei ML Kit image segmentation on BackgroundRemoverFragment2's originalBitmap and routes
 * the asynchronous outcome. Success goes to SegmentationHandler and failure to TargetHolder, each
 * given a SegmentationCallback that carries the result emitter. run returns as soon as the
 * listeners are attached, and the outcome arrives later.
 */
package app.removebg.ui;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.editor.SegmentationHandler;
import app.editor.TargetHolder;
import app.tasks.ResultCallback;

public final class SegmentationTask implements Runnable {
    public final BackgroundRemoverFragment2 owner;
    public final ResultCallback emitter;

    public SegmentationTask(BackgroundRemoverFragment2 owner, ResultCallback emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        BackgroundRemoverFragment2 fragment = this.owner;
        // originalBitmap is read when run executes, not when the task is built, so the photo must
        // be loaded by then.
        Bitmap bitmap = fragment.originalBitmap;
        SegmentationCallback callback = new SegmentationCallback(fragment, this.emitter);
        MLImageSegmentationSetting setting = (new MLImageSegmentationSetting.Factory())
                .setExact(true).setAnalyzerType(0)
                .setScene(2).create();
        // A new analyzer is created on every run.
        Task<MLImageSegmentation> task = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
                .asyncAnalyseFrame((new MLFrame.Creator()).setBitmap(bitmap).create());
        task.addOnSuccessListener(new SegmentationHandler(callback));
        task.addOnFailureListener(new TargetHolder(callback));
    }
}
