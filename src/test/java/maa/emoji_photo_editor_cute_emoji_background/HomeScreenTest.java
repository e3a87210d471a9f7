/*
 * Tests the launcher screen and the info screen under Robolectric. The cases are: starting
 * MainActivity inside BaseApplication, picking a picture and handing it to BackgroundRemover, a
 * cancelled pick, and the info screen's links. The pick is simulated by taking the started
 * GET_CONTENT request and feeding back a result with receiveResult; the activity is then expected
 * to copy the file and start the remover with the copy's path. assertLicenceLinks checks the
 * licence text on both screens.
 */
package maa.emoji_photo_editor_cute_emoji_background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.imageutil.ImageUtilKt;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.BackgroundRemover;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.InfoActivity;
import maa.emoji_photo_editor_cute_emoji_background.ui.activites.MainActivity;
import maa.emoji_photo_editor_cute_emoji_background.utils.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The start: BaseApplication, then the launcher's MainActivity; its window goes to
     * target/home-screen.png.
     */
    @Test
    public void startShowsTheHomeScreen() throws Exception {
        // Each test builds its own MainActivity through setup, which runs create, start and
        // resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> true);
        // The application object must be BaseApplication, the class the app runs in.
        assertTrue(activity.getApplication() instanceof BaseApplication);
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.selectPictureLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.settingsButton.getVisibility());
        assertLicenceLinks(activity.findViewById(R.id.license));
        TestSupport.writeWindowPng(activity, "home-screen.png");
    }

    /** The licence text links exactly the font's and the spinner's licence addresses. */
    private static void assertLicenceLinks(TextView licence) {
        // The licence text must be a Spanned carrying URLSpan links. They are compared in the
        // order getSpans returns them, font licence first.
        URLSpan[] links = ((Spanned) licence.getText()).getSpans(0, licence.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("https://dejavu-fonts.github.io/License.html", links[0].getURL());
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", links[1].getURL());
    }

    @Test
    public void aPickedPictureOpensTheRemoverWithACopyOfIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.selectPictureLayout.performClick();
        // The pick request is not started at once, so the test waits until one has been recorded.
        TestSupport.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(34961, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A real PNG on disk comes back as a file Uri, as a gallery app would return it.
        File picked = TestSupport.writePng(TestSupport.photo(false), "picked.png");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestSupport.idleUntil(() -> shadow.peekNextStartedActivity() != null);

        Intent remover = shadow.getNextStartedActivity();
        assertEquals(BackgroundRemover.class.getName(), remover.getComponent().getClassName());
        File copy = new File(remover.getStringExtra("path"));
        // The remover gets a different file with identical bytes, so it works on a copy and the
        // picked file is never handed over.
        assertTrue(!copy.equals(picked) && copy.isFile());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void aCancelledPickShowsTheNoPictureToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.selectPictureLayout.performClick();
        TestSupport.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // A cancelled pick returns no data intent, and the activity answers with the no-image
        // toast.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_img_selected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInfoScreenOpensItsLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.settingsButton.performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // InfoActivity is built separately because under Robolectric a started intent is only
        // recorded, not launched.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertLicenceLinks(info.findViewById(R.id.license));
        info.privacyText.performClick();
        Intent privacy = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getData().toString().endsWith("privacypolicy.html"));

        // Only a web browser is installed: no mail app, no store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Built with the app's own helper so that it matches the intent rateText falls back to;
        // the browser entry below is the only resolver.
        Intent web = ImageUtilKt.buildViewIntent("https://play.google.com/store/apps/details", "maa.emoji_photo_editor_cute_emoji_background");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);

        info.contactText.performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no mail app to resolve, contacting shows this toast.
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());

        // Rating falls back to the web page, the only intent that has a resolver.
        info.rateText.performClick();
        Intent rate = shadowOf(info).getNextStartedActivity();
        assertNotNull(rate);
        assertEquals("https://play.google.com/store/apps/details?id=maa.emoji_photo_editor_cute_emoji_background", rate.getData().toString());
    }
}
