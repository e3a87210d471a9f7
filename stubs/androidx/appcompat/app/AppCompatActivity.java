package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for AppCompat's AppCompatActivity (not served here): a FragmentActivity. */
public class AppCompatActivity extends FragmentActivity {
}
