package com.facebook.ads;

import java.util.EnumSet;

/** Stand-in for Audience Network's CacheFlag: what an interstitial load may cache. */
public enum CacheFlag {
    ICON, IMAGE, VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
