/*
 * Forwards each redo click to BackgroundRemoverFragment's removerView. The listener holds nothing
 * besides the fragment reference.
 */
package app.removebg.ui;

import android.view.View;

/** Redo click handler for {@link BackgroundRemoverFragment}. */
public final class SecondaryRedoClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment owner;

  public SecondaryRedoClickListener(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.removerView.redo();
  }
}
