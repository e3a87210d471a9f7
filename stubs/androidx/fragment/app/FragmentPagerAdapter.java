package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** Stand-in for AndroidX's FragmentPagerAdapter (not served here): each page is the fragment getItem gives, attached through the manager. */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Always calls getItem; AndroidX reuses a fragment already tagged for it.
        Fragment fragment = getItem(position);
        fragmentManager.attach(fragment, container);
        return fragment;
    }
}
