/*
 * Shows an info screen with a styled title, a licence text whose links can be tapped, and privacy,
 * contact and rate items. Each of these items is wired to its own listener, and each listener
 * receives this activity.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.editor.listeners.InfoActivityClickListener;
import app.editor.listeners.PrivacyPolicyClickListener;
import app.editor.listeners.SendEmailClickListener;

import maa.emoji_photo_editor_cute_emoji_background.R;
import app.imageutil.ImageUtilKt;

public class InfoActivity extends AppCompatActivity {
    public TextView privacyText;
    public TextView contactText;
    public TextView rateText;

    @Override
    public void attachBaseContext(Context newBase) {
        // Routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.title)).setTypeface(ImageUtilKt.loadTypeface(getApplicationContext()));
        ((TextView) findViewById(R.id.license)).setMovementMethod(LinkMovementMethod.getInstance());
        this.privacyText = (TextView) findViewById(R.id.privacy);
        this.contactText = (TextView) findViewById(R.id.contactus);
        this.rateText = (TextView) findViewById(R.id.rate);
        this.privacyText.setOnClickListener(new PrivacyPolicyClickListener(this));
        this.contactText.setOnClickListener(new SendEmailClickListener(this));
        this.rateText.setOnClickListener(new InfoActivityClickListener(this));
    }
}
