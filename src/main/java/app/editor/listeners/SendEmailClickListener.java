/*
 * Opens an email draft to the app's contact address from the info screen. It builds an ACTION_SEND
 * intent with the recipient, a subject and an empty body, and wraps it in a chooser. If no app can
 * take it, it shows a toast instead.
 */
package app.editor.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import maa.emoji_photo_editor_cute_emoji_background.ui.activites.InfoActivity;

public final class SendEmailClickListener implements View.OnClickListener {
    public final InfoActivity activity;

    @Override
    public final void onClick(View view) {
        InfoActivity activity = this.activity;
        Intent email = new Intent("android.intent.action.SEND");
        // The message/rfc822 type limits the chooser to apps that handle email.
        email.setType("message/rfc822");
        email.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
        email.putExtra("android.intent.extra.SUBJECT", "RUNAWAY App User");
        email.putExtra("android.intent.extra.TEXT", "");

        try {
            // Without an app to start, startActivity throws ActivityNotFoundException, and the
            // catch below turns that into a toast.
            activity.startActivity(Intent.createChooser(email, "Send mail"));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("There are no email clients installed.");
        }

    }

    public SendEmailClickListener(InfoActivity activity) {
        super();
        this.activity = activity;
    }
}
