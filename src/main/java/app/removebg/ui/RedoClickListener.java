/*
 * Forwards each redo button click to the fragment's cutoutView. The listener keeps no state
 * besides the fragment reference.
 */
package app.removebg.ui;

import android.view.View;

/** Redo button click listener for {@link BackgroundRemoverFragment2}. */
public final class RedoClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment2 fragment;

  public RedoClickListener(BackgroundRemoverFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.cutoutView.redo();
  }
}
