package app.removebg.ui;

/** Posts a {@link SegmentationTask} to the UI thread. */
public final class ProcessOnUiCallback implements c.g.a.a.c_2.a_2 {
  public final BackgroundRemoverFragment2 fragment;

  public ProcessOnUiCallback(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(c.g.a.a.d_2 callback) {
    try {
      // When the fragment has no activity, nothing is posted and this method calls neither
      // callback method.
      if (fragment.getLifecycleActivity() != null) {
        fragment.getLifecycleActivity().runOnUiThread(new SegmentationTask(fragment, callback));
      }
    } catch (Exception e) {
      callback.a(e);
    }
  }
}
