/*
 * Two-page adapter for the background remover's pager. FragmentPagerAdapter asks for a page only
 * when the FragmentManager holds none for that position.
 */
package app.emoji.common.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.removebg.ui.BackgroundRemoverFragment;
import app.removebg.ui.BackgroundRemoverFragment2;

/**
 * The two pages of BackgroundRemover: the manual eraser and the automatic removal. Both get the
 * same arguments bundle.
 */
public class BackgroundPagerAdapter extends FragmentPagerAdapter {
    public final Bundle bundle;

    public BackgroundPagerAdapter(FragmentManager fm, Bundle bundle) {
        super(fm);
        this.bundle = bundle;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the automatic page; getCount of 2 limits the pager to
        // positions 0 and 1.
        Fragment fragment = position == 0 ? new BackgroundRemoverFragment() : new BackgroundRemoverFragment2();
        // Both pages get the same Bundle object, so a change one makes to its arguments shows in
        // the other.
        fragment.setArguments(bundle);
        return fragment;
    }
}
