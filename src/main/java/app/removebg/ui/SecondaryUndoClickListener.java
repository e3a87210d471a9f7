/*
 * Forwards each undo click to BackgroundRemoverFragment's removerView. The listener holds nothing
 * besides the fragment reference.
 */
package app.removebg.ui;

import android.view.View;

/** Undo click handler for {@link BackgroundRemoverFragment}. */
public final class SecondaryUndoClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment owner;

  public SecondaryUndoClickListener(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.removerView.undo();
  }
}
