package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX's FragmentManager (not served here): attaches fragments to its activity and puts their views into containers. */
public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Runs the fragment's create steps against the activity and adds the view it returns to container. */
    void attach(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.added = true;
        fragments.add(fragment);
        // Only onCreate and onCreateView run, at once. AndroidX also calls onAttach and
        // onViewCreated, through transactions.
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    /** Destroys every attached fragment, then detaches it, so getActivity() is null afterwards as in AndroidX. */
    void destroyAll() {
        for (Fragment fragment : fragments) {
            fragment.onDestroy();
            fragment.activity = null;
            fragment.added = false;
        }
        fragments.clear();
    }
}
