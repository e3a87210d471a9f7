/*
 * Background work that hands segmentation to the UI thread. doWork posts a SegmentationTask,
 * carrying the fragment and the result callback, through the activity's runOnUiThread.
 */
package app.removebg.ui;
import app.tasks.BackgroundTask;
import app.tasks.ResultCallback;

/** Posts a {@link SegmentationTask} to the UI thread. */
public final class ProcessOnUiCallback implements BackgroundTask.Work {
  public final BackgroundRemoverFragment2 fragment;

  public ProcessOnUiCallback(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doWork(ResultCallback callback) {
    try {
      // With no activity attached, nothing is posted and doWork never calls the callback.
      if (fragment.getLifecycleActivity() != null) {
        fragment.getLifecycleActivity().runOnUiThread(new SegmentationTask(fragment, callback));
      }
    } catch (Exception e) {
      // Only failures while posting arrive here. Errors inside SegmentationTask happen later,
      // outside this try.
      callback.onError(e);
    }
  }
}
