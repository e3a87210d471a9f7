/*
 * Application subclass whose startup installs a global ViewPump interceptor, so that inflated
 * views get a Calligraphy font by default and can override it per view through the fontPath
 * attribute.
 */
package maa.emoji_photo_editor_cute_emoji_background.utils;

import android.app.Application;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Date;

import maa.emoji_photo_editor_cute_emoji_background.R;

public class BaseApplication extends Application {

    public static Date launchDate;

    @Override
    public void onCreate() {

        super.onCreate();
        getApplicationContext();
        // Register the Calligraphy interceptor with the default font for view inflation
        final ViewPump.Builder clBuilder = ViewPump.builder();
        // The default path is looked up inside the app's assets folder, and any view without its
        // own fontPath gets that font.
        final CalligraphyConfig.Builder configBuilder = new CalligraphyConfig.Builder()
                .setDefaultFontPath("base/ITC Avant Garde Gothic LT Demi Regular.otf").setFontAttrId(R.attr.fontPath);
        final CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(configBuilder.build());
        clBuilder.addInterceptor(calligraphyInterceptor);
        // This runs at application start, before any activity inflates views, so every later
        // inflation passes through the interceptor.
        ViewPump.init(clBuilder.build());

    }

}
