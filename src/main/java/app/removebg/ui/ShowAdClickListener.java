package app.removebg.ui;

import android.view.View;

/** Asks the ad manager to show an ad and continues in {@link AdCloseListener}. */
public final class ShowAdClickListener implements View.OnClickListener {
  public final BackgroundRemoverFragment owner;

  public ShowAdClickListener(BackgroundRemoverFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    // Everything after the ad happens in AdCloseListener. Nothing else runs after this call.
    owner.adManager.showInterstitial(new AdCloseListener(owner));
  }
}
