/*
 * Starts InfoActivity from MainActivity when the bound view is tapped. It uses an explicit intent
 * with no extras and does not wait for a result.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.InfoActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.MainActivity;

public final class OpenInfoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intent intent = new Intent(activity, InfoActivity.class);
        activity.startActivity(intent);
    }

    public OpenInfoClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
