/*
 * Extends Activity directly, unlike AndroidX's FragmentActivity, which extends ComponentActivity.
 */
package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX's FragmentActivity (not served here): an Activity that hosts fragments and destroys them with itself. */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.destroyAll();
    }
}
