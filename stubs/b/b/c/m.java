package b.b.c;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Stand-in for AppCompatActivity under the obfuscated name the code uses (not served here): a FragmentActivity; i() is its fragment manager. */
public class m extends FragmentActivity {
    public FragmentManager i() {
        return getSupportFragmentManager();
    }
}
