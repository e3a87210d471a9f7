/*
 * Hosts a paged screen whose pages come from BackgroundPagerAdapter and are switched by a bottom
 * bar rather than by swiping. The image path from the launching intent goes into the adapter
 * inside a bundle. Bottom-bar selections reach the pager through PageChangeListener, which is
 * given this activity and the pager.
 */
package maa.emoji_photo_editor_cute_emoji_background.ui.activites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.emoji.common.adapters.BackgroundPagerAdapter;
import app.editor.listeners.PageChangeListener;

import maa.emoji_photo_editor_cute_emoji_background.R;
import maa.emoji_photo_editor_cute_emoji_background.ui.views.NoSlidingViewPager;

import me.ibrahimsn.lib.SmoothBottomBar;

public class BackgroundRemover extends AppCompatActivity {
    public int selectedIndex = 0;

    @Override
    public void attachBaseContext(Context newBase) {
        // Routes view inflation for this activity through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_remover);
        String path = getIntent().getStringExtra("path");
        Bundle bundle = new Bundle();
        // The value is copied under the same key, so a missing extra puts null into the bundle.
        bundle.putString("path", path);

        SmoothBottomBar smoothBottomBar = (SmoothBottomBar) findViewById(R.id.smoothBottomBar);
        int typeFaceId = R.font.basefont;
        smoothBottomBar.setItemFontFamily(typeFaceId);

        BackgroundPagerAdapter pagerAdapter = new BackgroundPagerAdapter(getSupportFragmentManager(), bundle);
        NoSlidingViewPager noSlidingViewPager = (NoSlidingViewPager) findViewById(R.id.view_pager_intro);
        noSlidingViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        noSlidingViewPager.setOffscreenPageLimit(2);
        // Opens on the first page without a scroll animation.
        noSlidingViewPager.setCurrentItem(0, false);

        smoothBottomBar.setOnItemSelectedListener(new PageChangeListener(this, noSlidingViewPager));
    }
}
